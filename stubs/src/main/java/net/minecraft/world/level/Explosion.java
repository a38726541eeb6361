// Stand-in for Minecraft 1.21.1 (not the real game): an explosion: collects the blocks and entities in its radius, posts ExplosionEvent.Detonate,
// then breaks what is left and hurts who is left by distance.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ExplosionEvent;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final Vec3 center;
    private final float radius;

    public Explosion(Level level, Entity source, Vec3 center, float radius) {
        this.level = level;
        this.source = source;
        this.center = center;
        this.radius = radius;
    }

    public Vec3 center() { return center; }
    public float radius() { return radius; }
    public Entity getDirectSourceEntity() { return source; }

    public void explode() {
        List<BlockPos> blocks = new ArrayList<>();
        int r = (int) Math.ceil(radius);
        BlockPos middle = BlockPos.containing(center.x, center.y, center.z);
        for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
            BlockPos pos = middle.offset(dx, dy, dz);
            // Every non-air block but bedrock in the sphere is taken, while real explosions cast
            // rays that stop at blast resistance.
            if (pos.getCenter().distanceToSqr(center) <= radius * radius && !level.getBlockState(pos).isAir()
                    && !level.getBlockState(pos).is(Blocks.BEDROCK)) blocks.add(pos);
        }
        List<Entity> entities = new ArrayList<>(level.getEntitiesOfClass(Entity.class,
                new net.minecraft.world.phys.AABB(center, center).inflate(radius * 2), entity -> entity != source));
        NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this, blocks, entities));
        for (BlockPos pos : blocks) level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        for (Entity entity : entities) {
            double impact = 1.0 - Math.sqrt(entity.position().distanceToSqr(center)) / (radius * 2);
            if (entity instanceof LivingEntity living && impact > 0) {
                // Damage here grows linearly with impact and ignores cover, unlike the real
                // formula, which averages impact squared and impact and scales by the visible
                // fraction.
                living.hurt(level.damageSources().explosion(source, source), (float) (impact * 7.0 * radius * 2 + 1));
            }
        }
    }
}
