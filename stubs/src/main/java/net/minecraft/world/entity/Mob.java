// Stand-in for Minecraft 1.21.1 (not the real game): a mob with goal selectors, a brain and a target; target changes post LivingChangeTargetEvent.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    protected int xpReward = 5;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {}

    /**
     * A new empty brain is returned on each call, so no memory can be set or kept, unlike
     * vanilla's single brain per mob.
     */
    public Brain<?> getBrain() { return new Brain<>(List.of()); }
    public LivingEntity getTarget() { return target; }
    @Override public int getExperienceReward(ServerLevel level, Entity killer) { return xpReward; }

    public void setTarget(LivingEntity target) {
        LivingChangeTargetEvent event = NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target));
        if (!event.isCanceled()) this.target = event.getNewAboutToBeSetTarget();
    }

    public boolean doHurtTarget(Entity target) {
        return target instanceof LivingEntity living
                && living.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Override
    protected void aiStep() {
        if (!level().isClientSide()) {
            targetSelector.tick();
            goalSelector.tick();
        }
        super.aiStep();
    }
}
