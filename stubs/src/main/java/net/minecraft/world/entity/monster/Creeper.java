// Stand-in for Minecraft 1.21.1 (not the real game): a creeper: swells near its target and explodes after 30 ticks.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private int swell;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

    @Override
    public void tick() {
        super.tick();
        LivingEntity target = getTarget();
        if (!level().isClientSide() && target != null && distanceToSqr(target) < 9.0 && ++swell >= 30) {
            discard();
            new Explosion(level(), this, position(), 3.0F).explode();
        }
    }
}
