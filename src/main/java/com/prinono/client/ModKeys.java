/*
 * Declares three key bindings for the sculk monster's abilities and registers them when the game
 * asks for key mappings. On every client tick it drains their queued presses into AbilityPayload
 * messages for the server. A press only has an effect while a local player exists, no screen is
 * open and ClientSculkData reports the local player as a monster. Pulse and sonic boom are further
 * refused while that data shows the player in ink or mid-transition.
 */
package com.prinono.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.prinono.network.AbilityPayload;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public final class ModKeys {

    private ModKeys() {}

    /**
     * Translation key shared by all three mappings, so they appear under one heading in the
     * controls screen.
     */
    private static final String CATEGORY = "key.categories.prinono";

    public static final KeyMapping PULSE = new KeyMapping(
            "key.prinono.pulse",
            InputConstants.Type.KEYSYM, InputConstants.KEY_R, CATEGORY);

    public static final KeyMapping SONIC_BOOM = new KeyMapping(
            "key.prinono.sonic_boom",
            InputConstants.Type.KEYSYM, InputConstants.KEY_G, CATEGORY);

    public static final KeyMapping DIVE = new KeyMapping(
            "key.prinono.dive",
            InputConstants.Type.KEYSYM, InputConstants.KEY_V, CATEGORY);

    /**
     * Added as a mod-bus listener by PrinoNoClient; the mappings must be registered here before
     * any clicks reach them.
     */
    static void register(RegisterKeyMappingsEvent event) {
        event.register(PULSE);
        event.register(SONIC_BOOM);
        event.register(DIVE);
    }

    static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        // Computed once per tick, before the loops. Presses are drained even while inactive, so a
        // press made behind an open screen does not fire after the screen closes.
        boolean active = minecraft.player != null && minecraft.screen == null
                && ClientSculkData.isLocalMonster();
        // True both while fully submerged and during a sinking or rising transition, so abilities
        // are also refused mid-transition.
        boolean inInk = ClientSculkData.isLocalInk();

        // Clicks are always consumed; pulse and sonic boom are blocked in ink with a message.
        while (PULSE.consumeClick()) {
            if (active) useAbility(minecraft, inInk, AbilityPayload.PULSE);
        }
        while (SONIC_BOOM.consumeClick()) {
            if (active) useAbility(minecraft, inInk, AbilityPayload.SONIC_BOOM);
        }
        while (DIVE.consumeClick()) {
            // Dive is never blocked by ink, since it is how the player enters or leaves it.
            if (active) PacketDistributor.sendToServer(new AbilityPayload(AbilityPayload.DIVE));
        }
    }

    /**
     * Sends an ability id from {@link AbilityPayload} to the server.
     */
    private static void useAbility(Minecraft minecraft, boolean inInk, int ability) {
        // The message goes to the action bar (the true flag). The player is non-null here because
        // the caller only runs when active required it.
        if (inInk) {
            minecraft.player.displayClientMessage(
                    Component.translatable("message.prinono.no_ability_in_ink")
                            .withStyle(ChatFormatting.GRAY), true);
            return;
        }
        PacketDistributor.sendToServer(new AbilityPayload(ability));
    }
}
