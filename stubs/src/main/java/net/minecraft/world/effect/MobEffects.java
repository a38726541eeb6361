// Stand-in for Minecraft 1.21.1 (not the real game): the vanilla effects used here.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    private MobEffects() {}

    public static final Holder<MobEffect> DARKNESS = of("darkness");
    public static final Holder<MobEffect> HUNGER = of("hunger");
    public static final Holder<MobEffect> REGENERATION = of("regeneration");
    public static final Holder<MobEffect> INVISIBILITY = of("invisibility");
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = of("slowness");

    private static Holder<MobEffect> of(String name) {
        // Direct holders here, not registry references as in the game.
        return Holder.direct(new MobEffect(name));
    }
}
