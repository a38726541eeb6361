// Stand-in for Minecraft 1.21.1 (not the real game): a block with property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block) {
        this(block, Map.of());
    }

    private BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean is(TagKey<Block> tag) {
        return tag.contains(block.getId());
    }

    public boolean isAir() {
        return block.getId().getPath().equals("air");
    }

    public boolean canBeReplaced() {
        return block.isReplaceable();
    }

    public FluidState getFluidState() {
        return new FluidState(block instanceof LiquidBlock);
    }

    public VoxelShape getCollisionShape(Level level, BlockPos pos) {
        return new VoxelShape(!block.isSolid());
    }

    /**
     * Cake counts as a full block here, though the game's cake shape is smaller than a cube.
     */
    public boolean isCollisionShapeFullBlock(Level level, BlockPos pos) {
        return block.isSolid();
    }

    /**
     * Any property is accepted here, and getValue gives null for a missing one, where the game
     * throws in both cases.
     */
    public <T> BlockState setValue(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        return (T) values.get(property);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockState state && state.block == block && state.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return block.getId() + (values.isEmpty() ? "" : values.toString());
    }
}
