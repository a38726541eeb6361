/*
 * Covers the player side of the monster form. It tests eating the sculk apple, transform and cure
 * with their attribute and sync effects, and survival of the state across respawn and dimension
 * change. It also tests the periodic upkeep of food, armour and soul particles, the restricted
 * diet, and the cancelling of small heals in peaceful. The eat helper puts an item in the main
 * hand and ticks until use ends, returning false when use cannot start.
 */
package com.prinono;

import static org.junit.jupiter.api.Assertions.*;


import com.prinono.client.ClientSculkData;
import com.prinono.network.SculkSyncPayload;
import com.prinono.sculk.SculkState;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

/** The apple, the monster state and its sync, the per-tick upkeep and the diet. */
class MonsterTest extends GameTest {
    boolean eat(ItemStack stack) {
        host.player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        // A false from startUsingItem means the food was refused; returning early avoids waiting
        // on a use that never began.
        if (!host.player.startUsingItem(stack)) return false;
        while (host.player.isUsingItem()) host.tick();
        return true;
    }

    @Test
    void eatingTheAppleTurnsAPlayerIntoAMonster() {
        ItemStack apple = new ItemStack(ModRegistries.SCULK_APPLE.get(), 2);
        // The apple's food properties are always edible, which both a full player and a monster
        // need.
        assertTrue(ModRegistries.SCULK_APPLE.get().getFoodProperties(apple, host.player).canAlwaysEat());
        assertTrue(eat(apple));
        // Eating consumes one of the two apples.
        assertEquals(1, apple.getCount());
        assertTrue(SculkState.isMonster(host.player));
        assertTrue(ClientSculkData.isLocalMonster());
        // 250 is 500 × 0.5, and transform fills health up to it.
        assertEquals(250.0F, host.player.getMaxHealth());
    }

    @Test
    void transformAndCureMoveTheWardenFractionAndSync() {
        SculkConfig.WARDEN_STATS_FRACTION.set(0.25);
        monster();
        assertEquals(500 * 0.25, host.player.getMaxHealth(), 1e-6);
        assertEquals(host.player.getMaxHealth(), host.player.getHealth());
        // A second applyAttributes call must not stack, so attack damage stays 30 × 0.25 = 7.5.
        SculkState.applyAttributes(host.player, true);
        assertEquals(30 * 0.25, host.player.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE), 1e-6);
        // Cure drops max health back to 20, and setHealth clamps the current 125 down to 20.
        host.command("/sculk cure");
        assertEquals(20.0F, host.player.getMaxHealth());
        assertEquals(20.0F, host.player.getHealth());
        assertFalse(ClientSculkData.isMonster(host.player.getId()));
    }

    @Test
    void stateReachesTrackersAndSurvivesRespawnAndDimensionChange() {
        monster();
        ServerPlayer other = new ServerPlayer(host.server, host.level, "Alex");
        host.server.getPlayerList().placeNewPlayer(other, host.level);
        // Placing a second player sends payloads; the second-last one delivered must be this
        // player's state: its id, monster, not diving, transition 0.
        assertEquals(new SculkSyncPayload(host.player.getId(), true, false, 0), PacketDistributor.DELIVERED.get(PacketDistributor.DELIVERED.size() - 2));
        host.player.setHealth(1);
        ServerPlayer respawned = host.server.getPlayerList().respawn(host.player, false);
        assertTrue(SculkState.isMonster(respawned));
        // The respawned player is still a monster, with 250 health, so the modifiers are back on
        // the new player object.
        assertEquals(250.0F, respawned.getHealth());
        respawned.changeDimension(host.server.getLevel(Level.NETHER));
        assertTrue(ClientSculkData.isMonster(respawned.getId()));
    }

    @Test
    void upkeepLocksFoodRemovesArmourAndShowsSouls() {
        monster();
        host.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        host.player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.CARVED_PUMPKIN));
        ticks(20);
        // After 20 ticks, food is held at 17 and saturation at 0.
        assertEquals(17, host.player.getFoodData().getFoodLevel());
        assertEquals(0.0F, host.player.getFoodData().getSaturationLevel());
        assertTrue(host.player.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        // The helmet moves to the first inventory slot with a chat message, while the carved
        // pumpkin in the chest slot stays.
        assertSame(Items.IRON_HELMET, host.player.getInventory().items[0].getItem());
        assertSame(Items.CARVED_PUMPKIN, host.player.getItemBySlot(EquipmentSlot.CHEST).getItem());
        assertTrue(texts(host.player.messages).contains("A Corruption Monster cannot wear armour"));
        // Souls show on one 20-tick upkeep in three, at random.
        for (int i = 0; i < 2000 && !host.level.particles.contains(ParticleTypes.SCULK_SOUL); i++) host.tick();
        assertTrue(host.level.particles.contains(ParticleTypes.SCULK_SOUL));
    }

    @Test
    void armourIsDroppedWhenTheInventoryIsFull() {
        monster();
        // With every slot full, the helmet has nowhere to go and is dropped as an item entity
        // within one tick.
        java.util.Arrays.fill(host.player.getInventory().items, new ItemStack(Items.BREAD));
        host.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        ticks(1);
        assertTrue(host.level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().is(Items.IRON_HELMET)));
    }

    @Test
    void aMonsterEatsOnlyAlwaysEdibleFoodAndNoCake() {
        monster();
        // Bread is refused but the always-edible apple is eaten; using a cake block fails too
        // until the cure.
        assertFalse(eat(new ItemStack(Items.BREAD)));
        assertTrue(eat(new ItemStack(ModRegistries.SCULK_APPLE.get())));
        BlockPos cake = new BlockPos(2, 64, 0);
        host.level.setBlockAndUpdate(cake, Blocks.CAKE.defaultBlockState());
        assertFalse(host.player.useItemOn(cake));
        host.command("/sculk cure");
        assertTrue(eat(new ItemStack(Items.BREAD)));
        assertTrue(host.player.useItemOn(cake));
    }

    @Test
    void peacefulSmallHealsAreCancelledUnlessRegenerating() {
        monster();
        // In peaceful, a heal of 1 is cancelled and a heal of 4 goes through; with regeneration
        // active, a heal of 1 goes through as well.
        host.level.difficulty = Difficulty.PEACEFUL;
        host.player.setHealth(100);
        host.player.heal(1.0F);
        assertEquals(100.0F, host.player.getHealth());
        host.player.heal(4.0F);
        assertEquals(104.0F, host.player.getHealth());
        host.player.addEffect(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.REGENERATION, 100, 0), null);
        host.player.heal(1.0F);
        assertEquals(105.0F, host.player.getHealth());
    }
}
