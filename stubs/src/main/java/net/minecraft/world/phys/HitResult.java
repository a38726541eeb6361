// Stand-in for Minecraft 1.21.1 (not the real game): what a projectile hit.
package net.minecraft.world.phys;

public abstract class HitResult {
}
