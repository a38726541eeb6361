// Stand-in for Minecraft 1.21.1 (not the real game): a pet targets whoever hurt its owner.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtByTargetGoal extends Goal {
    private final TamableAnimal pet;

    public OwnerHurtByTargetGoal(TamableAnimal pet) { this.pet = pet; }

    @Override
    public boolean canUse() {
        LivingEntity owner = pet.getOwner();
        return owner != null && owner.lastHurtByMob != null && pet.getTarget() != owner.lastHurtByMob;
    }

    @Override
    public void tick() { pet.setTarget(pet.getOwner().lastHurtByMob); }
}
