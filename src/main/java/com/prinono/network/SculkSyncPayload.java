package com.prinono.network;

import com.prinono.PrinoNo;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Server to client: the sculk state of a player, in one packet.
 *
 * @param monster    player is in monster form
 * @param diving     player is currently diving
 * @param transition current transition stage
 */
public record SculkSyncPayload(int entityId, boolean monster, boolean diving, int transition)
        implements CustomPacketPayload {
    public static final Type<SculkSyncPayload> TYPE =
            new Type<>(PrinoNo.id("sync"));

    /**
     * Encodes fields in this order: id, monster, diving, transition. Both var-ints cost one byte
     * for values 0 to 127.
     */
    public static final StreamCodec<ByteBuf, SculkSyncPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, SculkSyncPayload::entityId,
            ByteBufCodecs.BOOL, SculkSyncPayload::monster,
            ByteBufCodecs.BOOL, SculkSyncPayload::diving,
            ByteBufCodecs.VAR_INT, SculkSyncPayload::transition,
            SculkSyncPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
