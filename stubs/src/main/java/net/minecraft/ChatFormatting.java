// Stand-in for Minecraft 1.21.1 (not the real game): text colours.
package net.minecraft;

public enum ChatFormatting {
    GRAY, DARK_AQUA, RED
}
