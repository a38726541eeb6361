// Stand-in for Minecraft 1.21.1 (not the real game): a kind of brain memory.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.EntityTracker;

public record MemoryModuleType<U>(String name) {
    public static final MemoryModuleType<LivingEntity> ATTACK_TARGET = new MemoryModuleType<>("attack_target");
    public static final MemoryModuleType<LivingEntity> ROAR_TARGET = new MemoryModuleType<>("roar_target");
    public static final MemoryModuleType<WalkTarget> WALK_TARGET = new MemoryModuleType<>("walk_target");
    /**
     * The real look target takes any PositionTracker, but this stub narrows it to EntityTracker.
     */
    public static final MemoryModuleType<EntityTracker> LOOK_TARGET = new MemoryModuleType<>("look_target");
}
