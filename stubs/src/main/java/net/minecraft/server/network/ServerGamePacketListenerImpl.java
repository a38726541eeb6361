// Stand-in for Minecraft 1.21.1 (not the real game): a player's connection on the server: teleports
// reach the client, and the client's moves reach the server.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void teleport(double x, double y, double z, float yRot, float xRot) {
        player.setPos(x, y, z);
        player.setYRot(yRot);
        player.setXRot(xRot);
        if (player.client != null) player.client.setPos(x, y, z);
    }

    /** The client moved its player: the server follows and counts the fall. */
    public void handleMovePlayer(double x, double y, double z, boolean onGround) {
        double dy = y - player.getY();
        player.setPos(x, y, z);
        player.checkFallDamage(dy, onGround);
    }
}
