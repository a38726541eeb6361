// Stand-in for Minecraft 1.21.1 (not the real game): a text with a style.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private static final Pattern ENTRY = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final String text;
    private final Object[] args;
    private final boolean translatable;
    private ChatFormatting style;

    MutableComponent(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    public MutableComponent withStyle(ChatFormatting style) {
        // Replaces the formatting; the game's withStyle merges it into the existing style, so bold
        // then red keeps both.
        this.style = style;
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    @Override
    public String getString() {
        if (!translatable) return text;
        String[] parts = text.split("\\.");
        // Only the second dot segment's lang file is read, mymod for item.mymod.gem; the game
        // merges all namespaces' files into one table.
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        String pattern = LANGUAGES.computeIfAbsent(namespace, MutableComponent::load).getOrDefault(text, text);
        return String.format(pattern, args);
    }

    private static Map<String, String> load(String namespace) {
        Map<String, String> entries = new HashMap<>();
        String path = "assets/" + namespace + "/lang/en_us.json";
        try (InputStream in = MutableComponent.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return entries;
            Matcher matcher = ENTRY.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (matcher.find()) entries.put(matcher.group(1), matcher.group(2).replace("\\\"", "\""));
        } catch (IOException e) {
            throw new IllegalStateException(path, e);
        }
        return entries;
    }

    @Override
    public String toString() {
        return getString();
    }
}
