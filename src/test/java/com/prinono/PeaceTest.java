/*
 * Tests the truce between hostile mobs and a monster player, the config switches for retaliation
 * and bosses, and the sculk spread after a kill. zombieHits reports whether a zombie's attack
 * lowered the player's health, which is how each test tells peace from provocation.
 */
package com.prinono;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Zombie;

import org.junit.jupiter.api.Test;

/** Peace with the monsters, the kill reward and the server stop. */
class PeaceTest extends GameTest {
    boolean zombieHits(Zombie zombie) {
        float before = host.player.getHealth();
        zombie.doHurtTarget(host.player);
        return host.player.getHealth() < before;
    }

    @Test
    void hostilesLeaveAMonsterAloneUntilProvoked() {
        monster();
        Zombie zombie = spawn(EntityType.ZOMBIE, 2, 0);
        // An unprovoked zombie cannot target the monster, and its attack deals nothing.
        zombie.setTarget(host.player);
        assertNull(zombie.getTarget());
        assertFalse(zombieHits(zombie));
        // Hitting the zombie provokes it; 601 ticks later its attack is harmless again.
        host.player.attack(zombie);
        assertTrue(zombieHits(zombie));
        ticks(601);
        assertFalse(zombieHits(zombie));
        // Darkness and hunger are refused, and a step emits no vibration.
        assertFalse(host.player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 100, 0), null));
        assertFalse(host.player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 100, 0), null));
        host.level.vibrations.clear();
        host.level.gameEvent(host.player, "step", host.player.position());
        assertTrue(host.level.vibrations.isEmpty());
    }

    @Test
    void retaliationAndBossesFollowTheConfig() {
        // With retaliation off, even a struck zombie deals nothing; whether the Wither's attack
        // hurts must match BOSSES_STILL_ATTACK.
        SculkConfig.MONSTERS_RETALIATE.set(false);
        monster();
        Zombie zombie = spawn(EntityType.ZOMBIE, 2, 0);
        host.player.attack(zombie);
        assertFalse(zombieHits(zombie));
        WitherBoss wither = spawn(EntityType.WITHER, 2, 2);
        float before = host.player.getHealth();
        host.player.hurt(host.level.damageSources().mobAttack(wither), 5);
        assertEquals(SculkConfig.BOSSES_STILL_ATTACK.get(), host.player.getHealth() < before);
    }

    @Test
    void aMonsterKillSpreadsSculkUntilTheServerStops() {
        monster();
        Cow cow = spawn(EntityType.COW, 1, 0);
        host.player.attack(cow);
        assertFalse(cow.isAlive());
        // The kill plays the catalyst bloom sound, and sculk spreads over the next ticks.
        assertTrue(host.level.sounds.contains(SoundEvents.SCULK_CATALYST_BLOOM));
        ticks(3);
        long spread = sculk();
        assertTrue(spread > 0);
        // After the server stops, 20 more ticks must add no sculk.
        host.stop();
        ticks(20);
        assertEquals(spread, sculk());
    }
}
