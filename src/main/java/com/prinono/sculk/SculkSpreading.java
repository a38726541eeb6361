package com.prinono.sculk;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SculkSpreader;

/**
 * Per-player sculk spreading driven by vanilla's {@link SculkSpreader}. Each player keeps
 * one spreader tied to the dimension it was created in; it is discarded when the player
 * is in another dimension.
 */
public final class SculkSpreading {
    private SculkSpreading() {}

    /**
     * The spreader is paired with its dimension, so cursor positions are never applied in another
     * level.
     */
    private record Spreading(ResourceKey<Level> dimension, SculkSpreader spreader) {}

    /**
     * This is a plain HashMap with no locking, and every access here comes from server-thread
     * events.
     */
    private static final Map<UUID, Spreading> SPREADERS = new HashMap<>();

    /** Adds sculk charge at a position to the player's spreader, creating one if needed. */
    public static void addCharge(ServerPlayer player, BlockPos pos, int charge) {
        // Zero or negative charge never creates a spreader.
        if (charge <= 0) return;
        ResourceKey<Level> dimension = player.level().dimension();
        Spreading spreading = SPREADERS.get(player.getUUID());
        // A dimension mismatch replaces the spreader, dropping the old cursors and their charge.
        if (spreading == null || !spreading.dimension().equals(dimension)) {
            spreading = new Spreading(dimension, SculkSpreader.createLevelSpreader());
            SPREADERS.put(player.getUUID(), spreading);
        }
        spreading.spreader().addCursors(pos, charge);
    }

    /** Advances the player's spreader cursors each server tick, if it belongs to the current dimension. */
    public static void tick(ServerPlayer player) {
        Spreading spreading = SPREADERS.get(player.getUUID());
        if (spreading == null) return;
        // A spreader left over from another dimension is dropped on the first tick here, instead
        // of being advanced in the wrong level.
        if (!spreading.dimension().equals(player.level().dimension())) {
            SPREADERS.remove(player.getUUID());
            return;
        }
        ServerLevel level = player.serverLevel();
        // Cursors advance around the player's current position with the player's random source.
        // The true flag is passed straight to vanilla updateCursors.
        spreading.spreader().updateCursors(level, player.blockPosition(), player.getRandom(), true);
    }

    /** Drops a player's spreading state, e.g. on dimension change or logout. */
    public static void clear(ServerPlayer player) {
        SPREADERS.remove(player.getUUID());
    }

    /** Drops all spreading state, typically when the server stops. */
    public static void clearAll() {
        SPREADERS.clear();
    }

}
