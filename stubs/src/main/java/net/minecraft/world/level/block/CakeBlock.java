// Stand-in for Minecraft 1.21.1 (not the real game): a cake, eaten by right-clicking it.
package net.minecraft.world.level.block;

public class CakeBlock extends Block {
    public CakeBlock() {
        super(true, false);
    }
}
