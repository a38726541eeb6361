// Stand-in for NeoForge (not the real loader): sends payloads through an in-process loopback: each is encoded into a
// netty buffer, decoded and handed to the other side's handler with that side's player.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    /** Every payload delivered, in order, as the receiving side decoded it. */
    public static final List<CustomPacketPayload> DELIVERED = new ArrayList<>();

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        if (player.client != null) deliver(PayloadRegistrar.TO_CLIENT, payload, player.client);
    }

    public static void sendToServer(CustomPacketPayload payload) {
        deliver(PayloadRegistrar.TO_SERVER, payload, Minecraft.getInstance().player.server);
    }

    /** Trackers are the other server players in the entity's level. */
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) {
        for (Player viewer : entity.level().players()) {
            if (viewer != entity && viewer instanceof ServerPlayer player) sendToPlayer(player, payload);
        }
    }

    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload) {
        if (entity instanceof ServerPlayer player) sendToPlayer(player, payload);
        sendToPlayersTrackingEntity(entity, payload);
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Map<?, PayloadRegistrar.Registration<?>> handlers, CustomPacketPayload payload,
                                    Player receiver) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) handlers.get(payload.type().id());
        if (registration == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        ByteBuf buffer = Unpooled.buffer();
        registration.codec().encode(buffer, (T) payload);
        T decoded = registration.codec().decode(buffer);
        DELIVERED.add((CustomPacketPayload) decoded);
        registration.handler().accept(decoded, () -> receiver);
    }
}
