// Stand-in for Minecraft 1.21.1 (not the real game): an entity model that records the overlay of
// each render into a buffer.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public final List<Integer> renderedOverlays = new ArrayList<>();

    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
        renderedOverlays.add(overlay);
    }
}
