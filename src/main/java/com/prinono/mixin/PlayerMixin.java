package com.prinono.mixin;

import com.prinono.sculk.SculkDive;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs the dive movement on both sides, right before the living tick moves the player and after
 * vanilla has reset {@code noPhysics} for this tick.
 */
@Mixin(Player.class)
public abstract class PlayerMixin {
    @Inject(method = "tick", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/LivingEntity;tick()V"))
    private void prinono$beforeMovement(CallbackInfo ci) {
        SculkDive.beforeMovement((Player) (Object) this);
    }
}
