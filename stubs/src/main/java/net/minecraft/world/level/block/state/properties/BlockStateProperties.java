// Stand-in for Minecraft 1.21.1 (not the real game): the block state properties used here.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    private BlockStateProperties() {}

    public static final Property<Boolean> DOWN = new Property<>("down");
}
