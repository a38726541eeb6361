// Stand-in for Minecraft 1.21.1 (not the real game): a goal with its priority.
package net.minecraft.world.entity.ai.goal;

public record WrappedGoal(int getPriority, Goal getGoal) {
}
