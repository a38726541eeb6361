// Stand-in for Minecraft 1.21.1 (not the real game): chat text; translatable keys resolve through
// assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args, true);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, new Object[0], false);
    }
}
