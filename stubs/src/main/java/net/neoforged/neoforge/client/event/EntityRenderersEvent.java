// Stand-in for NeoForge (not the real loader): renderer set-up events on the mod bus.
package net.neoforged.neoforge.client.event;

import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    /** Lets mods add layers to the renderers already made. */
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRenderer<?>> renderers;

        public AddLayers(Map<EntityType<?>, EntityRenderer<?>> renderers) {
            this.renderers = renderers;
        }

        public List<EntityType<?>> getEntityTypes() { return List.copyOf(renderers.keySet()); }
        public EntityRenderer<?> getRenderer(EntityType<?> type) { return renderers.get(type); }
    }
}
