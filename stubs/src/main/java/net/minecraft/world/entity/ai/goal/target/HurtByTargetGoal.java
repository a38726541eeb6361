// Stand-in for Minecraft 1.21.1 (not the real game): targets whoever last hurt the mob, if it may attack that type.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;

    public HurtByTargetGoal(PathfinderMob mob) { this.mob = mob; }

    @Override
    public boolean canUse() {
        return mob.lastHurtByMob != null && mob.lastHurtByMob.isAlive() && mob.getTarget() != mob.lastHurtByMob
                && mob.canAttackType(mob.lastHurtByMob.getType());
    }

    @Override
    public void tick() { mob.setTarget(mob.lastHurtByMob); }
}
