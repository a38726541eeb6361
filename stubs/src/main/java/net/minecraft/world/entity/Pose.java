// Stand-in for Minecraft 1.21.1 (not the real game): entity poses.
package net.minecraft.world.entity;

public enum Pose {
    STANDING, SWIMMING, CROUCHING
}
