/*
 * Registers an operator-only /sculk command with transform and cure branches. Each branch either
 * targets the executing player or a resolved player selector, and both routes end in the same
 * private handler. Each handler runs SculkState on every player, sends a translatable success
 * message with the player count, and returns that count as the command result.
 */
package com.prinono.command;

import com.prinono.sculk.SculkState;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * {@code /sculk transform [targets]} and {@code /sculk cure [targets]}: admin
 * tools. Without targets the command applies to the executing player.
 */
public final class SculkCommand {
    private SculkCommand() {}

    public static void register(RegisterCommandsEvent event) {
        // Permission level 2 gates the whole tree. The no-target forms use getPlayerOrException,
        // so running them from a non-player source such as the console fails instead of picking a
        // player.
        event.getDispatcher().register(Commands.literal("sculk")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("transform")
                        .executes(ctx -> transform(ctx.getSource(),
                                List.of(ctx.getSource().getPlayerOrException())))
                        .then(Commands.argument("targets", EntityArgument.players())
                                .executes(ctx -> transform(ctx.getSource(),
                                        EntityArgument.getPlayers(ctx, "targets")))))
                .then(Commands.literal("cure")
                        .executes(ctx -> cure(ctx.getSource(),
                                List.of(ctx.getSource().getPlayerOrException())))
                        .then(Commands.argument("targets", EntityArgument.players())
                                .executes(ctx -> cure(ctx.getSource(),
                                        EntityArgument.getPlayers(ctx, "targets"))))));
    }

    /**
     * The result counts every targeted player, including any that were skipped. For example, three
     * targets with one already in monster form gives two transforms, but the message and return
     * value both say 3.
     */
    private static int transform(CommandSourceStack source, Collection<ServerPlayer> players) {
        for (ServerPlayer player : players) {
            // Players already in monster form are left as they are.
            if (!SculkState.isMonster(player)) {
                SculkState.transform(player);
            }
        }
        // The true flag lets this feedback also be broadcast to other operators, not just to the
        // sender.
        source.sendSuccess(() -> Component.translatable("commands.prinono.transform",
                players.size()), true);
        return players.size();
    }

    /**
     * Unlike transform, this calls SculkState.cure on every target with no state check first.
     */
    private static int cure(CommandSourceStack source, Collection<ServerPlayer> players) {
        for (ServerPlayer player : players) {
            SculkState.cure(player);
        }
        source.sendSuccess(() -> Component.translatable("commands.prinono.cure",
                players.size()), true);
        return players.size();
    }
}
