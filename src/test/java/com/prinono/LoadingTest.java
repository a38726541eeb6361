/*
 * Verifies what mod loading leaves behind: registry entries, six attachment types, three payload
 * types, a common config, the sculk command, the creative tab placement and attribute defaults. It
 * also checks the command's permission and target rules, the config ranges and screen, and the
 * three key mappings bound to R, G and V.
 */
package com.prinono;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;

/** Loading, the command rules, the config and the key registration. */
class LoadingTest extends GameTest {
    @Test
    void loadingRegistersContentListenersAndAttributes() {
        assertNotNull(BuiltInRegistries.get(Registries.ITEM.location(), PrinoNo.id("sculk_apple")));
        assertNotNull(BuiltInRegistries.get(Registries.SOUND_EVENT.location(), PrinoNo.id("ink_move")));
        assertNotNull(BuiltInRegistries.get(Registries.SOUND_EVENT.location(), PrinoNo.id("ink_plunge")));
        // Exactly six attachment types and three payloads, counted over both directions; adding
        // one changes these counts.
        assertEquals(6, BuiltInRegistries.ENTRIES.get(NeoForgeRegistries.ATTACHMENT_TYPES.location()).size());
        assertEquals(3, PayloadRegistrar.TO_CLIENT.size() + PayloadRegistrar.TO_SERVER.size());
        assertEquals(ModConfig.Type.COMMON, Host.container.configs.get(0).getType());
        assertTrue(SculkConfig.SPEC.isLoaded());
        assertTrue(host.server.getCommands().getDispatcher().root.children().containsKey("sculk"));
        // The apple must appear only in the food and drinks tab; every other tab stays empty.
        Host.TABS.forEach((tab, items) -> assertEquals(tab == CreativeModeTabs.FOOD_AND_DRINKS
                ? List.of(ModRegistries.SCULK_APPLE.get()) : List.of(), items));
        // A cow has no attack of its own and gains one; a zombie keeps its 3.0.
        assertEquals(2.0, EntityType.COW.attributes.get(Attributes.ATTACK_DAMAGE));
        assertEquals(0.0, EntityType.COW.attributes.get(Attributes.ATTACK_KNOCKBACK));
        assertEquals(3.0, EntityType.ZOMBIE.attributes.get(Attributes.ATTACK_DAMAGE));
    }

    @Test
    void commandNeedsLevelTwoAndAPlayerWhenNoTargetIsGiven() {
        // The console has level 4 but no entity, so an untargeted command fails; a level 0 player
        // fails on permission even with a target.
        CommandSourceStack console = new CommandSourceStack(host.server, null, 4);
        assertEquals(0, host.server.getCommands().performPrefixedCommand(console, "/sculk transform"));
        CommandSourceStack guest = new CommandSourceStack(host.server, host.player, 0);
        assertEquals(0, host.server.getCommands().performPrefixedCommand(guest, "/sculk transform Steve"));
        // With @a, the console succeeds on the one player, and its messages come in order, the
        // failure first.
        assertEquals(1, host.server.getCommands().performPrefixedCommand(console, "/sculk transform @a"));
        assertEquals(List.of("A player is required to run this command here",
                "Transformed 1 player(s) into Corruption Monsters"), texts(console.messages));
        // cure accepts a player name, and an unknown name reports that no player was found.
        assertEquals(List.of("Cured 1 player(s)"), texts(host.command("/sculk cure Steve").messages));
        assertEquals(List.of("No player was found"), texts(host.command("/sculk transform nobody").messages));
    }

    @Test
    void configHoldsEveryValueInRangeAndOffersAScreen() {
        // There are 21 config values; set rejects anything outside the range, here a fraction of
        // 1.5.
        assertEquals(21, SculkConfig.SPEC.getValues().size());
        assertThrows(IllegalArgumentException.class, () -> SculkConfig.WARDEN_STATS_FRACTION.set(1.5));
        assertTrue(SculkConfig.PULSE_COOLDOWN.inRange(SculkConfig.PULSE_COOLDOWN.get()));
        var screen = Host.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(Host.container, null);
        assertInstanceOf(ConfigurationScreen.class, screen);
    }

    @Test
    void keysRGVAreRegisteredInTheModCategory() {
        // The key order is pulse, sonic boom, dive, matching the codes R, G, V.
        assertEquals(List.of("key.prinono.pulse", "key.prinono.sonic_boom", "key.prinono.dive"),
                Host.KEYS.stream().map(KeyMapping::getName).toList());
        assertTrue(Host.KEYS.stream().allMatch(k -> k.getCategory().equals("key.categories.prinono")));
        assertEquals(List.of((int) 'R', (int) 'G', (int) 'V'), Host.KEYS.stream().map(KeyMapping::getKeyCode).toList());
    }
}
