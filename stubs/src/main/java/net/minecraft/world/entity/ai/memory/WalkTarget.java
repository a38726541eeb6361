// Stand-in for Minecraft 1.21.1 (not the real game): where a brain walks to.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.Entity;

public record WalkTarget(Entity target, float speedModifier, int closeEnoughDist) {
}
