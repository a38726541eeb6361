package com.prinono.sculk;

import com.prinono.ModRegistries;
import com.prinono.SculkConfig;
import com.prinono.PrinoNo;
import com.prinono.client.ClientSculkData;
import com.prinono.network.CorruptedPayload;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.ShriekParticleOption;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedCrossbowAttackGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Shared state and behaviour of corrupted mobs: the data flags and stat buff,
 * the combat goals, prey targeting, pet taming, death handling and the
 * creeper blast.
 */
public final class Corruption {

    private Corruption() {}

    // ── Attachment queries ───────────────────────────────────────────────────
    //
    // Players count as corrupted when they are monsters; on the client mobs are
    // looked up in the synced set, on the server their attachment is read.

    public static boolean isCorrupted(Entity entity) {
        if (entity == null) return false;
        if (entity instanceof Player player) return SculkState.isMonster(player);
        // The client has no attachment data for mobs, so it reads the id set that CorruptedPayload
        // fills.
        if (entity.level().isClientSide) return ClientSculkData.isCorrupted(entity.getId());
        // hasData is checked first so that reading never creates a default attachment on an
        // uncorrupted entity.
        return entity.hasData(ModRegistries.CORRUPTED) && entity.getData(ModRegistries.CORRUPTED);
    }

    public static boolean canBeCorrupted(Entity entity) {
        return entity instanceof PathfinderMob mob
                && mob.isAlive()
                && !isCorrupted(mob)
                && !(mob instanceof Warden)
                && !mob.getType().is(Tags.EntityTypes.BOSSES);
    }

    // ── Applying corruption ──────────────────────────────────────────────────

    /** A corrupted mob: tougher, harder, faster, and marked in the synced set. */
    public static void corrupt(PathfinderMob mob) {
        corrupt(mob, false);
    }

    /**
     * @param asPet whether the mob serves its monster owner instead of hunting
     *              the living.
     */
    public static void corrupt(PathfinderMob mob, boolean asPet) {
        // Only the server changes corruption; the client learns of it through the payload sent at
        // the end. An already corrupted mob is left alone, so the pet flag is never overwritten
        // here.
        if (!(mob.level() instanceof ServerLevel level) || isCorrupted(mob)) return;

        mob.setData(ModRegistries.CORRUPTED, true);
        mob.setData(ModRegistries.CORRUPTED_PET, asPet);
        applyStats(mob);
        // Health is refilled after the modifiers are applied, so the mob starts at the raised
        // maximum.
        mob.setHealth(mob.getMaxHealth());
        mob.setTarget(null);
        setupGoals(mob);

        level.playSound(null, mob.getX(), mob.getY(), mob.getZ(),
                SoundEvents.SCULK_CATALYST_BLOOM, SoundSource.HOSTILE, 1.2f, 0.7f);
        level.sendParticles(ParticleTypes.SCULK_SOUL,
                mob.getX(), mob.getY() + mob.getBbHeight() * 0.6, mob.getZ(),
                12, mob.getBbWidth() * 0.5, mob.getBbHeight() * 0.4, mob.getBbWidth() * 0.5, 0.03);
        level.sendParticles(ParticleTypes.SCULK_CHARGE_POP,
                mob.getX(), mob.getY() + 0.2, mob.getZ(),
                20, mob.getBbWidth(), 0.1, mob.getBbWidth(), 0.02);

        PacketDistributor.sendToPlayersTrackingEntity(mob, new CorruptedPayload(mob.getId(), true));
    }

    /** Ids of the stat modifiers given to a corrupted mob. */
    private static final ResourceLocation HEALTH_MODIFIER = PrinoNo.id("corrupted_health");
    private static final ResourceLocation DAMAGE_MODIFIER = PrinoNo.id("corrupted_damage");
    private static final ResourceLocation SPEED_MODIFIER = PrinoNo.id("corrupted_speed");

