// Stand-in for Minecraft 1.21.1 (not the real game): a block state property.
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
}
