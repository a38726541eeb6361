// Stand-in for Minecraft 1.21.1 (not the real game): an iron golem: hunts hostile mobs except creepers.
package net.minecraft.world.entity.animal;

import java.util.function.Predicate;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class IronGolem extends PathfinderMob {
    public IronGolem(EntityType<? extends IronGolem> type, Level level) { super(type, level); }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0, true));
        targetSelector.addGoal(2, new HurtByTargetGoal(this));
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5, false, false,
                entity -> entity instanceof Enemy && !(entity instanceof Creeper)));
    }

    /** Where a mixin would inject at the head of canAttackType; true returns true. The host points it at the mod's hook. */
    public static Predicate<IronGolem> canAttackTypeHead = golem -> false;

    @Override
    public boolean canAttackType(EntityType<?> type) {
        if (canAttackTypeHead.test(this)) return true;
        return type != EntityType.PLAYER && type != EntityType.CREEPER;
    }
}
