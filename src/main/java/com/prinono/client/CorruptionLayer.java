package com.prinono.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.prinono.PrinoNo;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * The visible corruption on a corrupted entity: a translucent overlay texture plus a glowing
 * pass. Both layers re-render the parent model with the parent's own pose, so every animation
 * carries over.
 */
public class CorruptionLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    private static final ResourceLocation OVERLAY =
            PrinoNo.id("textures/entity/corruption_overlay.png");
    private static final ResourceLocation GLOW =
            PrinoNo.id("textures/entity/corruption_glow.png");

    public CorruptionLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int lightCoords,
                       T entity, float limbSwing, float limbSwingAmount, float partialTick,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        // Invisible entities get no overlay, otherwise the corruption would outline them.
        if (entity.isInvisible() || !ClientSculkData.isCorrupted(entity.getId())) return;

        M model = getParentModel();
        // Passing the entity keeps the red hurt flash on the translucent pass; the glow pass uses
        // NO_OVERLAY so it never tints.
        int overlay = LivingEntityRenderer.getOverlayCoords(entity, 0.0f);

        // Translucent corruption texture over the whole skin.
        model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityTranslucent(OVERLAY)),
                lightCoords, overlay, 0xFFFFFFFF);

        // Emissive glow pass.
        model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.eyes(GLOW)),
                lightCoords, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
    }
}
