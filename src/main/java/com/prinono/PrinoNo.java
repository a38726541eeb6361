/*
 * Entry point of the mod, built once by NeoForge with the mod event bus and the mod's container,
 * which wires registries, network setup, creative tab filling and attribute defaults onto the mod
 * bus, the common config, and gameplay handlers and the sculk command onto the game bus.
 */
package com.prinono;

import com.mojang.logging.LogUtils;
import com.prinono.command.SculkCommand;
import com.prinono.network.ModNetwork;
import com.prinono.sculk.SculkEvents;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;

import org.slf4j.Logger;

/**
 * Point d'entrée du mod Monstre de Corruption.
 */
@Mod(PrinoNo.MODID)
public class PrinoNo {
    public static final String MODID = "prinono";
    public static final Logger LOGGER = LogUtils.getLogger();

    public PrinoNo(IEventBus modBus, ModContainer container) {
        ModRegistries.register(modBus);
        modBus.addListener(ModNetwork::register);
        modBus.addListener(PrinoNo::addToCreativeTabs);
        modBus.addListener(PrinoNo::addAttackAttributes);

        // Registered as COMMON, so the same file applies on both client and server; the
        // SculkConfig values hold nothing usable until this file has loaded.
        container.registerConfig(ModConfig.Type.COMMON, SculkConfig.SPEC);

        SculkEvents.register(NeoForge.EVENT_BUS);
        NeoForge.EVENT_BUS.addListener(SculkCommand::register);
    }

    /**
     * For example id("ink_move") gives prinono:ink_move.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    private static void addAttackAttributes(EntityAttributeModificationEvent event) {
        // Donne ATTACK_DAMAGE et ATTACK_KNOCKBACK à toute entité qui n'en a pas.
        for (EntityType<? extends LivingEntity> type : event.getTypes()) {
            // The has() checks keep any value a type already defines, so a mob's own attack damage
            // is never overwritten; every other living type gets 2.0 damage and no extra
            // knockback.
            if (!event.has(type, Attributes.ATTACK_DAMAGE)) {
                event.add(type, Attributes.ATTACK_DAMAGE, 2.0);
            }
            if (!event.has(type, Attributes.ATTACK_KNOCKBACK)) {
                event.add(type, Attributes.ATTACK_KNOCKBACK, 0.0);
            }
        }
    }

    private static void addToCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Only the food and drinks tab gets the apple; every other tab passes through unchanged.
        if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            event.accept(ModRegistries.SCULK_APPLE.get());
        }
    }
}
