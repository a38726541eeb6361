/*
 * Server-side handling of a sculk player's ability slots: use rejects casts from non-monster,
 * spectating, dead or ink-submerged players, then dispatches to pulse, sonic boom or the dive
 * toggle. Pulse and sonic boom follow the same order: checkReady compares the current game tick
 * with a stored ready tick, the ability writes a new ready tick, then plays its sounds and
 * particles, then gathers targets by bounding box and applies effects. Cooldowns live in two
 * static maps keyed by player UUID and shared by every player; forget drops a player's entries.
 */
package com.prinono.sculk;

import com.prinono.SculkConfig;
import com.prinono.network.AbilityPayload;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.ShriekParticleOption;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The three abilities a sculk-monster player can use: pulse, sonic boom and
 * dive. Pulse and sonic boom have per-player cooldowns configured in
 * {@link SculkConfig}.
 */
public final class SculkAbilities {
    private SculkAbilities() {}

    /**
     * Game tick from which each player may pulse again; a missing entry counts as ready because
     * checkReady defaults it to 0.
     */
    private static final Map<UUID, Long> PULSE_READY_AT = new HashMap<>();
    private static final Map<UUID, Long> SONIC_BOOM_READY_AT = new HashMap<>();

    /** Casts ability {@code slot}, one of the slot ids in {@link AbilityPayload}. */
    public static void use(ServerPlayer player, int slot) {
        // These cases are ignored silently, with no message sent to the player.
        if (!SculkState.isMonster(player) || player.isSpectator() || !player.isAlive()) {
            return;
        }
        // While submerged in ink only the dive toggle still works.
        if (slot != AbilityPayload.DIVE && SculkDive.isIntangible(player)) {
            player.displayClientMessage(Component.translatable("message.prinono.no_ability_in_ink")
                    .withStyle(ChatFormatting.GRAY), true);
            return;
        }
        // Any slot id other than the three known ones does nothing.
        switch (slot) {
            case AbilityPayload.PULSE -> pulse(player);
            case AbilityPayload.SONIC_BOOM -> sonicBoom(player);
            case AbilityPayload.DIVE -> SculkDive.toggle(player);
            default -> { }
        }
    }

    /**
     * Clears both cooldowns, so the player's next pulse or sonic boom is ready at once.
     */
    public static void forget(UUID playerId) {
        PULSE_READY_AT.remove(playerId);
        SONIC_BOOM_READY_AT.remove(playerId);
    }

    /** Area corruption pulse: adds sculk charge around the player and affects nearby mobs. */
    private static void pulse(ServerPlayer player) {
        if (!checkReady(player, PULSE_READY_AT)) {
            return;
        }
        long now = player.level().getGameTime();
        // Stored as an absolute tick, for example now 1000 plus a cooldown of 200 gives 1200,
        // which is 10 seconds at 20 ticks per second.
        PULSE_READY_AT.put(player.getUUID(), now + SculkConfig.PULSE_COOLDOWN.get());

        ServerLevel level = player.serverLevel();
        BlockPos center = player.blockPosition();
        int charge = SculkConfig.PULSE_CHARGE.get();
        SculkSpreading.addCharge(player, center, charge);
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // The four horizontal points 4 blocks away get a third of the charge, floored, with a
            // minimum of 1. A charge of 10 gives 3 each, and a charge of 2 gives 1 instead of 0.
            SculkSpreading.addCharge(player, center.relative(direction, 4), Math.max(1, charge / 3));
        }

        // Shriek sounds and particles, with a ring of sculk souls.
        double x = player.getX();
        double y = player.getY();
        double z = player.getZ();
        level.playSound(null, x, y, z, SoundEvents.SCULK_SHRIEKER_SHRIEK, SoundSource.PLAYERS, 2.0f, 0.7f);
        level.playSound(null, x, y, z, SoundEvents.SCULK_CATALYST_BLOOM, SoundSource.PLAYERS, 2.0f, 0.8f);
        level.sendParticles(new ShriekParticleOption(0), x, y + 0.5, z, 1, 0.0, 0.0, 0.0, 0.0);
        level.sendParticles(new ShriekParticleOption(5), x, y + 0.5, z, 1, 0.0, 0.0, 0.0, 0.0);
        // 36 soul particles at 10-degree steps on a circle of radius 3 around the caster.
        for (int i = 0; i < 36; i++) {
            double angle = (Math.PI * 2.0 * i) / 36.0;
            level.sendParticles(ParticleTypes.SCULK_SOUL, x + Math.cos(angle) * 3.0, y + 0.3, z + Math.sin(angle) * 3.0, 1, 0.0, 0.1, 0.0, 0.02);
        }

