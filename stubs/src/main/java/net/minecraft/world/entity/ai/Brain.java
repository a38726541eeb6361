// Stand-in for Minecraft 1.21.1 (not the real game): a mob's memories, for the memory types it registers.
package net.minecraft.world.entity.ai;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class Brain<E> {
    private final Collection<MemoryModuleType<?>> registered;
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();

    public Brain(Collection<MemoryModuleType<?>> registered) { this.registered = registered; }

    public boolean hasMemoryValue(MemoryModuleType<?> type) { return memories.containsKey(type); }
    public void eraseMemory(MemoryModuleType<?> type) { memories.remove(type); }

    /**
     * An unregistered type gives empty here, whereas vanilla throws IllegalStateException.
     * Memories here also never expire.
     */
    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }

    public <U> void setMemory(MemoryModuleType<U> type, U value) {
        if (registered.contains(type)) memories.put(type, value);
    }

    public boolean checkMemory(MemoryModuleType<?> type, MemoryStatus status) {
        return switch (status) {
            case REGISTERED -> registered.contains(type);
            case VALUE_PRESENT -> memories.containsKey(type);
            case VALUE_ABSENT -> !memories.containsKey(type);
        };
    }
}
