// Stand-in for Minecraft 1.21.1 (not the real game): frame timing handed to gui layers (no state).
package net.minecraft.client;

public interface DeltaTracker {
}
