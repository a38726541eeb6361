// Stand-in for Minecraft 1.21.1 (not the real game): an entity a brain looks at.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.Entity;

public record EntityTracker(Entity entity, boolean trackEyeHeight) {
}
