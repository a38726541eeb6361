// Stand-in for Minecraft 1.21.1 (not the real game): an entity made by another one.
package net.minecraft.world.entity;

public interface TraceableEntity {
    Entity getOwner();
}
