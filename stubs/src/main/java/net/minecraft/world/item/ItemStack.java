// Stand-in for Minecraft 1.21.1 (not the real game): a count of one item.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /**
     * This returns null for an empty stack, where the real game returns air.
     */
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public void shrink(int amount) { count -= amount; }
    public boolean is(Item other) { return item == other; }
    public FoodProperties getFoodProperties(LivingEntity entity) {
        return isEmpty() ? null : item.getFoodProperties(this, entity);
    }
}
