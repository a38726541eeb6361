// Stand-in for Minecraft 1.21.1 (not the real game): a player on the server, linked to its client's
// player by the host; block use and dimension changes post their NeoForge events.
package net.minecraft.server.level;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
    /** Loopback link to this player's client (set by the host, null for a player with no client). */
    public LocalPlayer client;
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level);
        this.server = server;
        this.name = name;
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public MinecraftServer getServer() { return server; }

    /** A right-click on a block; false when a listener cancelled it. */
    public boolean useItemOn(BlockPos pos) {
        return !NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, pos)).isCanceled();
    }

    public void changeDimension(ServerLevel destination) {
        ResourceKey<Level> from = level().dimension();
        level().removeEntity(this);
        destination.addFreshEntity(this);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, destination.dimension()));
    }
}
