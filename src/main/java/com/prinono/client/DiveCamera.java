package com.prinono.client;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.event.CalculateDetachedCameraDistanceEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Third-person camera for diving: entering the ink switches a first-person camera to third
 * person. Restores the previous camera type once the player surfaces.
 */
public final class DiveCamera {

    private DiveCamera() {}

    /**
     * Edge detection state: the camera is captured only on the tick diving starts and restored
     * only on the tick it ends.
     */
    private static boolean wasDiving = false;
    private static CameraType cameraBeforeDive = null;

    /** Ticks the dive camera. */
    static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        // Cleared with no player so a dive interrupted by leaving the world does not restore a
        // stale camera later.
        if (minecraft.player == null) {
            wasDiving = false;
            cameraBeforeDive = null;
            return;
        }

        boolean diving = ClientSculkData.isLocalInk();
        if (diving) {
            if (!wasDiving) {
                cameraBeforeDive = minecraft.options.getCameraType();
            }
            // Checked every tick, so switching back to first person while in ink is undone on the
            // next tick.
            if (minecraft.options.getCameraType().isFirstPerson()) {
                minecraft.options.setCameraType(CameraType.THIRD_PERSON_BACK);
            }
        } else if (wasDiving) {
            if (cameraBeforeDive != null) {
                minecraft.options.setCameraType(cameraBeforeDive);
            }
            cameraBeforeDive = null;
        }
        wasDiving = diving;
    }

    /**
     * Keeps the third-person camera at least 5 blocks behind the player while diving.
     */
    static void onCameraDistance(CalculateDetachedCameraDistanceEvent event) {
        if (ClientSculkData.isLocalDiving()) {
            // Only raises the distance; a larger configured distance is kept.
            event.setDistance(Math.max(event.getDistance(), 5.0f));
        }
    }
}
