// Stand-in for brigadier (not the real library): a node of the command tree: a literal word, or an
// argument when type is set.
package com.mojang.brigadier.tree;

import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public record CommandNode<S>(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command,
                             Map<String, CommandNode<S>> children) {
}
