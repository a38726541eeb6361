// Stand-in for Minecraft 1.21.1 (not the real game): the logged-in players; login, logout and
// respawn post their NeoForge events.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayerByName(String name) {
        // Matches the name exactly; the game ignores case.
        return players.stream().filter(player -> player.name.equals(name)).findFirst().orElse(null);
    }

    public void placeNewPlayer(ServerPlayer player, ServerLevel level) {
        players.add(player);
        level.addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void remove(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.level().removeEntity(player);
        players.remove(player);
    }

    /** A new player entity replaces the old one, keeping what survives death. */
    public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
        // Always respawns in the overworld; the game uses the player's respawn dimension and point
        // when one is set.
        ServerPlayer player = new ServerPlayer(server, server.overworld(), old.name);
        old.copyAttachmentsTo(player, !keepEverything);
        player.client = old.client;
        player.setId(old.getId());
        player.setUUID(old.getUUID());
        if (player.client != null) player.client.server = player;
        old.level().removeEntity(old);
        players.set(players.indexOf(old), player);
        player.serverLevel().addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepEverything));
        return player;
    }
}
