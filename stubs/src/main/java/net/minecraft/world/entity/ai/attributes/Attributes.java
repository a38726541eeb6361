// Stand-in for Minecraft 1.21.1 (not the real game): the vanilla attributes used here.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    private Attributes() {}

    public static final Holder<Attribute> MAX_HEALTH = of("max_health", 20.0);
    public static final Holder<Attribute> ATTACK_DAMAGE = of("attack_damage", 2.0);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = of("attack_knockback", 0.0);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = of("knockback_resistance", 0.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = of("movement_speed", 0.7);
    public static final Holder<Attribute> JUMP_STRENGTH = of("jump_strength", 0.42);

    /**
     * These holders have no min or max, unlike vanilla's ranged attributes, and they sit in no
     * registry.
     */
    private static Holder<Attribute> of(String name, double value) {
        return Holder.direct(new Attribute(name, value));
    }
}
