// Stand-in for Minecraft 1.21.1 (not the real game): the few vanilla items a world here uses,
// registered under their ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;

public final class Items {
    private Items() {}

    public static final Item BREAD = register("bread",
            new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(0.6F).build())));
    /**
     * This helmet has no durability or armour material, unlike the real iron helmet.
     */
    public static final Item IRON_HELMET = register("iron_helmet", new ArmorItem(EquipmentSlot.HEAD, new Item.Properties().stacksTo(1)));
    /**
     * This is a plain item, while the real one is a block item.
     */
    public static final Item CARVED_PUMPKIN = register("carved_pumpkin", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        return BuiltInRegistries.register(Registries.ITEM.location(), ResourceLocation.withDefaultNamespace(name), item);
    }
}
