// Stand-in for Minecraft 1.21.1 (not the real game): a living entity renderer: its model and layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    private final M model;
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(M model) {
        this.model = model;
    }

    @Override
    public M getModel() {
        return model;
    }

    public boolean addLayer(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    /** Packs u = white flash (0..15) with v = 10, the untinted row; u 0 gives NO_OVERLAY. */
    public static int getOverlayCoords(LivingEntity entity, float whiteOverlayProgress) {
        return (int) (whiteOverlayProgress * 15.0F) | 10 << 16;
    }
}
