// Stand-in for NeoForge (not the real loader): mod-bus event adding attributes to existing living entity types.
package net.neoforged.neoforge.event.entity;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    public List<EntityType<? extends LivingEntity>> getTypes() { return EntityType.livingTypes(); }

    public boolean has(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute) {
        return type.attributes.containsKey(attribute);
    }

    public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> attribute, double value) {
        type.attributes.put(attribute, value);
    }
}
