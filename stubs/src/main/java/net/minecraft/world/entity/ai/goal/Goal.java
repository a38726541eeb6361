// Stand-in for Minecraft 1.21.1 (not the real game): an AI goal: runs its tick while it can be used.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public boolean canUse() { return false; }

    public void tick() {}
}
