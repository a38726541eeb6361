// Stand-in for Minecraft 1.21.1 (not the real game): a player's hunger and saturation.
package net.minecraft.world.food;

/**
 * There is no exhaustion or tick here, so hunger changes only through eat and the setters.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturation = 5.0F;

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }
    public float getSaturationLevel() { return saturation; }
    public void setSaturation(float saturation) { this.saturation = saturation; }
    public boolean needsFood() { return foodLevel < 20; }

    public void eat(FoodProperties food) {
        foodLevel = Math.min(20, foodLevel + food.nutrition());
        saturation = Math.min(foodLevel, saturation + food.saturation());
    }
}
