// Stand-in for Minecraft 1.21.1 (not the real game): a warden: brain-driven, with anger per entity.
package net.minecraft.world.entity.monster.warden;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Warden extends Monster {
    private final Brain<Warden> brain = new Brain<>(List.of(MemoryModuleType.ATTACK_TARGET,
            MemoryModuleType.ROAR_TARGET, MemoryModuleType.WALK_TARGET, MemoryModuleType.LOOK_TARGET));
    private final Map<Entity, Integer> anger = new HashMap<>();

    public Warden(EntityType<? extends Warden> type, Level level) { super(type, level); }

    @Override protected void registerGoals() {}
    @Override public Brain<Warden> getBrain() { return brain; }
    /**
     * Anger here only adds up, with no real cap of 150 and no decay over time.
     */
    public void increaseAngerAt(Entity entity) { anger.merge(entity, 35, Integer::sum); }
    public void clearAnger(Entity entity) { anger.remove(entity); }

    public Optional<LivingEntity> getEntityAngryAt() {
        // This takes any entity at 80 or more in hash order, whereas the real warden takes the
        // angriest.
        return anger.entrySet().stream().filter(entry -> entry.getValue() >= 80 && entry.getKey() instanceof LivingEntity)
                .map(entry -> (LivingEntity) entry.getKey()).findFirst();
    }
}
