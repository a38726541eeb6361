// Stand-in for Minecraft 1.21.1 (not the real game): a projectile: flies along its motion and posts ProjectileImpactEvent on the first entity in its path.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }

    @Override
    public void tick() {
        super.tick();
        Vec3 start = position(), end = start.add(getDeltaMovement());
        for (Entity entity : level().getEntities()) {
            // This hits the first listed entity rather than the nearest on the path, and never the
            // owner, which a real projectile can hit once clear of it.
            if (entity == this || entity == owner || entity.getBoundingBox().clip(start, end).isEmpty()) continue;
            EntityHitResult hit = new EntityHitResult(entity);
            if (!NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit)).isCanceled()) {
                onHitEntity(hit);
                return;
            }
        }
        setPos(end.x, end.y, end.z);
    }

    protected abstract void onHitEntity(EntityHitResult hit);
}
