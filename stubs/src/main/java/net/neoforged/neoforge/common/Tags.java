// Stand-in for NeoForge 21.1 (not the real loader): the common tags read here.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public final class Tags {
    private Tags() {}

    public static final class EntityTypes {
        private EntityTypes() {}

        /** Read from data/c/tags/entity_type/bosses.json of this stand-in. */
        public static final TagKey<EntityType<?>> BOSSES = TagKey.create(Registries.ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath("c", "bosses"));
    }
}
