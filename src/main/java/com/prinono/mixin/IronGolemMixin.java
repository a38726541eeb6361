package com.prinono.mixin;

import com.prinono.sculk.Corruption;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets a corrupted iron golem attack every entity type.
 *
 * <p>{@code require = 0}: the injection is optional, so a missing target
 * method does not fail loading.
 */
@Mixin(IronGolem.class)
public abstract class IronGolemMixin {
    /**
     * Injects at HEAD, so a corrupted golem gets true before vanilla filtering runs. Uncorrupted
     * golems fall through to the normal check.
     */
    @Inject(method = "canAttackType", at = @At("HEAD"), cancellable = true, require = 0)
    private void prinono$corruptedAttacksEverything(EntityType<?> type,
                                                            CallbackInfoReturnable<Boolean> cir) {
        // The double cast lets the mixin class pass itself as the IronGolem it is applied to.
        if (Corruption.isCorrupted((IronGolem) (Object) this)) {
            cir.setReturnValue(true);
        }
    }
}
