// Stand-in for NeoForge (not the real loader): events about mob effects; Applicable decides if one may be applied.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public abstract class MobEffectEvent extends LivingEvent {
    private final MobEffectInstance effectInstance;

    protected MobEffectEvent(LivingEntity entity, MobEffectInstance effectInstance) {
        super(entity);
        this.effectInstance = effectInstance;
    }

    public MobEffectInstance getEffectInstance() { return effectInstance; }

    public static class Applicable extends MobEffectEvent {
        public enum Result { APPLY, DEFAULT, DO_NOT_APPLY }

        private Result result = Result.DEFAULT;

        /**
         * The source entity is dropped here; NeoForge keeps it and returns it from
         * getEffectSource.
         */
        public Applicable(LivingEntity entity, MobEffectInstance effectInstance, Entity source) {
            super(entity, effectInstance);
        }

        public Result getResult() { return result; }
        public void setResult(Result result) { this.result = result; }
    }
}