        // Area effect on nearby living mobs.
        int radius = SculkConfig.PULSE_RADIUS.get();
        float damage = SculkConfig.PULSE_DAMAGE.get().floatValue();
        // inflate grows the box by radius on every axis, so the search area is a box rather than a
        // sphere, and its corners reach further than radius.
        List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class,
                player.getBoundingBox().inflate(radius), e -> isValidTarget(player, e));
        for (LivingEntity target : targets) {
            // Only corruptible targets roll the corruption chance. A target that gets corrupted
            // takes no darkness, slowness or damage. Every other target gets all three, but damage
            // is applied only when it is configured above zero.
            if (Corruption.canBeCorrupted(target)
                    && player.getRandom().nextDouble() < SculkConfig.PULSE_CORRUPT_CHANCE.get()) {
                Corruption.corrupt((PathfinderMob) target);
            } else {
                // Darkness lasts 140 ticks (7 s). Slowness at amplifier 1, which is level II,
                // lasts 60 ticks (3 s).
                target.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 140, 0), player);
                target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 1), player);
                if (damage > 0.0f) {
                    target.hurt(player.damageSources().indirectMagic(player, player), damage);
                }
            }
        }
    }

    /** Directional sonic beam: damage, range and cooldown from config. */
    private static void sonicBoom(ServerPlayer player) {
        if (!checkReady(player, SONIC_BOOM_READY_AT)) {
            return;
        }
        long now = player.level().getGameTime();
        SONIC_BOOM_READY_AT.put(player.getUUID(), now + SculkConfig.SONIC_BOOM_COOLDOWN.get());

        ServerLevel level = player.serverLevel();
        int range = SculkConfig.SONIC_BOOM_RANGE.get();
        float damage = SculkConfig.SONIC_BOOM_DAMAGE.get().floatValue();
        Vec3 start = player.getEyePosition();
        Vec3 look = player.getLookAngle().normalize();
        Vec3 end = start.add(look.scale(range));

        // One particle per block along the beam, from 1 block ahead up to the full range.
        for (int i = 1; i <= range; i++) {
            Vec3 point = start.add(look.scale(i));
            level.sendParticles(ParticleTypes.SONIC_BOOM, point.x, point.y, point.z, 1, 0.0, 0.0, 0.0, 0.0);
        }
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 3.0f, 1.0f);

        // A coarse prefilter box that spans the beam and is padded by 1.5. Unlike pulse it
        // excludes only the caster, dead entities and the caster's owned mobs, so Wardens,
        // corrupted mobs and creative players can be hit.
        AABB area = new AABB(start, end).inflate(1.5);
        List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, area,
                e -> e != player && e.isAlive() && !isOwnedBy(e, player));
        for (LivingEntity target : targets) {
            // Exact hit test: the beam segment must cross the target's box grown by 0.75,
            // otherwise the target is skipped.
            if (target.getBoundingBox().inflate(0.75).clip(start, end).isEmpty()) {
                continue;
            }
            // Knockback applies only when hurt reports the damage landed.
            if (target.hurt(player.damageSources().sonicBoom(player), damage)) {
                // Resistance scales both push parts. At resistance 0.5 the horizontal force is
                // 1.25 and the lift is 0.25 times look.y plus 0.1. At resistance 1 only the flat
                // 0.1 upward push remains.
                double resistance = Mth.clamp(target.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 0.0, 1.0);
                double force = 2.5 * (1.0 - resistance);
                double lift = 0.5 * (1.0 - resistance);
                target.push(look.x * force, (look.y * lift) + 0.1, look.z * force);
                // Flags the entity so the server sends the changed velocity to clients.
                target.hurtMarked = true;
            }
        }
    }

    /** Returns true if the ability can be cast now; otherwise sends a cooldown message. */
    private static boolean checkReady(ServerPlayer player, Map<UUID, Long> cooldowns) {
        long now = player.level().getGameTime();
        long readyAt = cooldowns.getOrDefault(player.getUUID(), 0L);
        if (now < readyAt) {
            // Remaining ticks are rounded up to whole seconds, for example 25 ticks becomes 1.25
            // and then 2.
            int seconds = (int) Math.ceil((readyAt - now) / 20.0);
            player.displayClientMessage(Component.translatable("message.prinono.cooldown", seconds).withStyle(ChatFormatting.GRAY), true);
            return false;
        }
        return true;
    }

    /**
     * Whether an entity may be hit by the pulse: alive, not the caster,
     * not an already-corrupted creature, not a Warden, not a player in
     * creative/spectator, and not owned by the caster.
     */
    private static boolean isValidTarget(ServerPlayer player, LivingEntity entity) {
        // Only pulse uses this filter, so it spares Wardens and already-corrupted mobs.
        if (entity == player || !entity.isAlive() || entity instanceof Warden || Corruption.isCorrupted(entity)) {
            return false;
        }
        if (entity instanceof Player other && (other.isCreative() || other.isSpectator())) {
            return false;
        }
        return !isOwnedBy(entity, player);
    }

    private static boolean isOwnedBy(LivingEntity entity, ServerPlayer player) {
        // Returns false for any entity that is not ownable, and for an ownable entity with a null
        // owner, because equals(null) is false.
        return entity instanceof OwnableEntity owned && player.getUUID().equals(owned.getOwnerUUID());
    }
}
