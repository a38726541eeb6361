// Stand-in for Minecraft 1.21.1 (not the real game): a tag; members come from plain code or from
// data/<namespace>/tags/<registry>/<path>.json on the classpath.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new HashMap<>();
    private static final Pattern ID = Pattern.compile("\"([a-z0-9_.-]+:[a-z0-9_/.-]+)\"");

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry.location(), location);
    }

    /** A vanilla tag given in code. */
    static <T> TagKey<T> of(ResourceKey<? extends Registry<T>> registry, String id, String... members) {
        TagKey<T> tag = create(registry, ResourceLocation.parse(id));
        Set<ResourceLocation> set = new HashSet<>();
        for (String member : members) set.add(ResourceLocation.parse(member));
        MEMBERS.put(tag, set);
        return tag;
    }

    public boolean contains(ResourceLocation id) {
        return MEMBERS.computeIfAbsent(this, TagKey::load).contains(id);
    }

    private static Set<ResourceLocation> load(TagKey<?> tag) {
        String path = "data/" + tag.location.getNamespace() + "/tags/" + tag.registry.getPath() + "/"
                + tag.location.getPath() + ".json";
        Set<ResourceLocation> set = new HashSet<>();
        try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return set;
            // Only quoted namespaced ids match, so #tag references and bare ids are dropped, and
            // only one file is read; the game expands nested tags and merges every pack's file.
            Matcher matcher = ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (matcher.find()) set.add(ResourceLocation.parse(matcher.group(1)));
        } catch (IOException e) {
            throw new IllegalStateException(path, e);
        }
        return set;
    }
}
