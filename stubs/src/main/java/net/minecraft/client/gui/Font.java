// Stand-in for Minecraft 1.21.1 (not the real game): a fixed-width font, 6 pixels per char.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        return text.length() * 6;
    }
}
