// Stand-in for Minecraft 1.21.1 (not the real game): how a memory is asked about.
package net.minecraft.world.entity.ai.memory;

public enum MemoryStatus { REGISTERED, VALUE_PRESENT, VALUE_ABSENT }
