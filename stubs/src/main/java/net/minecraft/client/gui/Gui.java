// Stand-in for Minecraft 1.21.1 (not the real game): the in-game hud; how high the left bars reach.
package net.minecraft.client.gui;

public class Gui {
    public int leftHeight;
}
