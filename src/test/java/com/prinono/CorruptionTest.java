/*
 * Exercises mobs corrupted with Corruption.corrupt: their stat boost, their truce with each other,
 * infection of their victims and the wave at their death. It also covers golem targeting,
 * corruption of a pet tamed by a monster, and creeper blasts that spread sculk instead of breaking
 * blocks. Chances are pinned to 1.0 through SculkConfig wherever the outcome would otherwise be
 * random.
 */
package com.prinono;

import static org.junit.jupiter.api.Assertions.*;

import com.prinono.sculk.Corruption;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Explosion;

import org.junit.jupiter.api.Test;

/** Corrupted mobs. */
class CorruptionTest extends GameTest {
    @Test
    void corruptedMobsGrowStrongerAndSpareEachOther() {
        Zombie zombie = spawn(EntityType.ZOMBIE, 2, 0);
        Zombie other = spawn(EntityType.ZOMBIE, 4, 0);
        float health = zombie.getMaxHealth();
        Corruption.corrupt(zombie);
        Corruption.corrupt(other);
        assertTrue(zombie.getMaxHealth() > health);
        // Targeting another corrupted mob is refused, so the target stays null.
        zombie.setTarget(other);
        assertNull(zombie.getTarget());
    }

    @Test
    void aMobKilledByACorruptedMobIsInfectedInsteadOfDying() {
        // With infect chance 1, the hit on a cow at 1 health would kill it; the cow must instead
        // survive, corrupted and healed to full.
        SculkConfig.INFECT_CHANCE.set(1.0);
        Zombie zombie = spawn(EntityType.ZOMBIE, 2, 0);
        Cow cow = spawn(EntityType.COW, 3, 0);
        Corruption.corrupt(zombie);
        cow.setHealth(1);
        assertTrue(zombie.doHurtTarget(cow));
        assertTrue(cow.isAlive() && host.level.getEntities().contains(cow));
        assertTrue(Corruption.isCorrupted(cow));
        assertEquals(cow.getMaxHealth(), cow.getHealth());
    }

    @Test
    void aDyingCorruptedMobCorruptsMobsAroundAndStrikesPlayers() {
        SculkConfig.DEATH_WAVE_CORRUPT_CHANCE.set(1.0);
        Zombie zombie = spawn(EntityType.ZOMBIE, 2, 0);
        Cow cow = spawn(EntityType.COW, 3, 1);
        Corruption.corrupt(zombie);
        zombie.setHealth(1);
        // Killing the corrupted zombie sets off the wave: the cow is corrupted, and the player
        // gets darkness and drops from 20 to 17.
        host.player.attack(zombie);
        assertFalse(zombie.isAlive());
        assertTrue(Corruption.isCorrupted(cow));
        assertTrue(host.player.hasEffect(MobEffects.DARKNESS));
        assertEquals(17.0F, host.player.getHealth());
    }

    @Test
    void aCorruptedGolemMayTargetAPlayerThroughItsGoals() {
        monster();
        // After the cure the player is an ordinary player. An uncorrupted golem it hits keeps no
        // target for 40 ticks, but once corrupted the golem picks the player within 40 ticks.
        host.command("/sculk cure");
        IronGolem golem = spawn(EntityType.IRON_GOLEM, 3, 0);
        host.player.attack(golem);
        ticks(40);
        assertNull(golem.getTarget());
        Corruption.corrupt(golem);
        for (int i = 0; i < 40 && golem.getTarget() == null; i++) host.tick();
        assertSame(host.player, golem.getTarget());
    }

    @Test
    void aPetTamedByAMonsterIsCorrupted() {
        monster();
        Wolf wolf = spawn(EntityType.WOLF, 1, 1);
        // Taming still succeeds for a monster, and the wolf ends up corrupted and marked as a pet.
        assertTrue(wolf.tame(host.player));
        assertTrue(Corruption.isCorrupted(wolf));
        assertTrue(Corruption.isPet(wolf));
    }

    @Test
    void aCorruptedCreeperBlastBreaksNoBlocksAndSpreadsSculk() {
        Creeper creeper = spawn(EntityType.CREEPER, 4, 4);
        Corruption.corrupt(creeper);
        // The block count taken before the blast must be unchanged after it, while sculk appears.
        int blocks = host.level.blocks.size();
        new Explosion(host.level, creeper, creeper.position(), 3.0F).explode();
        assertEquals(blocks, host.level.blocks.size());
        assertTrue(sculk() > 0);
    }
}
