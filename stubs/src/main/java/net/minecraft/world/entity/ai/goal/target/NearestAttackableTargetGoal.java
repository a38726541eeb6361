// Stand-in for Minecraft 1.21.1 (not the real game): targets the nearest entity of a class within 16 blocks of a type it may attack that passes the filter.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    private final Class<T> targetType;
    private final int interval;
    private final Predicate<LivingEntity> filter;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    /**
     * mustSee and mustReach are ignored in this stub, while the real goal uses them to require
     * line of sight and a reachable path.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee,
                                       boolean mustReach, Predicate<LivingEntity> filter) {
        this.mob = mob;
        this.targetType = targetType;
        this.interval = interval;
        this.filter = filter;
    }

    @Override
    public boolean canUse() {
        return (mob.getTarget() == null || !mob.getTarget().isAlive())
                && (interval <= 0 || mob.getRandom().nextInt(interval) == 0);
    }

    @Override
    public void tick() {
        // The search box here is a fixed 16 blocks; the real goal sizes it by the mob's follow
        // range.
        mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(16.0),
                        entity -> entity != mob && entity.isAlive() && mob.canAttackType(entity.getType())
                                && (filter == null || filter.test(entity)))
                .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).ifPresent(mob::setTarget);
    }
}
