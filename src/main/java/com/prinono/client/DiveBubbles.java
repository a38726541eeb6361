package com.prinono.client;

import com.prinono.ModRegistries;
import com.prinono.sculk.SculkDive;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import org.joml.Vector3f;

/**
 * Ink-wading feedback for players: drifting particles and sounds while moving through the ink,
 * and a cloud of ink dust at the surface while a player submerges or breaches.
 */
public final class DiveBubbles {

    private DiveBubbles() {}

    private static final DustParticleOptions BUBBLE_DUST =
            new DustParticleOptions(new Vector3f(0.16f, 0.87f, 0.92f), 1.2f);
    private static final DustParticleOptions DARK_DUST =
            new DustParticleOptions(new Vector3f(0.03f, 0.22f, 0.27f), 1.6f);
    /**
     * Height above the player's feet where the ink surface effects sit.
     */
    private static final double SURFACE_OFFSET = 0.35;

    /** Walks every player each tick and emits the ink-wading effects for anyone submerged in ink. */
    static void onClientTick(ClientTickEvent.Post event) {
        // Runs for every loaded player, not just the local one, so others' dives are visible too.
        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel level = minecraft.level;
        // Stay frozen with the game while paused
        if (level == null || minecraft.isPaused()) return;

        var random = level.getRandom();
        for (Player player : level.players()) {
            // A running transition replaces the normal wading effects for that tick.
            int transition = ClientSculkData.getTransition(player.getId());
            if (transition != SculkDive.TRANSITION_NONE) {
                transitionEffects(level, random, player);
                continue;
            }

            if (!ClientSculkData.isDiving(player.getId())) continue;

            double x = player.getX();
            double y = player.getY() + SURFACE_OFFSET + 0.05;
            double z = player.getZ();

            // Churn around the body while submerged; moving churns the ink harder
            boolean moving = player.getX() != player.xo || player.getZ() != player.zo;
            // Per-tick pop count; 4 while moving versus 3 at rest gives the harder churn.
            int pops = moving ? 4 : 3;
            for (int i = 0; i < pops; i++) {
                level.addParticle(ParticleTypes.SCULK_CHARGE_POP,
                        x + (random.nextDouble() - 0.5) * 0.9,
                        y + random.nextDouble() * 0.1,
                        z + (random.nextDouble() - 0.5) * 0.9,
                        0.0, 0.015 + random.nextDouble() * 0.02, 0.0);
            }
            // Dark ink churning at the player's sides, and a faint lighter shimmer
            level.addParticle(DARK_DUST,
                    x + (random.nextDouble() - 0.5) * 0.6,
                    y,
                    z + (random.nextDouble() - 0.5) * 0.6,
                    0.0, 0.0, 0.0);
            // Unlike the dark dust, this sits 0.05 higher so the shimmer reads above the ink.
            level.addParticle(BUBBLE_DUST,
                    x + (random.nextDouble() - 0.5) * 0.7,
                    y + 0.05,
                    z + (random.nextDouble() - 0.5) * 0.7,
                    0.0, 0.0, 0.0);
            // Sparse vanilla bubbles drifting up out of the churn
            if (player.tickCount % 3 == 0) {
                level.addParticle(ParticleTypes.BUBBLE_POP,
                        x + (random.nextDouble() - 0.5) * 0.6,
                        y + 0.1,
                        z + (random.nextDouble() - 0.5) * 0.6,
                        0.0, 0.02, 0.0);
            }
            // Sculk soul curling up from the player
            if (player.tickCount % 8 == 0) {
                level.addParticle(ParticleTypes.SCULK_SOUL,
                        x, y + 0.1, z, 0.0, 0.03, 0.0);
            }

            // Ambient churn — steady while moving, sparse while holding still
            int phase = player.tickCount + player.getId();
            // Adding the entity id to tickCount staggers sounds between players; moving plays
            // every 8 ticks, still every 45.
            if (moving && phase % 8 == 0) {
                level.playLocalSound(x, y, z, ModRegistries.INK_MOVE.get(), SoundSource.PLAYERS,
                        0.45f + random.nextFloat() * 0.15f, 0.5f + random.nextFloat() * 0.15f, false);
            } else if (!moving && phase % 45 == 0) {
                level.playLocalSound(x, y, z, ModRegistries.INK_MOVE.get(), SoundSource.PLAYERS,
                        0.15f, 0.45f + random.nextFloat() * 0.08f, false);
            }
        }
    }

    /** Ink dust spreading around a player who is submerging or breaching, with motes rising. */
    private static void transitionEffects(ClientLevel level, RandomSource random, Player player) {
        double x = player.getX();
        double y = player.getY() + 0.05;
        double z = player.getZ();

        // Dense ink ring around the player at the surface
        for (int i = 0; i < 3; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            // Radius 0.3 to 0.8 blocks keeps the ring outside the body.
            double radius = 0.3 + random.nextDouble() * 0.5;
            level.addParticle(DARK_DUST,
                    x + Math.cos(angle) * radius,
                    y,
                    z + Math.sin(angle) * radius,
                    0.0, 0.0, 0.0);
        }
        // Frothing over the surface
        level.addParticle(ParticleTypes.SCULK_CHARGE_POP,
                x + (random.nextDouble() - 0.5) * 1.0,
                y + random.nextDouble() * 0.1,
                z + (random.nextDouble() - 0.5) * 1.0,
                0.0, 0.01, 0.0);
        if (player.tickCount % 2 == 0) {
            level.addParticle(BUBBLE_DUST,
                    x + (random.nextDouble() - 0.5) * 0.8,
                    y + 0.05,
                    z + (random.nextDouble() - 0.5) * 0.8,
                    0.0, 0.0, 0.0);
        }
        // Motes rising out of the surface
        if (player.tickCount % 5 == 0) {
            level.addParticle(ParticleTypes.SCULK_SOUL,
                    x + (random.nextDouble() - 0.5) * 0.6,
                    y + 0.1,
                    z + (random.nextDouble() - 0.5) * 0.6,
                    0.0, 0.02, 0.0);
        }

        // The transition's churn
        if ((player.tickCount + player.getId()) % 7 == 0) {
            // Again offset by id so several transitioning players do not sound in unison.
            level.playLocalSound(x, y, z, ModRegistries.INK_MOVE.get(), SoundSource.PLAYERS,
                    0.5f, 0.4f + random.nextFloat() * 0.1f, false);
        }
    }
}
