// Stand-in for Minecraft 1.21.1 (not the real game): the vanilla block tags read here.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    private BlockTags() {}

    public static final TagKey<Block> LEAVES = TagKey.of(Registries.BLOCK, "leaves", "oak_leaves");
    public static final TagKey<Block> SCULK_REPLACEABLE_WORLD_GEN = TagKey.of(Registries.BLOCK,
            "sculk_replaceable_world_gen", "stone", "dirt", "grass_block", "sand", "gravel");
}
