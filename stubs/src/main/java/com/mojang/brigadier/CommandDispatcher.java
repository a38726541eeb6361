// Stand-in for brigadier (not the real library): walks the command tree word by word (split on spaces) and runs the
// command of the last node reached; nodes whose requirement fails for the source are invisible.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    public final CommandNode<S> root = new CommandNode<>("", null, source -> true, null, new LinkedHashMap<>());

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        // A second registration under the same name replaces the earlier node here, while
        // brigadier merges the new node's children into the existing one.
        root.children().put(node.name(), node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String line = input.trim();
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        // The trimmed line is split on runs of spaces, so extra or trailing spaces pass here,
        // unlike brigadier, which expects exactly one space between arguments and lets an argument
        // type read past a space.
        for (String word : line.isEmpty() ? new String[0] : line.split(" +")) {
            CommandNode<S> next = node.children().get(word);
            if (next == null || next.type() != null || !next.requirement().test(source)) {
                next = null;
                CommandSyntaxException failure = null;
                for (CommandNode<S> child : node.children().values()) {
                    if (child.type() == null || !child.requirement().test(source)) continue;
                    try {
                        arguments.put(child.name(), child.type().parse(word));
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) {
                        failure = e;
                    }
                }
                if (failure != null && next == null) throw failure;
                if (next == null) throw new CommandSyntaxException(node == root ? "Unknown command: " + line
                        : "Incorrect argument for command: " + word);
            }
            node = next;
        }
        if (node.command() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + line);
        return node.command().run(new CommandContext<>(source, arguments));
    }
}
