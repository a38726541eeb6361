// Stand-in for Minecraft 1.21.1 (not the real game): the vanilla damage types used here.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class DamageTypes {
    private DamageTypes() {}

    public static final ResourceKey<DamageType> IN_WALL = of("in_wall");
    public static final ResourceKey<DamageType> FALL = of("fall");
    public static final ResourceKey<DamageType> MAGIC = of("magic");
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = of("indirect_magic");
    public static final ResourceKey<DamageType> SONIC_BOOM = of("sonic_boom");
    public static final ResourceKey<DamageType> MOB_ATTACK = of("mob_attack");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = of("player_attack");
    public static final ResourceKey<DamageType> ARROW = of("arrow");
    public static final ResourceKey<DamageType> EXPLOSION = of("explosion");
    public static final ResourceKey<DamageType> GENERIC_KILL = of("generic_kill");

    private static ResourceKey<DamageType> of(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
    }
}
