/*
 * Drives the monster's three abilities through client key presses: R for the sculk pulse, G for
 * the sonic boom and V for the dive. Each test makes the host player a monster with the /sculk
 * command. It then checks the spawned zombies, the count of sculk blocks, the dive state on both
 * the server player and the client copy, and the chat messages the keys produce. Config values
 * changed inside a test are restored by GameTest after it.
 */
package com.prinono;

import static org.junit.jupiter.api.Assertions.*;

import com.prinono.client.ClientSculkData;
import com.prinono.sculk.Corruption;
import com.prinono.sculk.SculkDive;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** Pulse, sonic boom and dive, pressed as keys on the client. */
class AbilitiesTest extends GameTest {
    @Test
    void pulseSpreadsSculkHurtsOrCorruptsAndCoolsDown() {
        // A corrupt chance of 0 forces the first pulse onto the hurt path, so the zombie must take
        // damage and not be corrupted.
        SculkConfig.PULSE_CORRUPT_CHANCE.set(0.0);
        monster();
        Zombie zombie = spawn(EntityType.ZOMBIE, 3, 0);
        host.pressKey('r');
        assertTrue(zombie.hasEffect(MobEffects.DARKNESS));
        assertTrue(zombie.getHealth() < zombie.getMaxHealth());
        // Sculk spreads over the ticks after the key press, hence the wait before counting.
        ticks(5);
        assertTrue(sculk() > 0);
        // A second press within the cooldown is refused with a message starting with "Ready in".
        host.pressKey('r');
        assertTrue(texts(host.player.messages).stream().anyMatch(m -> m.startsWith("Ready in")));
        // A chance of 1 makes the next pulse corrupt, once the full cooldown has passed.
        SculkConfig.PULSE_CORRUPT_CHANCE.set(1.0);
        ticks(SculkConfig.PULSE_COOLDOWN.get());
        Zombie other = spawn(EntityType.ZOMBIE, -3, 0);
        host.pressKey('r');
        assertTrue(Corruption.isCorrupted(other));
    }

    @Test
    void pulseCursorsStayInTheDimensionTheyStartedIn() {
        monster();
        host.pressKey('r');
        // sculk() counts blocks in the player's current level, so after the move to the Nether it
        // must stay 0 while the first pulse's cursors keep working in the overworld.
        host.player.changeDimension(host.server.getLevel(Level.NETHER));
        ticks(SculkConfig.PULSE_COOLDOWN.get());
        assertEquals(0, sculk());
        host.pressKey('r');
        ticks(5);
        assertTrue(sculk() > 0);
    }

    @Test
    void sonicBoomHurtsAlongTheLookLine() {
        monster();
        // The zombie 4 blocks along z is on the look line; the one at (6, −6) is off it and must
        // keep full health.
        Zombie ahead = spawn(EntityType.ZOMBIE, 0, 4);
        Zombie aside = spawn(EntityType.ZOMBIE, 6, -6);
        host.pressKey('g');
        assertTrue(ahead.getHealth() < ahead.getMaxHealth());
        assertEquals(aside.getMaxHealth(), aside.getHealth());
    }

    @Test
    void diveSinksHidesSteersAndRises() {
        monster();
        // The first press only begins sinking; the dive itself starts after SINK_TICKS, with two
        // spare ticks.
        host.pressKey('v');
        assertEquals(SculkDive.TRANSITION_SINKING, SculkDive.transitionOf(host.player));
        ticks(SculkDive.SINK_TICKS + 2);
        assertTrue(SculkDive.isDiving(host.player));
        assertTrue(ClientSculkData.isLocalDiving());
        assertTrue(host.player.isInvisible());
        // noPhysics is checked on the client player, where the mixin runs the dive movement each
        // tick.
        assertTrue(host.minecraft.player.noPhysics);
        assertEquals(Pose.STANDING, host.minecraft.player.getForcedPose());
        double z = host.minecraft.player.getZ();
        // Forward input held for ten ticks must move the diving client player along z.
        host.minecraft.player.zza = 1.0F;
        ticks(10);
        host.minecraft.player.zza = 0.0F;
        assertNotEquals(z, host.minecraft.player.getZ());
        assertTrue(sculk() > 0);
        // A zombie's 5-damage attack leaves a diver at full health.
        host.player.hurt(host.level.damageSources().mobAttack(spawn(EntityType.ZOMBIE, 1, 0)), 5);
        assertEquals(host.player.getMaxHealth(), host.player.getHealth());
        host.pressKey('r');
        assertTrue(texts(host.minecraft.player.messages).contains("Abilities cannot be used while diving"));
        // The second V press starts the rise; after RISE_TICKS the forced pose is cleared back to
        // null.
        host.pressKey('v');
        ticks(SculkDive.RISE_TICKS + 2);
        assertFalse(SculkDive.isDiving(host.player));
        assertNull(host.minecraft.player.getForcedPose());
    }

    @Test
    void aDiverOnSculkHealsOnePercentWithAFloorOfOne() {
        // A fraction of 0.02 gives max health 500 × 0.02 = 10. One percent of that is 0.1, so the
        // floor of one applies, and health goes from 5 to 6 in one regen interval.
        SculkConfig.WARDEN_STATS_FRACTION.set(0.02);
        monster();
        host.pressKey('v');
        ticks(SculkDive.SINK_TICKS + 20);
        host.player.setHealth(5);
        ticks(SculkConfig.DIVE_REGEN_INTERVAL.get());
        assertEquals(6.0F, host.player.getHealth());
    }

    @Test
    void aLongFallSinksIntoADiveAndNoGroundIsRefused() {
        monster();
        // At y 80 the press is refused with no ground below, yet the fall that follows still ends
        // intangible within 40 ticks.
        host.player.connection.teleport(0.5, 80, 0.5, 0, 0);
        host.pressKey('v');
        assertTrue(texts(host.player.messages).contains("No ground to dive into here"));
        ticks(40);
        assertTrue(SculkDive.isIntangible(host.player));
    }

    @Test
    void aDiveCorruptsOnlyTaggedGround() {
        monster();
        // The block below at (8, 63, −5) must stay oak planks, while the neighbouring column at x
        // 7 turns to sculk at one of two heights.
        host.player.connection.teleport(8.5, 64, -4.5, 0, 0);
        host.pressKey('v');
        ticks(SculkDive.SINK_TICKS + 20);
        assertTrue(sculkAt(7, 63, -5) || sculkAt(7, 62, -5));
        assertTrue(host.level.getBlockState(new net.minecraft.core.BlockPos(8, 63, -5)).is(net.minecraft.world.level.block.Blocks.OAK_PLANKS));
    }

    @Test
    void keysDoNothingForAPlayerWhoIsNotAMonster() {
        // No monster() call here, so the press must not even begin a transition.
        host.pressKey('v');
        assertEquals(SculkDive.TRANSITION_NONE, SculkDive.transitionOf(host.player));
    }
}
