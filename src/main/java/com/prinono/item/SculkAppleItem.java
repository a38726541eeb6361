package com.prinono.item;

import com.prinono.sculk.SculkState;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Pomme de sculk : la manger transforme le joueur en Monstre de Corruption.
 */
public class SculkAppleItem extends Item {
    /** Always edible, so a full player and a monster (who may eat nothing else) can eat it. */
    public static final FoodProperties FOOD = new FoodProperties.Builder()
            .nutrition(4)
            .saturationModifier(1.2F)
            .alwaysEdible()
            .build();

    public SculkAppleItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.finishUsingItem(stack, level, entity);
        if (entity instanceof ServerPlayer player && !SculkState.isMonster(player)) {
            SculkState.transform(player);
        }
        return result;
    }
}