    /**
     * Adds permanent health, damage and speed modifiers. A modifier the mob
     * already has is left as it is.
     */
    private static void applyStats(PathfinderMob mob) {
        // The config gives a total multiplier, and ADD_MULTIPLIED_BASE adds a fraction of the base
        // value. For example, 2.0 becomes +1.0, which doubles the base health, while 1.0 becomes 0
        // and adds nothing.
        double healthBonus = SculkConfig.CORRUPTED_HEALTH_MULTIPLIER.get() - 1.0;
        setModifier(mob, Attributes.MAX_HEALTH, HEALTH_MODIFIER, healthBonus,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        setModifier(mob, Attributes.ATTACK_DAMAGE, DAMAGE_MODIFIER, 2.0,
                AttributeModifier.Operation.ADD_VALUE);
        setModifier(mob, Attributes.MOVEMENT_SPEED, SPEED_MODIFIER, 0.15,
                AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
    }

    private static void setModifier(Mob mob, Holder<Attribute> attribute, ResourceLocation id,
                                     double amount, AttributeModifier.Operation operation) {
        var instance = mob.getAttribute(attribute);
        // Nothing is added when the amount is zero. When the modifier id is already present, the
        // existing modifier stays and its amount is not updated, so re-corrupting never stacks
        // bonuses.
        if (instance == null || amount == 0.0 || instance.getModifier(id) != null) return;
        instance.addPermanentModifier(new AttributeModifier(id, amount, operation));
    }

    /**
     * Gives a corrupted mob its combat goals: a hunter attacks whoever hurts it
     * and hunts uncorrupted prey, a pet fights for its owner. Runs only once per
     * mob unless the goals flag is cleared.
     */
    public static void setupGoals(PathfinderMob mob) {
        // The flag keeps goals from being added twice when this runs again, for example on reload
        // or on a second corrupt call.
        if (mob.getData(ModRegistries.CORRUPTION_GOALS)) return;
        mob.setData(ModRegistries.CORRUPTION_GOALS, true);

        boolean pet = isPet(mob);

        // Shed the vanilla flight and food-bait goals: they'd outrank the hunt.
        mob.goalSelector.removeAllGoals(goal ->
                goal instanceof PanicGoal
                        || goal instanceof AvoidEntityGoal
                        || (!pet && goal instanceof TemptGoal));

        // A mob needs a melee goal unless it already attacks its own way
        // (hostile or ranged mobs, or mobs with an attack goal); a pet's ranks lower.
        if (!hasOwnAttack(mob)) {
            // A pet's melee goal sits at priority 3 rather than 1, so sitting and following goals
            // at a higher priority win over it.
            mob.goalSelector.addGoal(pet ? 3 : 1, new MeleeAttackGoal(mob, 1.25, true));
        }

        if (pet) {
            // Fight for your owner: adopt the owner's targets, protect the owner.
            if (mob instanceof TamableAnimal tamable) {
                // OwnerHurtTargetGoal is used as the marker: a mob that already has it, such as a
                // tamed wolf, keeps its own owner goals instead of getting duplicates.
                boolean already = mob.targetSelector.getAvailableGoals().stream()
                        .anyMatch(wrapped -> wrapped.getGoal() instanceof OwnerHurtTargetGoal);
                if (!already) {
                    mob.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(tamable));
                    mob.targetSelector.addGoal(2, new OwnerHurtTargetGoal(tamable));
                }
            }
            // A pet stops here and gets neither the retaliation goal nor the prey hunt below.
            return;
        }

        // Fight if struck
        mob.targetSelector.addGoal(1, new HurtByTargetGoal(mob));
        // Hunt every uncorrupted, living prey in sight.
        mob.targetSelector.addGoal(2, new HuntUncorruptedGoal(mob));
    }

    public static boolean isPet(Entity entity) {
        return entity.hasData(ModRegistries.CORRUPTED_PET) && entity.getData(ModRegistries.CORRUPTED_PET);
    }

    /** Makes the mob a monster's pet, corrupting it first if it isn't yet. */
    public static void tamedByMonster(PathfinderMob mob) {
        if (!isCorrupted(mob)) {
            corrupt(mob, true);
            return;
        }
        if (isPet(mob)) return;

        mob.setData(ModRegistries.CORRUPTED_PET, true);
        // Stop the hunt and rebuild the goals for a pet.
        mob.targetSelector.removeAllGoals(goal -> goal instanceof HuntUncorruptedGoal);
        mob.setTarget(null);
        // The goals flag must be cleared, or setupGoals returns at once and the pet never gets its
        // owner goals. The hunt goal is removed by hand because setupGoals only adds goals and
        // never strips target goals.
        mob.setData(ModRegistries.CORRUPTION_GOALS, false);
        setupGoals(mob);
    }

    private static final class HuntUncorruptedGoal extends NearestAttackableTargetGoal<LivingEntity> {
        HuntUncorruptedGoal(PathfinderMob mob) {
            // The target is re-checked every 10 ticks on average, and it must be visible. isPrey
            // is the same filter that tick uses to drop targets, so the hunt and the drop rule
            // agree.
            super(mob, LivingEntity.class, 10, true, false, target -> isPrey(mob, target));
        }
    }

    /** Whether the mob attacks on its own terms and needs no melee goal. */
    private static boolean hasOwnAttack(PathfinderMob mob) {
        // Hostile and ranged mobs are assumed to have attack goals of their own, so they get no
        // extra melee goal.
        if (mob instanceof Enemy || mob instanceof RangedAttackMob) return true;
        return mob.goalSelector.getAvailableGoals().stream().anyMatch(wrapped -> {
            var goal = wrapped.getGoal();
            return goal instanceof MeleeAttackGoal
                    || goal instanceof RangedAttackGoal
                    || goal instanceof RangedBowAttackGoal
                    || goal instanceof RangedCrossbowAttackGoal;
        });
    }

    /** May this corrupted mob hunt the given entity? */
    public static boolean isPrey(Mob hunter, LivingEntity target) {
        return target != hunter
                && target.isAlive()
                && !isCorrupted(target)
                && !(target instanceof Warden)
                && !(target instanceof ArmorStand);
    }

    // ── Death ────────────────────────────────────────────────────────────────

    /**
     * Death-time entry point. Returns {@code true} when the victim was revived
     * as a corrupted mob and must not actually die.
     *
     * A victim killed by a corrupted mob may be infected instead of dying; a
     * corrupted mob that dies (players excepted) sets off a death wave.
     */
    public static boolean onDeath(LivingEntity victim, Entity attacker) {
        if (!(victim.level() instanceof ServerLevel level)) return false;

        if (attacker instanceof Mob infector
                && isCorrupted(infector)
                // canBeCorrupted's checks except isAlive(), which is already false here: the dying
                // victim's health is 0.
                && victim instanceof PathfinderMob mob && !isCorrupted(mob) && !(mob instanceof Warden)
                && !mob.getType().is(Tags.EntityTypes.BOSSES)
                && level.getRandom().nextDouble() < SculkConfig.INFECT_CHANCE.get()) {
            // Full revive: undo the fatal hit and any fire for the conversion.
            victim.setHealth(victim.getMaxHealth());
            victim.clearFire();
            corrupt(mob);
            // Returning true tells the caller to cancel the death. The health and fire were reset
            // first so the revived mob does not die again at once.
            return true;
        }

        // A victim that was just infected has returned above, so only corrupted mobs that really
        // die reach the wave. Players are left out even when they count as corrupted monsters.
        if (!(victim instanceof Player) && isCorrupted(victim)) {
            deathWave(level, victim);
        }
        return false;
    }

    /**
     * A dying corrupted mob shrieks, spreads sculk if mob griefing is on, and
     * either corrupts the living around it or strikes them with darkness and
     * magic damage.
     */
    private static void deathWave(ServerLevel level, LivingEntity source) {
        double x = source.getX(), y = source.getY(), z = source.getZ();
        double radius = SculkConfig.DEATH_WAVE_RADIUS.get();
        float damage = SculkConfig.DEATH_WAVE_DAMAGE.get().floatValue();

        level.playSound(null, x, y, z, SoundEvents.SCULK_SHRIEKER_SHRIEK, SoundSource.HOSTILE, 1.3f, 1.2f);
        level.playSound(null, x, y, z, SoundEvents.SCULK_CATALYST_BLOOM, SoundSource.HOSTILE, 1.5f, 0.8f);
        level.sendParticles(new ShriekParticleOption(0), x, y + 0.5, z, 1, 0, 0, 0, 0);
        for (int i = 0; i < 24; i++) {
            // 24 particles are spaced evenly, 15 degrees apart, on a ring at half the wave radius.
            double angle = i * Math.PI * 2 / 24;
            level.sendParticles(ParticleTypes.SCULK_SOUL,
                    x + Math.cos(angle) * radius * 0.5, y + 0.3, z + Math.sin(angle) * radius * 0.5,
                    1, 0, 0.1, 0, 0.02);
        }

        if (level.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING)) {
            SculkDive.corruptArea(level, null, x, y, z, 3);
        }

        // Creative and spectator players are excluded, while survival players can still be struck.
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class,
                source.getBoundingBox().inflate(radius), entity -> entity != source
                        && entity.isAlive()
                        && !isCorrupted(entity)
                        && !(entity instanceof Warden)
                        && !(entity instanceof ArmorStand)
                        && !(entity instanceof Player player && (player.isCreative() || player.isSpectator())))) {
            if (canBeCorrupted(target)
                    && level.getRandom().nextDouble() < SculkConfig.DEATH_WAVE_CORRUPT_CHANCE.get()) {
                // Only mobs that pass canBeCorrupted can reach this branch, so the cast holds. Any
                // target that fails the check or the roll takes 5 seconds of darkness and magic
                // damage instead.
                corrupt((PathfinderMob) target);
            } else {
                target.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 100, 0), source);
                // A configured damage of 0 leaves only the darkness effect.
                if (damage > 0f) target.hurt(level.damageSources().magic(), damage);
            }
        }
    }

    // ── Per-tick aggression + atmosphere ─────────────────────────────────────

    /**
     * Keep a corrupted mob fighting: drop targets that aren't prey, push it to
     * attack the rest, and emit its sculk particles.
     */
    public static void tick(Mob mob) {
        LivingEntity target = mob.getTarget();

        // A sitting pet drops its target.
        if (target != null && mob instanceof TamableAnimal tamable && tamable.isOrderedToSit()) {
            mob.setTarget(null);
            target = null;
        }

        // Corrupted Iron Golems go after the nearest visible uncorrupted Creeper.
        if (target == null && mob instanceof IronGolem golem && mob.tickCount % 10 == 0
                && mob.level() instanceof ServerLevel serverLevel) {
            Creeper nearest = null;
            double nearestDist = Double.MAX_VALUE;
            for (Creeper creeper : serverLevel.getEntitiesOfClass(Creeper.class,
                    golem.getBoundingBox().inflate(16.0),
                    candidate -> candidate.isAlive() && !isCorrupted(candidate) && golem.hasLineOfSight(candidate))) {
                double dist = golem.distanceToSqr(creeper);
                if (dist < nearestDist) {
                    nearestDist = dist;
                    nearest = creeper;
                }
            }
            if (nearest != null) {
                golem.setTarget(nearest);
                target = nearest;
            }
        }

        // This also drops targets that became corrupted or died since they were picked, including
        // targets given by owner goals.
        if (target != null && !isPrey(mob, target)) {
            mob.setTarget(null);
            target = null;
        }
        if (target != null) {
            forceAggression(mob, target);
        }

        if (mob.tickCount % 20 == 0 && mob.level() instanceof ServerLevel level && !mob.isInvisible()) {
            level.sendParticles(ParticleTypes.SCULK_SOUL, mob.getX(), mob.getY() + mob.getBbHeight() * 0.7, mob.getZ(),
                    1, mob.getBbWidth() * 0.4, mob.getBbHeight() * 0.3, mob.getBbWidth() * 0.4, 0.01);
        }
    }

    /**
     * Makes the mob actually pursue its target: neutral mobs get angry at it and
     * brain-driven mobs get it as attack, walk and look target.
     */
    private static void forceAggression(Mob mob, LivingEntity target) {
        // The anger is reset only when the target changes, so the anger timer is not restarted
        // every tick.
        if (mob instanceof NeutralMob neutral && !target.getUUID().equals(neutral.getPersistentAngerTarget())) {
            neutral.setPersistentAngerTarget(target.getUUID());
            neutral.startPersistentAngerTimer();
        }

        Brain<?> brain = mob.getBrain();
        // Only brains that register this memory are written to; setting an unregistered memory
        // would be invalid for that brain.
        if (brain.checkMemory(MemoryModuleType.ATTACK_TARGET, MemoryStatus.REGISTERED)
                && brain.getMemory(MemoryModuleType.ATTACK_TARGET).orElse(null) != target) {
            brain.setMemory(MemoryModuleType.ATTACK_TARGET, target);
        }

        // Mobs that are neither hostile nor neutral are walked to the prey.
        if (!(mob instanceof Enemy) && !(mob instanceof NeutralMob)
                && brain.checkMemory(MemoryModuleType.WALK_TARGET, MemoryStatus.REGISTERED)) {
            brain.setMemory(MemoryModuleType.WALK_TARGET,
                    new WalkTarget(target, 1.25f, 1));
            if (brain.checkMemory(MemoryModuleType.LOOK_TARGET, MemoryStatus.REGISTERED)) {
                brain.setMemory(MemoryModuleType.LOOK_TARGET, new EntityTracker(target, true));
            }
        }
    }

    // ── Creeper special ──────────────────────────────────────────────────────

    /**
     * Spreads sculk over the blast area if mob griefing is on. Corrupted
     * entities are spared by the blast, and mobs that can be corrupted may be
     * corrupted instead of being hit.
     *
     * @param affectedEntities the server detonation list; entities left in it
     *                         are caught by vanilla's blast afterwards.
     */
    public static void creeperBlast(ServerLevel level, Explosion explosion, List<Entity> affectedEntities) {
        Vec3 center = explosion.center();
        // The radius is rounded up and kept at least 1, so a tiny blast still corrupts a 1-block
        // area. For example, a radius of 3.0 gives 3, and 2.1 gives 3 as well.
        int radius = Math.max(1, Mth.ceil(explosion.radius()));

        if (level.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING)) {
            SculkDive.corruptArea(level, null, center.x, center.y, center.z, radius);
        }

        level.playSound(null, center.x, center.y, center.z, SoundEvents.SCULK_CATALYST_BLOOM, SoundSource.HOSTILE, 2.0f, 0.6f);
        level.sendParticles(ParticleTypes.SCULK_SOUL, center.x, center.y + 0.5, center.z,
                30, radius * 0.4, 0.4, radius * 0.4, 0.04);
        level.sendParticles(ParticleTypes.SCULK_CHARGE_POP, center.x, center.y + 0.2, center.z,
                60, radius * 0.5, 0.1, radius * 0.5, 0.03);

        var iterator = affectedEntities.iterator();
        while (iterator.hasNext()) {
            Entity entity = iterator.next();
            if (isCorrupted(entity)) {
                // Removing a corrupted entity from the detonation list is what spares it, since
                // vanilla only hits entities still on the list. This runs before vanilla applies
                // the blast.
                iterator.remove();
            } else if (canBeCorrupted(entity)
                    && level.getRandom().nextDouble() < SculkConfig.DEATH_WAVE_CORRUPT_CHANCE.get()) {
                corrupt((PathfinderMob) entity);
                // A freshly corrupted mob is taken off the list too, so the blast does not damage
                // it in the same explosion.
                iterator.remove();
            }
            // Anything left stays on the list and takes normal blast damage.
        }
    }
}
