// Stand-in for the host (Minecraft + NeoForge, not the real ones): boots the mod once as the loader
// would, then makes a small world (the same flat ground in the overworld and the nether) with one
// logged-in player and its client; the launcher and the tests both start here.
package standin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
    public static final String[] MOD = {"com.prinono.PrinoNo", "com.prinono.client.PrinoNoClient",
            "com.prinono.sculk.SculkDive#beforeMovement", "com.prinono.sculk.Corruption#isCorrupted"};
    public static IEventBus modBus;
    public static ModContainer container;
    public static final List<KeyMapping> KEYS = new ArrayList<>();
    public static final Map<ResourceLocation, LayeredDraw.Layer> GUI_LAYERS = new LinkedHashMap<>();
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemLike>> TABS = new LinkedHashMap<>();

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final Minecraft minecraft = Minecraft.getInstance();
    public ServerPlayer player;

    /** Boots the mod (once per run), then a flat world and a logged-in player with its client. */
    public Host(String... args) throws ReflectiveOperationException {
        boot(args.length > 0 ? args : MOD);
        // NeoForge posts this when the server builds its command set; here each new Host posts it
        // again on the shared game bus.
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        for (ServerLevel ground : List.of(level, server.getLevel(Level.NETHER))) for (int x = -12; x <= 12; x++) for (int z = -12; z <= 12; z++) {
            ground.setBlockAndUpdate(new BlockPos(x, 60, z), Blocks.STONE.defaultBlockState());
            for (int y = 61; y <= 62; y++) ground.setBlockAndUpdate(new BlockPos(x, y, z), Blocks.DIRT.defaultBlockState());
            Block top = x >= 8 ? Blocks.OAK_PLANKS : z >= 8 ? Blocks.SAND : Blocks.GRASS_BLOCK;
            ground.setBlockAndUpdate(new BlockPos(x, 63, z), top.defaultBlockState());
        }
        minecraft.level = new ClientLevel(level.dimension());
        minecraft.screen = null;
        player = new ServerPlayer(server, level, "Steve");
        player.setPos(0.5, 64, 0.5);
        LocalPlayer client = new LocalPlayer(minecraft.level);
        client.setId(player.getId());
        client.setUUID(player.getUUID());
        client.setPos(0.5, 64, 0.5);
        client.server = player;
        player.client = client;
        minecraft.player = client;
        minecraft.level.addFreshEntity(client);
        server.getPlayerList().placeNewPlayer(player, level);
    }

    private static synchronized void boot(String[] args) throws ReflectiveOperationException {
        if (modBus != null) return;
        modBus = BusBuilder.builder().build();
        container = new ModContainer("prinono");
        for (String arg : args) {
            if (arg.contains("#")) {
                // A mixin's injection point: the stand-in calls the hook where the mixin would, a void
                // one before the player's living tick, a boolean one at the head of IronGolem.canAttackType.
                String[] parts = arg.split("#");
                Method hook = Arrays.stream(Class.forName(parts[0]).getMethods())
                        .filter(method -> method.getName().equals(parts[1])).findFirst().orElseThrow();
                if (hook.getReturnType() == boolean.class) IronGolem.canAttackTypeHead = golem -> (boolean) invoke(hook, golem);
                else Player.beforeLivingTick = p -> invoke(hook, p);
            } else {
                Class.forName(arg).getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            }
        }
        // The real loader fires RegisterEvent once for each registry; here a single post makes
        // every deferred register on the mod bus create its entries.
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new EntityAttributeModificationEvent());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            TABS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).entries);
        }
        modBus.post(new RegisterKeyMappingsEvent(KEYS));
        // Only these two vanilla layers exist here, and they draw marker strings instead of hearts
        // or food; the game has many more layers.
        GUI_LAYERS.put(VanillaGuiLayers.PLAYER_HEALTH, (graphics, delta) -> graphics.strings.add("vanilla hearts"));
        GUI_LAYERS.put(VanillaGuiLayers.FOOD_LEVEL, (graphics, delta) -> graphics.strings.add("vanilla food"));
        modBus.post(new RegisterGuiLayersEvent(GUI_LAYERS));
        // Every living type gets the same generic renderer with an empty model, unlike the game's
        // own renderer for each type.
        for (EntityType<?> type : EntityType.livingTypes()) RENDERERS.put(type, new LivingEntityRenderer<>(new EntityModel<>() {}));
        modBus.post(new EntityRenderersEvent.AddLayers(RENDERERS));
    }

    private static Object invoke(Method hook, Entity entity) {
        try {
            return hook.invoke(null, entity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One game tick: the client (blocks and time follow the server), its move reaches the server, then the
     * server, whose player's health, max health and absorption the client player follows.
     */
    public void tick() {
        LocalPlayer client = minecraft.player;
        // The client copies the server level's blocks and game time directly each tick instead of
        // receiving chunk and time packets.
        minecraft.level.blocks.clear();
        minecraft.level.blocks.putAll(player.level().blocks);
        minecraft.level.setGameTime(level.getGameTime());
        minecraft.tick();
        // The client's position reaches the server by a direct call, not a movement packet.
        player.connection.handleMovePlayer(client.getX(), client.getY(), client.getZ(), client.onGround());
        server.tickServer();
        client.getAttribute(Attributes.MAX_HEALTH).setBaseValue(player.getMaxHealth());
        client.setHealth(player.getHealth());
        client.setAbsorptionAmount(player.getAbsorptionAmount());
    }

    /** Runs a command line as the player, at permission level 2; returns what it was told. */
    public CommandSourceStack command(String line) {
        // Permission level 2 is fixed here, whatever the player's operator level would be.
        CommandSourceStack source = new CommandSourceStack(server, player, 2);
        server.getCommands().performPrefixedCommand(source, line);
        return source;
    }

    public void pressKey(char key) {
        KEYS.stream().filter(mapping -> mapping.getKeyCode() == Character.toUpperCase(key)).forEach(KeyMapping::click);
        tick();
    }

    public GuiGraphics renderHud() {
        GuiGraphics graphics = new GuiGraphics(320, 240);
        GUI_LAYERS.values().forEach(layer -> layer.render(graphics, new net.minecraft.client.DeltaTracker() {}));
        return graphics;
    }

    public void stop() {
        server.stop();
    }
}
