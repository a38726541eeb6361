// Stand-in for Minecraft 1.21.1 (not the real game): a vertex sink (no state).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
