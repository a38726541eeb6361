// Stand-in for Minecraft 1.21.1 (not the real game): a vanilla goal kept only as a marker (it does nothing here).
package net.minecraft.world.entity.ai.goal;

public class AvoidEntityGoal extends Goal {
}
