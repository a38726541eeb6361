// Stand-in for Minecraft 1.21.1 (not the real game): the client's own player, linked to its
// server-side player by the host.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    /** Loopback link to this client's player on the server (set by the host). */
    public ServerPlayer server;

    public LocalPlayer(ClientLevel level) {
        super(level);
    }
}
