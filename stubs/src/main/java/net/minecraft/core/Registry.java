// Stand-in for Minecraft 1.21.1 (not the real game): the type that registry keys point at.
package net.minecraft.core;

public interface Registry<T> {
}
