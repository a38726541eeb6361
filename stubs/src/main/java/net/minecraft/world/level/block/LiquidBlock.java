// Stand-in for Minecraft 1.21.1 (not the real game): water or lava.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
    public LiquidBlock() {
        super(false, true);
    }
}
