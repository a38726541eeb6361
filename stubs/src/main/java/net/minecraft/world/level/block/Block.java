// Stand-in for Minecraft 1.21.1 (not the real game): a block kind, solid or not, replaceable or not.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Solidity and replaceability are fixed per block here, while Minecraft decides them for each
 * block state.
 */
public class Block {
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL = 3;

    final boolean solid;
    final boolean replaceable;
    ResourceLocation id;
    private final BlockState defaultState = new BlockState(this);

    public Block(boolean solid, boolean replaceable) {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isReplaceable() {
        return replaceable;
    }

    public ResourceLocation getId() {
        return id;
    }
}
