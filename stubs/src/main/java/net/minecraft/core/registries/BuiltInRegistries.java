// Stand-in for Minecraft 1.21.1 (not the real game): registered objects by registry, kept in plain maps.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class BuiltInRegistries {
    private BuiltInRegistries() {}

    /** Registry name to (entry id to value). */
    public static final Map<ResourceLocation, Map<ResourceLocation, Object>> ENTRIES = new HashMap<>();

    public static <T> T register(ResourceLocation registry, ResourceLocation id, T value) {
        ENTRIES.computeIfAbsent(registry, key -> new HashMap<>()).put(id, value);
        return value;
    }

    public static Object get(ResourceLocation registry, ResourceLocation id) {
        return ENTRIES.getOrDefault(registry, Map.of()).get(id);
    }
}
