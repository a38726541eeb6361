/*
 * Registers three payload types under one protocol version string. Two are server-to-client
 * updates handled by ClientSculkData; the third is the client's ability request, handled here and
 * passed on to SculkAbilities.
 */
package com.prinono.network;

import com.prinono.client.ClientSculkData;
import com.prinono.sculk.SculkAbilities;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * All custom-packet registration for the mod, in one place.
 */
public final class ModNetwork {
    private ModNetwork() {}

    /** Registers the payloads for both directions from the payload event. */
    public static void register(RegisterPayloadHandlersEvent event) {
        // All three payloads share this version string, so a wire-format change to any of them
        // should come with a new value.
        PayloadRegistrar registrar = event.registrar("1");

        registrar.playToClient(
                SculkSyncPayload.TYPE,
                SculkSyncPayload.STREAM_CODEC,
                ClientSculkData::handleSync
        );
        registrar.playToClient(
                CorruptedPayload.TYPE,
                CorruptedPayload.STREAM_CODEC,
                ClientSculkData::handleCorrupted
        );
        registrar.playToServer(
                AbilityPayload.TYPE,
                AbilityPayload.STREAM_CODEC,
                ModNetwork::handleAbility
        );
    }

    /**
     * The handler acts only when the context player is a ServerPlayer and does nothing otherwise.
     * The ability index goes on exactly as received, including values other than the three named
     * constants.
     */
    private static void handleAbility(AbilityPayload payload, IPayloadContext context) {
        if (context.player() instanceof ServerPlayer player) {
            SculkAbilities.use(player, payload.ability());
        }
    }
}
