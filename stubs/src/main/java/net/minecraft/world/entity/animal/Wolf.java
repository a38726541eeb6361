// Stand-in for Minecraft 1.21.1 (not the real game): a wolf: tamable, neutral, fights for its owner.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal implements NeutralMob {
    private UUID angerTarget;
    public int remainingPersistentAngerTime;

    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }

    /**
     * This stub registers only three goals, while the real wolf also sits, follows its owner and
     * strikes back when hurt.
     */
    @Override
    protected void registerGoals() {
        goalSelector.addGoal(5, new MeleeAttackGoal(this, 1.0, true));
        targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
        targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
    }

    @Override public UUID getPersistentAngerTarget() { return angerTarget; }
    @Override public void setPersistentAngerTarget(UUID target) { angerTarget = target; }
    @Override public void startPersistentAngerTimer() { remainingPersistentAngerTime = 400 + random.nextInt(400); }
}
