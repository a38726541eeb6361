/*
 * Holds a player's Corruption Monster form: a data attachment flag on the server, four attribute
 * modifiers sized as a configured fraction of Warden stats, and a payload that mirrors the flag
 * and dive state to clients. transform and cure both follow the same sequence: write the flag,
 * rebuild the modifiers from it, adjust health, then broadcast, so the payload is built from the
 * final server values. isMonster answers from the attachment on the server but from
 * ClientSculkData on the client, so a client answer depends on a sync payload having arrived.
 */
package com.prinono.sculk;

import com.prinono.ModRegistries;
import com.prinono.PrinoNo;
import com.prinono.SculkConfig;
import com.prinono.client.ClientSculkData;
import com.prinono.network.SculkSyncPayload;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Monster form of a player: the flag, the Warden-fraction attributes and their sync.
 */
public final class SculkState {
    /**
     * Static helpers only; no instances are made.
     */
    private SculkState() {}

    /** Warden statistics: the monster gets the configured fraction of each. */
    private static final double WARDEN_HEALTH = 500.0;
    private static final double WARDEN_DAMAGE = 30.0;
    private static final double WARDEN_KNOCKBACK_RESISTANCE = 1.0;
    private static final double WARDEN_ATTACK_KNOCKBACK = 1.5;

    /**
     * One fixed id per attribute lets setModifier remove the earlier modifier before adding its
     * replacement.
     */
    private static final ResourceLocation HEALTH_MODIFIER = PrinoNo.id("monster_health");
    private static final ResourceLocation DAMAGE_MODIFIER = PrinoNo.id("monster_damage");
    private static final ResourceLocation KNOCKBACK_RESISTANCE_MODIFIER = PrinoNo.id("monster_knockback_resistance");
    private static final ResourceLocation KNOCKBACK_MODIFIER = PrinoNo.id("monster_knockback");

    /** On the server the attachment is read, on the client the synced id set. */
    public static boolean isMonster(@Nullable Entity entity) {
        // Null and any non-player entity are never monsters.
        if (!(entity instanceof Player player)) return false;
        // The client reads the id set filled by sync payloads, keyed by entity id, rather than the
        // attachment.
        if (player.level().isClientSide()) return ClientSculkData.isMonster(player.getId());
        return player.getData(ModRegistries.SCULK_MONSTER);
    }

    /**
     * The flag and modifiers are set before setHealth, so getMaxHealth already includes the bonus,
     * for example 500 × 0.5 = 250 with a fraction of 0.5. The sync goes out last, so payloadFor
     * reports the new flag.
     */
    public static void transform(ServerPlayer player) {
        player.setData(ModRegistries.SCULK_MONSTER, true);
        applyAttributes(player, true);
        player.setHealth(player.getMaxHealth());
        syncToAll(player);
    }

    /**
     * Dive state is torn down before the flag is cleared and the modifiers are removed.
     */
    public static void cure(ServerPlayer player) {
        SculkDive.cancelTransition(player);
        SculkDive.stop(player, false);
        player.setData(ModRegistries.SCULK_MONSTER, false);
        applyAttributes(player, false);
        // setHealth clamps to the new, lower maximum.
        player.setHealth(player.getHealth());
        syncToAll(player);
    }

    /** Same ids each time: a modifier is replaced, never stacked, so this may run every tick. */
    public static void applyAttributes(Player player, boolean monster) {
        // With monster false, each call only strips its modifier, which returns every attribute to
        // its unmodified value.
        setModifier(player, Attributes.MAX_HEALTH, HEALTH_MODIFIER, WARDEN_HEALTH, monster);
        setModifier(player, Attributes.ATTACK_DAMAGE, DAMAGE_MODIFIER, WARDEN_DAMAGE, monster);
        setModifier(player, Attributes.KNOCKBACK_RESISTANCE, KNOCKBACK_RESISTANCE_MODIFIER,
                WARDEN_KNOCKBACK_RESISTANCE, monster);
        setModifier(player, Attributes.ATTACK_KNOCKBACK, KNOCKBACK_MODIFIER, WARDEN_ATTACK_KNOCKBACK, monster);
    }

    private static void setModifier(Player player, Holder<Attribute> attribute, ResourceLocation id,
                                    double wardenValue, boolean monster) {
        // An attribute the player does not have gives null and is skipped.
        AttributeInstance instance = player.getAttribute(attribute);
        if (instance == null) return;
        // Removing first keeps at most one modifier per id, and in the false case removing is all
        // that happens.
        instance.removeModifier(id);
        if (!monster) return;
        // The amount is the gap between the target and the base, so the result is wardenValue ×
        // fraction whatever the base. With max health base 20 and fraction 0.25: 500 × 0.25 − 20 =
        // 105, which gives 125. Transient modifiers are not saved with the player, so they must be
        // added again after a load or respawn.
        double amount = wardenValue * SculkConfig.WARDEN_STATS_FRACTION.get() - instance.getBaseValue();
        instance.addTransientModifier(new AttributeModifier(id, amount, AttributeModifier.Operation.ADD_VALUE));
    }

    public static void syncToSelf(ServerPlayer player) {
        // Only the player's own client receives this payload.
        PacketDistributor.sendToPlayer(player, payloadFor(player));
    }

    /** The player and everyone tracking it. */
    public static void syncToAll(ServerPlayer player) {
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, payloadFor(player));
    }

    public static SculkSyncPayload payloadFor(Player player) {
        // On the server, isMonster reads the attachment here, so the payload reflects whatever
        // transform or cure has just written.
        return new SculkSyncPayload(player.getId(), isMonster(player), SculkDive.isDiving(player),
                SculkDive.transitionOf(player));
    }

    /** The sculk family: sculk, vein, catalyst, sensor and shrieker. */
    public static boolean isSculk(BlockState state) {
        return state.is(Blocks.SCULK) || state.is(Blocks.SCULK_VEIN) || state.is(Blocks.SCULK_CATALYST)
                || state.is(Blocks.SCULK_SENSOR) || state.is(Blocks.SCULK_SHRIEKER);
    }
}
