// Stand-in for Minecraft 1.21.1 (not the real game): the packed "no tint" overlay coordinate.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    private OverlayTexture() {}

    public static final int NO_OVERLAY = 655360;
}
