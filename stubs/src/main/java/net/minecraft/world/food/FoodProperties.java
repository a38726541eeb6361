// Stand-in for Minecraft 1.21.1 (not the real game): what a food gives when eaten.
package net.minecraft.world.food;

/**
 * This record lacks the real one's eating time, leftover item and effects.
 */
public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean alwaysEdible;

        public Builder nutrition(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder saturationModifier(float modifier) { saturationModifier = modifier; return this; }
        public Builder alwaysEdible() { alwaysEdible = true; return this; }

        public FoodProperties build() {
            return new FoodProperties(nutrition, nutrition * saturationModifier * 2.0F, alwaysEdible);
        }
    }
}
