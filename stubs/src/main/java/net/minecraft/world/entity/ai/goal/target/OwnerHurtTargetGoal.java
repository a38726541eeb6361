// Stand-in for Minecraft 1.21.1 (not the real game): a pet targets what its owner hurt.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtTargetGoal extends Goal {
    private final TamableAnimal pet;

    public OwnerHurtTargetGoal(TamableAnimal pet) { this.pet = pet; }

    @Override
    public boolean canUse() {
        LivingEntity owner = pet.getOwner();
        return owner != null && owner.lastHurtMob != null && pet.getTarget() != owner.lastHurtMob;
    }

    @Override
    public void tick() { pet.setTarget(pet.getOwner().lastHurtMob); }
}
