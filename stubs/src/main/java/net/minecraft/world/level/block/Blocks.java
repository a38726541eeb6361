// Stand-in for Minecraft 1.21.1 (not the real game): the vanilla blocks used here.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class Blocks {
    private Blocks() {}

    public static final Block AIR = register("air", new Block(false, true));
    public static final Block STONE = register("stone", new Block(true, false));
    public static final Block DIRT = register("dirt", new Block(true, false));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(true, false));
    public static final Block SAND = register("sand", new Block(true, false));
    public static final Block GRAVEL = register("gravel", new Block(true, false));
    public static final Block BEDROCK = register("bedrock", new Block(true, false));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(true, false));
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(true, false));
    /**
     * Short grass, sculk catalyst, sculk sensor and sculk shrieker are plain Block here, while the
     * game gives each its own Block subclass, so a check for those subclasses cannot match them.
     */
    public static final Block SHORT_GRASS = register("short_grass", new Block(false, true));
    public static final Block WATER = register("water", new LiquidBlock());
    public static final Block LAVA = register("lava", new LiquidBlock());
    public static final Block SCULK = register("sculk", new Block(true, false));
    public static final Block SCULK_VEIN = register("sculk_vein", new Block(false, true));
    public static final Block SCULK_CATALYST = register("sculk_catalyst", new Block(true, false));
    public static final Block SCULK_SENSOR = register("sculk_sensor", new Block(true, false));
    public static final Block SCULK_SHRIEKER = register("sculk_shrieker", new Block(true, false));
    public static final Block CAKE = register("cake", new CakeBlock());
    public static final Block CANDLE_CAKE = register("candle_cake", new CandleCakeBlock());

    private static Block register(String name, Block block) {
        block.id = ResourceLocation.withDefaultNamespace(name);
        return BuiltInRegistries.register(Registries.BLOCK.location(), block.id, block);
    }
}
