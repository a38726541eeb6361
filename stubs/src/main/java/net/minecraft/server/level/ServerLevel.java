// Stand-in for Minecraft 1.21.1 (not the real game): the server's level; ticking advances time and
// ticks entities, tracking is everyone in the level.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        // Stores count particles and returns count; the game returns how many players were sent
        // the packet.
        for (int i = 0; i < count; i++) particles.add(particle);
        return count;
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        super.addFreshEntity(entity);
        // Everyone in the level starts tracking at once; the game starts tracking only within the
        // entity type's range.
        for (Entity other : getEntities()) {
            if (other == entity) continue;
            if (other instanceof Player viewer) NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(viewer, entity));
            if (entity instanceof Player viewer) NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(viewer, other));
        }
        return true;
    }

    @Override
    public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        for (Entity other : getEntities()) {
            if (other instanceof Player viewer) NeoForge.EVENT_BUS.post(new PlayerEvent.StopTracking(viewer, entity));
            if (entity instanceof Player viewer) NeoForge.EVENT_BUS.post(new PlayerEvent.StopTracking(viewer, other));
        }
    }

    public void tick() {
        gameTime++;
        for (Entity entity : getEntities()) {
            if (entity.level() != this || entity.isRemoved()) continue;
            if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) continue;
            entity.tick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        }
    }
}
