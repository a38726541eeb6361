// Stand-in for Minecraft 1.21.1 (not the real game): who runs a command: server, optional player and
// permission level; every message sent is recorded in messages and shown to the player, if any.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    public final List<Component> messages = new ArrayList<>();
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, @Nullable ServerPlayer player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    // Recorded like a failure; the echo to other operators (broadcastToAdmins) is not simulated.
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        sendFailure(message.get());
    }

    public void sendFailure(Component message) {
        messages.add(message);
        if (player != null) player.displayClientMessage(message, false);
    }
}
