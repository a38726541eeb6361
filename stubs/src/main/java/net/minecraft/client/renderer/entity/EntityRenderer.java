// Stand-in for Minecraft 1.21.1 (not the real game): a renderer for one entity kind (no state).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
}
