/*
 * Server-to-client packet that pairs an entity's network id with its corrupted flag, so the client
 * can track corruption per entity.
 */
package com.prinono.network;

import com.prinono.PrinoNo;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Server to client: whether one entity is corrupted.
 */
public record CorruptedPayload(int entityId, boolean corrupted) implements CustomPacketPayload {
    public static final Type<CorruptedPayload> TYPE =
            new Type<>(PrinoNo.id("corrupted"));

    /**
     * The fields are written and read in the listed order: the id as a VarInt, then a boolean.
     * Reordering them on one side only would misread packets.
     */
    public static final StreamCodec<ByteBuf, CorruptedPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, CorruptedPayload::entityId,
            ByteBufCodecs.BOOL, CorruptedPayload::corrupted,
            CorruptedPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
