// Stand-in for Minecraft 1.21.1 (not the real game): walks to the target and hits it once a second when in reach;
// a target in another level is out of reach.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private int cooldown;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive() && target.level() == mob.level();
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (--cooldown <= 0 && mob.distanceToSqr(target) <= 4.0) {
            mob.doHurtTarget(target);
            cooldown = 20;
        }
        Vec3 way = target.position().subtract(mob.position());
        double speed = mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier;
        if (way.length() > 1.0) mob.setDeltaMovement(way.normalize().scale(speed));
    }
}
