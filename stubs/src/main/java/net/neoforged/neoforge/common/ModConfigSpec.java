// Stand-in for NeoForge (not the real loader): a config spec as plain state. Values know their dotted
// path, comment, default and range; they read as their default (or the value set) once the spec is loaded.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class ModConfigSpec {
    private final Map<String, ConfigValue<?>> values;
    private boolean loaded;

    private ModConfigSpec(Map<String, ConfigValue<?>> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    /** There is no file here, so loading makes the values readable, at their defaults. */
    public void load() {
        // NeoForge reads values from the config file, but this stub has none, so it clears every
        // set value and each get falls back to its default.
        values.values().forEach(value -> value.value = null);
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Path to value, in definition order. */
    public Map<String, ConfigValue<?>> getValues() {
        return values;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        private List<String> comment = List.of();

        public Builder comment(String... lines) {
            comment = List.of(lines);
            return this;
        }

        /** Opens a section; a pending comment belongs to the section and is not kept. */
        public Builder push(String name) {
            path.add(name);
            // NeoForge keeps a comment given before push as the section's comment, but this stub
            // drops it.
            comment = List.of();
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), comment, defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), comment, defaultValue, min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), comment, defaultValue, min, max));
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(new LinkedHashMap<>(values));
            values.values().forEach(value -> value.spec = spec);
            return spec;
        }

        private String path(String name) {
            return path.isEmpty() ? name : String.join(".", path) + "." + name;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            if (values.putIfAbsent(value.getPath(), value) != null) {
                throw new IllegalArgumentException("config value defined twice: " + value.getPath());
            }
            comment = List.of();
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final List<String> comment;
        private final T defaultValue;
        private final T min, max;
        private ModConfigSpec spec;
        private T value;

        protected ConfigValue(String path, List<String> comment, T defaultValue, T min, T max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        @Override
        public T get() {
            checkLoaded();
            return value != null ? value : defaultValue;
        }

        public void set(T newValue) {
            checkLoaded();
            if (!inRange(newValue)) {
                throw new IllegalArgumentException(path + " = " + newValue + " is out of range [" + min + ", " + max + "]");
            }
            value = newValue;
        }

        /** Of the value's type and, if it has a range, within it (bounds included). */
        @SuppressWarnings("unchecked")
        public boolean inRange(Object candidate) {
            if (!defaultValue.getClass().isInstance(candidate)) return false;
            return min == null || ((Comparable<Object>) min).compareTo(candidate) <= 0
                    && ((Comparable<Object>) max).compareTo(candidate) >= 0;
        }

        public String getPath() {
            return path;
        }

        public List<String> getComment() {
            return comment;
        }

        public T getDefault() {
            return defaultValue;
        }

        /** Null when the value has no range. */
        public T getMin() {
            return min;
        }

        public T getMax() {
            return max;
        }

        private void checkLoaded() {
            if (spec == null || !spec.loaded) throw new IllegalStateException("config not loaded: " + path);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, List<String> comment, boolean defaultValue) {
            super(path, comment, defaultValue, null, null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, List<String> comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue, min, max);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, List<String> comment, double defaultValue, double min, double max) {
            super(path, comment, defaultValue, min, max);
        }
    }
}
