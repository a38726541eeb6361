// Stand-in for Minecraft 1.21.1 (not the real game): an item type; food is eaten when its use ends.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Item asItem() { return this; }
    public int getMaxStackSize() { return properties.maxStackSize; }
    public Rarity getRarity() { return properties.rarity; }
    /**
     * This reads the item's own properties and ignores the stack, whose components decide food in
     * the real game.
     */
    public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) { return properties.food; }

    /** Food: the player eats it (hunger, saturation) and the stack loses one. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = getFoodProperties(stack, entity);
        if (food == null) return stack;
        if (entity instanceof Player player) player.getFoodData().eat(food);
        level.gameEvent(entity, "eat", entity.position());
        // The stack shrinks even for creative players, whom the real game spares.
        stack.shrink(1);
        return stack;
    }

    public static class Properties {
        private Rarity rarity = Rarity.COMMON;
        private int maxStackSize = 64;
        private FoodProperties food;

        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }
        public Properties stacksTo(int max) { maxStackSize = max; return this; }
        public Properties food(FoodProperties food) { this.food = food; return this; }
    }
}
