// Stand-in for the host (not the real game): the start. Boots the mod through Host, then reads typed
// actions from standard input as a player would act in the game (see README).
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws Exception {
        Host host = new Host(args);
        Items.BREAD.getClass();
        System.out.println("Booted; player " + host.player.name + " (id " + host.player.getId() + ") at 0 64 0. Type 'quit' to stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                if (line.startsWith("/")) host.command(line).messages.forEach(m -> System.out.println("> " + m.getString()));
                else if (words[0].equals("key")) host.pressKey(words[1].charAt(0));
                else if (words[0].equals("eat")) eat(host, words[1]);
                else if (words[0].equals("spawn")) spawn(host, words);
                else if (words[0].equals("hit")) host.player.attack(host.player.level().getEntity(Integer.parseInt(words[1])));
                else if (words[0].equals("tick")) for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) host.tick();
                else if (words[0].equals("status")) status(host);
                else if (words[0].equals("config")) config(words);
                else if (words[0].equals("place")) host.player.level().setBlockAndUpdate(pos(words, 2),
                        ((Block) BuiltInRegistries.get(Registries.BLOCK.location(), ResourceLocation.parse(words[1]))).defaultBlockState());
                else if (words[0].equals("use")) System.out.println(host.player.useItemOn(pos(words, 1)) ? "Used" : "Refused");
                else if (words[0].equals("tame")) System.out.println(((TamableAnimal) host.player.level().getEntity(Integer.parseInt(words[1]))).tame(host.player) ? "Tamed" : "Not tamed");
                else if (words[0].equals("tp")) host.player.connection.teleport(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), 0, 0);
                else if (words[0].equals("respawn")) {
                    // respawn hands back a new player object, so host.player is replaced and every
                    // later action works on it.
                    host.player = host.server.getPlayerList().respawn(host.player, false);
                    host.player.connection.teleport(0.5, 64, 0.5, 0, 0);
                }
                else if (words[0].equals("travel")) host.player.changeDimension(host.server.getLevel(host.player.level() == host.level ? Level.NETHER : Level.OVERWORLD));
                else if (words[0].equals("relog")) relog(host);
                else if (words[0].equals("difficulty")) host.player.level().difficulty = Difficulty.valueOf(words[1].toUpperCase());
                else if (words[0].equals("quit")) break;
                else if (!line.isBlank()) System.out.println("Unknown action: " + line);
            } catch (RuntimeException e) {
                System.out.println("Failed: " + e);
            }
        }
        host.stop();
        System.out.println("Server stopped.");
    }

    private static BlockPos pos(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    /** Logout (the client leaves too), then login again. */
    private static void relog(Host host) {
        host.server.getPlayerList().remove(host.player);
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(host.minecraft.player));
        host.server.getPlayerList().placeNewPlayer(host.player, host.player.serverLevel());
    }

    /** Opens the mod's config screen as the mods list does and lists its values, or sets one. */
    @SuppressWarnings("unchecked")
    private static void config(String[] words) {
        Screen screen = Host.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(Host.container, null);
        Map<String, ModConfigSpec.ConfigValue<?>> values = new LinkedHashMap<>();
        for (ModConfig config : ((ConfigurationScreen) screen).getMod().configs) values.putAll(config.getSpec().getValues());
        if (words.length < 3) {
            System.out.println("Config screen " + screen.getTitle().getString());
            values.values().forEach(value -> System.out.println("  " + value.getPath() + " = " + value.get() + " " + range(value)));
            return;
        }
        ModConfigSpec.ConfigValue<Object> value = (ModConfigSpec.ConfigValue<Object>) values.get(words[1]);
        if (value == null) throw new IllegalArgumentException("no config value " + words[1]);
        // The default value's type picks the parse: with an Integer default, "abc" stays the
        // String "abc" and inRange then judges it; with a Boolean default, only "true" or "false"
        // become Booleans.
        Object parsed = parse(value.getDefault(), words[2]);
        if (!value.inRange(parsed)) {
            System.out.println("Refused: " + words[1] + " takes " + range(value));
            return;
        }
        value.set(parsed);
        System.out.println("Set " + words[1] + " = " + parsed);
    }

    private static String range(ModConfigSpec.ConfigValue<?> value) {
        return value.getMin() == null ? "true/false" : "[" + value.getMin() + ", " + value.getMax() + "]";
    }

    /** The text as the value's type, or as itself when it is not one. */
    private static Object parse(Object type, String text) {
        try {
            if (type instanceof Integer) return Integer.valueOf(text);
            if (type instanceof Double) return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return text;
        }
        return text.equals("true") || text.equals("false") ? Boolean.valueOf(text) : text;
    }

    private static void eat(Host host, String id) {
        Item item = (Item) BuiltInRegistries.get(Registries.ITEM.location(), ResourceLocation.parse(id));
        if (item == null) throw new IllegalArgumentException("no item " + id);
        // Two items are held so one should remain after a bite, printed as "1 left in hand".
        ItemStack stack = new ItemStack(item, 2);
        host.player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        if (!host.player.startUsingItem(stack)) {
            System.out.println("Refused: cannot start eating " + id);
            return;
        }
        while (host.player.isUsingItem()) host.tick();
        System.out.println("Ate " + id + "; " + stack.getCount() + " left in hand");
    }

    private static void spawn(Host host, String[] words) {
        EntityType<?> type = EntityType.BY_ID.get(ResourceLocation.parse(words[1]));
        Entity entity = type.create(host.player.level());
        // The offsets are read only when both are given: "spawn id 5" still uses 3 and 0, so the
        // entity lands three blocks east of the player at height 64.
        double dx = words.length > 3 ? Double.parseDouble(words[2]) : 3, dz = words.length > 3 ? Double.parseDouble(words[3]) : 0;
        entity.setPos(host.player.getX() + dx, 64, host.player.getZ() + dz);
        host.player.level().addFreshEntity(entity);
        System.out.println("Spawned " + type + " as entity " + entity.getId());
    }

    private static void status(Host host) {
        var p = host.player;
        System.out.printf("Player %s in %s at %.1f %.1f %.1f: health %.1f/%.1f, food %d (saturation %.1f), attack %.1f, knockback %.2f, knockback resistance %.2f, pose %s, noPhysics %s, invisible %s%n",
                p.name, p.level().dimension().location(), p.getX(), p.getY(), p.getZ(), p.getHealth(), p.getMaxHealth(), p.getFoodData().getFoodLevel(),
                p.getFoodData().getSaturationLevel(), p.getAttributeValue(Attributes.ATTACK_DAMAGE),
                p.getAttributeValue(Attributes.ATTACK_KNOCKBACK), p.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE),
                p.getPose(), p.noPhysics, p.isInvisible());
        System.out.println("  data: " + data(p));
        PacketDistributor.DELIVERED.stream().filter(m -> m.toString().contains("entityId=" + p.getId() + ","))
                .reduce((a, b) -> b).ifPresent(m -> System.out.println("  client sees: " + m));
        for (Entity e : p.level().getEntities()) {
            if (e == p) continue;
            System.out.printf("  entity %d %s at %.1f %.1f %.1f%s %s%n", e.getId(), e.getType(), e.getX(), e.getY(), e.getZ(),
                    e instanceof LivingEntity l ? String.format(" health %.1f/%.1f", l.getHealth(), l.getMaxHealth()) : "", data(e));
        }
        long sculk = p.level().blocks.values().stream().filter(s -> s.is(Blocks.SCULK) || s.is(Blocks.SCULK_VEIN)).count();
        System.out.println("  sculk blocks: " + sculk);
        p.messages.forEach(m -> System.out.println("  shown: " + m.getString()));
        p.messages.clear();
        host.minecraft.player.messages.forEach(m -> System.out.println("  client shown: " + m.getString()));
        host.minecraft.player.messages.clear();
        GuiGraphics hud = host.renderHud();
        Map<ResourceLocation, Long> sprites = hud.sprites.stream().collect(Collectors.groupingBy(sprite -> sprite, LinkedHashMap::new, Collectors.counting()));
        System.out.println("  hud: sprites " + sprites + ", strings " + hud.strings + "; camera " + host.minecraft.options.getCameraType());
    }

    /** The entity's mod data (attachments) that is set. */
    private static String data(Entity entity) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<ResourceLocation, Object> entry
                : BuiltInRegistries.ENTRIES.getOrDefault(NeoForgeRegistries.ATTACHMENT_TYPES.location(), Map.of()).entrySet()) {
            AttachmentType<?> type = (AttachmentType<?>) entry.getValue();
            if (entity.hasData(() -> type)) text.append(entry.getKey().getPath()).append('=').append(entity.getData(() -> type)).append(' ');
        }
        return text.toString().trim();
    }
}
