// Stand-in for Minecraft 1.21.1 (not the real game): a living entity: health, attributes, effects,
// equipment and item use; damage, death, healing, effects and falls post their NeoForge events.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    public float xxa, zza;
    private float health;
    private float absorption;
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    public LivingEntity lastHurtByMob, lastHurtMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        type.attributes.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        health = getMaxHealth();
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Mth.clamp(health, 0.0F, getMaxHealth()); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getAbsorptionAmount() { return absorption; }
    public void setAbsorptionAmount(float amount) { absorption = amount; }
    @Override public boolean isAlive() { return super.isAlive() && health > 0; }
    public boolean isFallFlying() { return false; }
    public boolean isSleeping() { return false; }
    /**
     * Always true here, whereas vanilla traces a ray between the two entities.
     */
    public boolean hasLineOfSight(Entity other) { return true; }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public int getExperienceReward(ServerLevel level, Entity killer) { return 0; }
    public boolean isControlledByLocalInstance() { return !level().isClientSide(); }
    /** Checked by the targeting goals before a target is taken. */
    public boolean canAttackType(EntityType<?> type) { return true; }

    public double getAttributeValue(Holder<Attribute> attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance == null ? 0.0 : instance.getValue();
    }

    /** Lets listeners cancel or change the damage, then takes it; death posts LivingDeathEvent. */
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || !isAlive()) return false;
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled()) return false;
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            attacker.lastHurtMob = this;
        }
        level().gameEvent(source.getEntity(), "entity_damage", position());
        // Damage comes straight off health here: absorption is not used up, armor does not reduce
        // it, and there are no invulnerability ticks after a hit as in vanilla.
        setHealth(health - event.getAmount());
        if (health <= 0 && !NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) die();
        return true;
    }

    protected void die() {
        // The entity is removed at once, whereas vanilla keeps a dead mob for its 20-tick death
        // animation first.
        discard();
    }

    public void heal(float amount) {
        LivingHealEvent event = NeoForge.EVENT_BUS.post(new LivingHealEvent(this, amount));
        // Heals even at zero health, whereas vanilla heals only while health is above zero.
        if (!event.isCanceled()) setHealth(health + event.getAmount());
    }

    public boolean addEffect(MobEffectInstance effect, Entity source) {
        MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, effect, source);
        if (NeoForge.EVENT_BUS.post(event).getResult() == MobEffectEvent.Applicable.Result.DO_NOT_APPLY) return false;
        // A new instance replaces any of the same effect, whereas vanilla merges them.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean startUsingItem(ItemStack stack) {
        // Every item takes a fixed 32 ticks here, not the item's own use duration.
        LivingEntityUseItemEvent.Start event = new LivingEntityUseItemEvent.Start(this, stack, 32);
        if (NeoForge.EVENT_BUS.post(event).isCanceled()) return false;
        useItem = stack;
        useItemRemaining = event.getDuration();
        return true;
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    @Override
    public boolean causeFallDamage(float distance, float multiplier) {
        LivingFallEvent event = NeoForge.EVENT_BUS.post(new LivingFallEvent(this, distance, multiplier));
        if (event.isCanceled()) return false;
        // The 3-block safe distance is fixed, whereas vanilla takes it from the safe fall distance
        // attribute.
        int damage = Mth.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        return damage > 0 && hurt(damageSources().fall(), damage);
    }

    @Override
    public void tick() {
        super.tick();
        // Health follows a lowered maximum.
        if (health > getMaxHealth()) setHealth(getMaxHealth());
        if (!level().isClientSide() && !noPhysics
                && level().getBlockState(BlockPos.containing(getEyePosition())).getBlock().isSolid()) {
            hurt(damageSources().inWall(), 1.0F);
        }
        if (!useItem.isEmpty() && --useItemRemaining <= 0) {
            ItemStack used = useItem;
            useItem = ItemStack.EMPTY;
            if (!level().isClientSide()) used.getItem().finishUsingItem(used, level(), this);
        }
        aiStep();
    }

    protected void aiStep() {
        if (isControlledByLocalInstance()) move(getDeltaMovement());
    }
}
