// Stand-in for Minecraft 1.21.1 (not the real game): a creative inventory tab, known by its key.
package net.minecraft.world.item;

public class CreativeModeTab {
}
