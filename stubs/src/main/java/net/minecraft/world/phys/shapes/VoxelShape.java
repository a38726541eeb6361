// Stand-in for Minecraft 1.21.1 (not the real game): a collision shape, a full cube or nothing.
package net.minecraft.world.phys.shapes;

public record VoxelShape(boolean isEmpty) {
}
