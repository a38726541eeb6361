// Stand-in for Minecraft 1.21.1 (not the real game): a gui canvas that records the sprites and
// strings drawn on it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final int width, height;
    public final List<ResourceLocation> sprites = new ArrayList<>();
    public final List<String> strings = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() { return width; }
    public int guiHeight() { return height; }

    public void blitSprite(ResourceLocation sprite, int x, int y, int w, int h) {
        sprites.add(sprite);
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        strings.add(text);
    }
}
