// Stand-in for Minecraft 1.21.1 (not the real game): render state; only blending, recorded.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {}

    public static boolean blend;

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
}
