/*
 * Declares the mod's three deferred registers, for items, sound events and entity attachment
 * types, together with every entry they hold. The suppliers passed to each register call are not
 * run here: NeoForge runs them during registration, once register(modBus) has attached the
 * registers to the mod bus, and the DeferredItem and DeferredHolder fields resolve only after
 * that. The sculk apple is an epic item that stacks to 16 and takes its food values from
 * SculkAppleItem.FOOD. Each attachment starts at false or 0. Only the four built with Codec.BOOL
 * are saved with their holder's data, only SCULK_MONSTER is carried over when a player dies, and
 * CORRUPTION_GOALS and PROVOKED_UNTIL reset whenever the entity is reloaded.
 */
package com.prinono;

import com.mojang.serialization.Codec;
import com.prinono.item.SculkAppleItem;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Tous les contenus du mod : items, sons, attachments. */
public final class ModRegistries {
    /**
     * Only the static fields and register are used, so the class is never instantiated.
     */
    private ModRegistries() {}

    // === Items ===
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(PrinoNo.MODID);

    /** Pomme de sculk : nourriture épique, empilable par 16. */
    public static final DeferredItem<SculkAppleItem> SCULK_APPLE = ITEMS.register(
            "sculk_apple",
            () -> new SculkAppleItem(new Item.Properties()
                    .rarity(Rarity.EPIC)
                    .stacksTo(16)
                    .food(SculkAppleItem.FOOD)));

    // === Sons ===
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(Registries.SOUND_EVENT, PrinoNo.MODID);

    /**
     * The registry name and the sound event id are both prinono:ink_move; a variable-range event
     * is heard farther the louder it is played, rather than over a fixed distance.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> INK_MOVE = SOUNDS.register(
            "ink_move",
            () -> SoundEvent.createVariableRangeEvent(PrinoNo.id("ink_move")));
    /**
     * Built like INK_MOVE, under the name ink_plunge.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> INK_PLUNGE = SOUNDS.register(
            "ink_plunge",
            () -> SoundEvent.createVariableRangeEvent(PrinoNo.id("ink_plunge")));

    // === Attachments ===
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, PrinoNo.MODID);

    /** Le joueur est un Monstre de Corruption ; copié à la mort. */
    public static final Supplier<AttachmentType<Boolean>> SCULK_MONSTER = ATTACHMENTS.register(
            "sculk_monster",
            () -> AttachmentType.builder(() -> false)
                    .serialize(Codec.BOOL)
                    .copyOnDeath()
                    .build());

    /** Plongée dans le sol en cours. */
    public static final Supplier<AttachmentType<Boolean>> DIVING = ATTACHMENTS.register(
            "diving",
            () -> AttachmentType.builder(() -> false)
                    .serialize(Codec.BOOL)
                    .build());

    /** Le mob est corrompu. */
    public static final Supplier<AttachmentType<Boolean>> CORRUPTED = ATTACHMENTS.register(
            "corrupted",
            () -> AttachmentType.builder(() -> false)
                    .serialize(Codec.BOOL)
                    .build());

    /** Animal de compagnie corrompu. */
    public static final Supplier<AttachmentType<Boolean>> CORRUPTED_PET = ATTACHMENTS.register(
            "corrupted_pet",
            () -> AttachmentType.builder(() -> false)
                    .serialize(Codec.BOOL)
                    .build());

    /** Les goals d'IA de corruption ont déjà été ajoutés (non persistant). */
    public static final Supplier<AttachmentType<Boolean>> CORRUPTION_GOALS = ATTACHMENTS.register(
            "corruption_goals",
            () -> AttachmentType.builder(() -> false).build());

    /** Tick de fin de colère, non persistant. */
    public static final Supplier<AttachmentType<Long>> PROVOKED_UNTIL = ATTACHMENTS.register(
            "provoked_until",
            () -> AttachmentType.builder(() -> 0L).build());

    /**
     * Must run once from the mod constructor, before the registration events fire; each call adds
     * that register's own listener to the bus, and an entry whose register is left out here is
     * never registered, so its get() fails.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
        SOUNDS.register(modBus);
        ATTACHMENTS.register(modBus);
    }
}
