// Stand-in for Minecraft 1.21.1 (not the real game): an arrow: hurts what it hits by its speed, then is gone.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class Arrow extends Projectile {
    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }

    @Override
    protected void onHitEntity(EntityHitResult hit) {
        if (hit.getEntity() instanceof LivingEntity living) {
            living.hurt(damageSources().arrow(this, getOwner()), (float) Math.ceil(getDeltaMovement().length() * 2.0));
        }
        discard();
    }
}
