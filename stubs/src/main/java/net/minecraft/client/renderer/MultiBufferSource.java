// Stand-in for Minecraft 1.21.1 (not the real game): hands out a vertex sink per render pass.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /** Records the passes asked for. */
    class Recorder implements MultiBufferSource {
        public final List<RenderType> requested = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            requested.add(renderType);
            return new VertexConsumer() {};
        }
    }
}
