// Stand-in for NeoForge (not the real loader): how far the third-person camera sits; listeners may change it.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public class CalculateDetachedCameraDistanceEvent extends Event {
    private float distance;

    public CalculateDetachedCameraDistanceEvent(float distance) {
        this.distance = distance;
    }

    public float getDistance() { return distance; }
    public void setDistance(float distance) { this.distance = distance; }
}
