package com.prinono.client;

import com.prinono.network.CorruptedPayload;
import com.prinono.network.SculkSyncPayload;
import com.prinono.sculk.SculkDive;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client-side view of the sculk state, pushed by {@link SculkSyncPayload} and queried by the
 * renderers, camera and key handling.
 */
public final class ClientSculkData {

    private ClientSculkData() {}

    /**
     * Entity ids flagged as monsters by the last sync; concurrent sets because payload handlers
     * and render or tick code may touch them from different threads.
     */
    private static final Set<Integer> MONSTER_IDS = ConcurrentHashMap.newKeySet();
    private static final Set<Integer> DIVING_IDS = ConcurrentHashMap.newKeySet();
    /** Entities carrying the corruption overlay. */
    private static final Set<Integer> CORRUPTED_IDS = ConcurrentHashMap.newKeySet();
    /** Entity id -> {transition kind, client game time the transition started}. */
    private static final Map<Integer, long[]> TRANSITIONS = new ConcurrentHashMap<>();
    /**
     * Integer.MIN_VALUE means no local player is known yet, so isLocalPlayer and the local lookups
     * match nothing.
     */
    private static volatile int localPlayerId = Integer.MIN_VALUE;
    private static volatile boolean localMonster = false;

    /**
     * Applies one entity's full state; each flag is set or removed, so a repeated payload is
     * harmless.
     */
    public static void handleSync(SculkSyncPayload payload, IPayloadContext context) {
        int id = payload.entityId();

        if (payload.monster()) MONSTER_IDS.add(id);
        else MONSTER_IDS.remove(id);

        if (payload.diving()) DIVING_IDS.add(id);
        else DIVING_IDS.remove(id);

        Player localPlayer = context.player();
        int transition = payload.transition();
        if (transition == SculkDive.TRANSITION_NONE) {
            TRANSITIONS.remove(id);
        } else {
            long[] current = TRANSITIONS.get(id);
            // A repeat of the same running transition keeps its original start time, so the sink
            // or rise animation does not restart.
            if (current == null || current[0] != transition) {
                // Without a local player the start is 0, which makes the animation read as already
                // finished.
                TRANSITIONS.put(id, new long[]{transition, localPlayer != null ? localPlayer.level().getGameTime() : 0L});
            }
        }

        // Only a sync about the local player's own id updates the cached local monster flag.
        if (localPlayer != null && localPlayer.getId() == id) {
            localPlayerId = id;
            localMonster = payload.monster();
        }

        // The synced state may change the entity's size: make it re-read its dimensions.
        if (localPlayer != null) {
            // Entities not loaded client-side are skipped; they will compute their size when they
            // load.
            Entity entity = localPlayer.level().getEntity(id);
            if (entity != null) entity.refreshDimensions();
        }
    }

    public static void handleCorrupted(CorruptedPayload payload, IPayloadContext context) {
        if (payload.corrupted()) CORRUPTED_IDS.add(payload.entityId());
        else CORRUPTED_IDS.remove(payload.entityId());
    }

    public static boolean isCorrupted(int entityId) {
        return CORRUPTED_IDS.contains(entityId);
    }

    public static boolean isMonster(int entityId) {
        return MONSTER_IDS.contains(entityId);
    }

    public static boolean isDiving(int entityId) {
        return DIVING_IDS.contains(entityId);
    }

    public static boolean isLocalPlayer(int entityId) {
        return entityId == localPlayerId;
    }

    public static boolean isLocalMonster() {
        return localMonster;
    }

    /** Running transition kind of an entity, {@link SculkDive#TRANSITION_NONE} if none. */
    public static int getTransition(int entityId) {
        // The kind is stored as a long in slot 0 and narrowed back; it was an int on the way in.
        long[] transition = TRANSITIONS.get(entityId);
        return transition == null ? SculkDive.TRANSITION_NONE : (int) transition[0];
    }

    /** Client game time the entity's running transition started, or -1 if it has none. */
    public static long getTransitionStart(int entityId) {
        long[] transition = TRANSITIONS.get(entityId);
        return transition == null ? -1L : transition[1];
    }

    /** The local player is submerged in ink or in the middle of a transition. */
    public static boolean isLocalInk() {
        // Covers transitions too, so camera and key handling react from the first tick of
        // submerging, not only once fully under.
        return isLocalDiving() || getTransition(localPlayerId) != SculkDive.TRANSITION_NONE;
    }

    /** The local player is fully submerged in ink. */
    public static boolean isLocalDiving() {
        return DIVING_IDS.contains(localPlayerId);
    }

    /**
     * Resets everything to the no-player state; called on logout so ids from one server never
     * carry over to the next.
     */
    public static void clear() {
        MONSTER_IDS.clear();
        DIVING_IDS.clear();
        CORRUPTED_IDS.clear();
        TRANSITIONS.clear();
        localPlayerId = Integer.MIN_VALUE;
        localMonster = false;
    }
}
