// Stand-in for Minecraft 1.21.1 (not the real game): input kinds and the key codes the mod binds.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    private InputConstants() {}

    public static final int KEY_G = 71;
    public static final int KEY_R = 82;
    public static final int KEY_V = 86;

    public enum Type {
        KEYSYM,
        SCANCODE,
        MOUSE
    }
}
