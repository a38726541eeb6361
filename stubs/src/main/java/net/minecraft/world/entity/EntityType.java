// Stand-in for Minecraft 1.21.1 (not the real game): an entity kind with its size and default attributes.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

/**
 * Each constant registers itself in BY_ID as it is built. Living types carry their default
 * attributes on the type itself. In vanilla, NeoForge keeps these defaults apart from the type,
 * and the living defaults there also include armor, gravity and more.
 */
public final class EntityType<T extends Entity> {
    /** Every type, by id; living ones carry default attributes. */
    public static final Map<ResourceLocation, EntityType<?>> BY_ID = new HashMap<>();

    public static final EntityType<Player> PLAYER = living("player", null, 0.6F, 1.8F, 20, 1.0, 0.1);
    public static final EntityType<Zombie> ZOMBIE = living("zombie", Zombie::new, 0.6F, 1.95F, 20, 3.0, 0.23);
    public static final EntityType<Creeper> CREEPER = living("creeper", Creeper::new, 0.6F, 1.7F, 20, -1, 0.25);
    public static final EntityType<Vex> VEX = living("vex", Vex::new, 0.4F, 0.8F, 14, 4.0, 0.3);
    public static final EntityType<Warden> WARDEN = living("warden", Warden::new, 0.9F, 2.9F, 500, 30.0, 0.3);
    public static final EntityType<WitherBoss> WITHER = living("wither", WitherBoss::new, 0.9F, 3.5F, 300, -1, 0.6);
    public static final EntityType<Cow> COW = living("cow", Cow::new, 0.9F, 1.4F, 10, -1, 0.2);
    public static final EntityType<Wolf> WOLF = living("wolf", Wolf::new, 0.6F, 0.85F, 8, 4.0, 0.3);
    public static final EntityType<IronGolem> IRON_GOLEM = living("iron_golem", IronGolem::new, 1.4F, 2.7F, 100, 15.0, 0.25);
    public static final EntityType<ArmorStand> ARMOR_STAND = living("armor_stand", ArmorStand::new, 0.5F, 1.975F, 20, -1, 0);
    public static final EntityType<Arrow> ARROW = of("arrow", Arrow::new, 0.5F, 0.5F, null);
    public static final EntityType<ItemEntity> ITEM = of("item", ItemEntity::new, 0.25F, 0.25F, null);

    private final ResourceLocation id;
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final EntityDimensions dimensions;
    /** Default attribute values, null for entities that are not living. */
    public final Map<Holder<Attribute>, Double> attributes;

    private EntityType(ResourceLocation id, BiFunction<EntityType<T>, Level, T> factory, EntityDimensions dimensions,
                       Map<Holder<Attribute>, Double> attributes) {
        this.id = id;
        this.factory = factory;
        this.dimensions = dimensions;
        this.attributes = attributes;
    }

    private static <T extends Entity> EntityType<T> of(String name, BiFunction<EntityType<T>, Level, T> factory,
                                                        float width, float height, Map<Holder<Attribute>, Double> attributes) {
        EntityType<T> type = new EntityType<>(ResourceLocation.withDefaultNamespace(name), factory,
                EntityDimensions.scalable(width, height), attributes);
        BY_ID.put(type.id, type);
        return type;
    }

    /** A negative damage leaves attack damage out, as vanilla does for passive mobs and creepers. */
    private static <T extends LivingEntity> EntityType<T> living(String name, BiFunction<EntityType<T>, Level, T> factory,
                                                                  float width, float height, double health,
                                                                  double damage, double speed) {
        Map<Holder<Attribute>, Double> attributes = new HashMap<>(Map.of(Attributes.MAX_HEALTH, health,
                Attributes.MOVEMENT_SPEED, speed, Attributes.KNOCKBACK_RESISTANCE, 0.0, Attributes.JUMP_STRENGTH, 0.42));
        if (damage >= 0) attributes.put(Attributes.ATTACK_DAMAGE, damage);
        return of(name, factory, width, height, attributes);
    }

    public static List<EntityType<? extends LivingEntity>> livingTypes() {
        List<EntityType<? extends LivingEntity>> types = new ArrayList<>();
        for (EntityType<?> type : BY_ID.values()) {
            if (type.attributes != null) {
                @SuppressWarnings("unchecked")
                EntityType<? extends LivingEntity> living = (EntityType<? extends LivingEntity>) type;
                types.add(living);
            }
        }
        return types;
    }

    public T create(Level level) {
        // PLAYER has no factory, so create throws NullPointerException here, whereas vanilla's
        // player type returns null.
        return factory.apply(this, level);
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        return tag.contains(id);
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
