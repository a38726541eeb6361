// Stand-in for Minecraft 1.21.1 (not the real game): a cake with a candle.
package net.minecraft.world.level.block;

public class CandleCakeBlock extends Block {
    public CandleCakeBlock() {
        super(true, false);
    }
}
