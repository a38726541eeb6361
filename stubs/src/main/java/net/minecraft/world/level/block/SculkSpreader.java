// Stand-in for Minecraft 1.21.1 (not the real game): charge cursors that spend their charge turning
// the blocks next to them into sculk, one block a tick each.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SculkSpreader {
    private final List<Cursor> cursors = new ArrayList<>();

    public static SculkSpreader createLevelSpreader() {
        return new SculkSpreader();
    }

    public void addCursors(BlockPos pos, int charge) {
        cursors.add(new Cursor(pos.immutable(), charge));
    }

    public void updateCursors(Level level, BlockPos origin, RandomSource random, boolean convertBlocks) {
        for (Cursor cursor : cursors) cursor.update(level, random, convertBlocks);
        cursors.removeIf(cursor -> cursor.charge <= 0);
    }

    private static final class Cursor {
        BlockPos pos;
        int charge;

        Cursor(BlockPos pos, int charge) {
            this.pos = pos;
            this.charge = charge;
        }

        /** Turns one open-topped replaceable neighbour into sculk and moves there; charge fades either way. */
        void update(Level level, RandomSource random, boolean convertBlocks) {
            charge--;
            for (int tries = 0; tries < 16; tries++) {
                BlockPos next = pos.offset(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1);
                BlockState state = level.getBlockState(next);
                if (state.is(Blocks.SCULK)) {
                    pos = next;
                } else if (state.is(BlockTags.SCULK_REPLACEABLE_WORLD_GEN)
                        && !level.getBlockState(next.above()).getBlock().isSolid()) {
                    if (convertBlocks) level.setBlockAndUpdate(next, Blocks.SCULK.defaultBlockState());
                    pos = next;
                    return;
                }
            }
        }
    }
}
