// Stand-in for Minecraft 1.21.1 (not the real game): whether a block holds fluid.
package net.minecraft.world.level.material;

public record FluidState(boolean hasFluid) {
    public boolean isEmpty() {
        return !hasFluid;
    }
}
