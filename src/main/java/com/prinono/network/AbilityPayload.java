/*
 * Client-to-server request that carries a single ability index, sent as one VarInt.
 */
package com.prinono.network;

import com.prinono.PrinoNo;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Client asks the server to use one of the ability slots.
 */
public record AbilityPayload(int ability) implements CustomPacketPayload {
    /**
     * These are the index values the client is expected to send. The codec itself accepts any int.
     */
    public static final int PULSE = 0;
    public static final int SONIC_BOOM = 1;
    public static final int DIVE = 2;

    public static final Type<AbilityPayload> TYPE =
            new Type<>(PrinoNo.id("ability"));

    /**
     * The codec maps one VarInt to the record's single field in each direction. Indices 0 to 2
     * encode as one byte.
     */
    public static final StreamCodec<ByteBuf, AbilityPayload> STREAM_CODEC =
            ByteBufCodecs.VAR_INT.map(AbilityPayload::new, AbilityPayload::ability);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
