// Stand-in for Minecraft 1.21.1 (not the real game): boolean game rules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key RULE_MOBGRIEFING = new Key("mobGriefing");

    private final Map<Key, Boolean> values = new HashMap<>();

    public boolean getBoolean(Key key) {
        return values.getOrDefault(key, true);
    }

    public void set(Key key, boolean value) {
        values.put(key, value);
    }

    public record Key(String name) {
    }
}
