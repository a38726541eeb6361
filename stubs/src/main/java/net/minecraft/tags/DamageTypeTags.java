// Stand-in for Minecraft 1.21.1 (not the real game): the vanilla damage type tags read here.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    private DamageTypeTags() {}

    public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = TagKey.of(Registries.DAMAGE_TYPE,
            "bypasses_invulnerability", "out_of_world", "generic_kill");
    public static final TagKey<DamageType> IS_EXPLOSION = TagKey.of(Registries.DAMAGE_TYPE,
            "is_explosion", "explosion", "player_explosion");
}
