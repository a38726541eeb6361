package com.prinono.sculk;

import com.prinono.ModRegistries;
import com.prinono.SculkConfig;
import com.prinono.network.CorruptedPayload;
import com.prinono.network.SculkSyncPayload;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.VanillaGameEvent;
import net.neoforged.neoforge.event.entity.EntityEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.living.AnimalTameEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * NeoForge event listeners for the living-sculk system: monster food-level lock, the
 * edibility guard, regeneration suppression, armour rejection, attribute upkeep,
 * vibration immunity, fall-into-dive, peaceful AI behaviour, kill rewards and
 * multiplayer sync.
 */
public final class SculkEvents {
    private SculkEvents() {}

    /** The fixed food level a monster player is held at. */
    public static final int MONSTER_FOOD_LEVEL = 17;

    /**
     * Every listener is added with the default priority; the ones that cancel or trim an event act
     * before any later listener of lower priority sees it.
     */
    public static void register(IEventBus bus) {
        bus.addListener(SculkEvents::onPlayerTick);
        bus.addListener(SculkEvents::onEffectApplicable);
        bus.addListener(SculkEvents::onChangeTarget);
        bus.addListener(SculkEvents::onIncomingDamage);
        bus.addListener(SculkEvents::onFall);
        bus.addListener(SculkEvents::onLivingDeath);
        bus.addListener(SculkEvents::onVanillaGameEvent);
        bus.addListener(SculkEvents::onLoggedIn);
        bus.addListener(SculkEvents::onLoggedOut);
        bus.addListener(SculkEvents::onRespawn);
        bus.addListener(SculkEvents::onChangedDimension);
        bus.addListener(SculkEvents::onStartTracking);
        bus.addListener(SculkEvents::onStopTracking);
        bus.addListener(SculkEvents::onServerStopped);
        bus.addListener(SculkEvents::onProjectileImpact);
        bus.addListener(SculkEvents::onAttackEntity);
        bus.addListener(SculkEvents::onExplosion);
        bus.addListener(SculkEvents::onEntitySize);
        bus.addListener(SculkEvents::onEntityJoin);
        bus.addListener(SculkEvents::onEntityTick);
        bus.addListener(SculkEvents::onAnimalTame);
        bus.addListener(SculkEvents::onHeal);
        bus.addListener(SculkEvents::onStartUsingItem);
        bus.addListener(SculkEvents::onRightClickBlock);
    }

    /**
     * A converted monster may only consume foods marked {@code canAlwaysEat()}; any other
     * food fails to start the eating animation, so no item is used up.
     */
    private static void onStartUsingItem(LivingEntityUseItemEvent.Start event) {
        // Only players are affected. A non-monster player, and any mob, keeps normal eating.
        if (!(event.getEntity() instanceof Player player) || !SculkState.isMonster(player)) {
            return;
        }
        // A null result means the item isn't food, so non-food uses such as bows and shields still
        // start normally.
        FoodProperties food = event.getItem().getFoodProperties(player);
        if (food != null && !food.canAlwaysEat()) {
            // Not always edible: no eating animation, no effect.
            event.setCanceled(true);
        }
    }

    /**
     * Cakes are eaten as blocks rather than items, so they're blocked on the right-click
     * rather than in {@link #onStartUsingItem}.
     */
    private static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Blocks are checked as well as items, because a cake is eaten by right-clicking the
        // placed block and never fires a use-item start.
        if (!SculkState.isMonster(event.getEntity())) return;
        Block block = event.getLevel().getBlockState(event.getPos()).getBlock();
        if (block instanceof CakeBlock
                || block instanceof CandleCakeBlock) {
            event.setCanceled(true);
        }
    }

    /**
     * Suppresses Peaceful's passive regeneration for a tangible monster player: small heals
     * (at most 1.0) on Peaceful are cancelled unless a Regeneration effect is active.
     */
    private static void onHeal(LivingHealEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)
                || !SculkState.isMonster(player) || SculkDive.isIntangible(player)) return;

        // The 1.0 ceiling catches small passive ticks. Larger heals still pass, and so does any
        // heal while Regeneration is active.
        boolean naturalRegen = player.level().getDifficulty() == Difficulty.PEACEFUL
                && event.getAmount() <= 1.0F
                && !player.hasEffect(MobEffects.REGENERATION);
        if (naturalRegen) event.setCanceled(true);
    }

    private static void onAnimalTame(AnimalTameEvent event) {
        // The client check keeps the corruption to the server copy of the animal.
        if (SculkState.isMonster(event.getTamer()) && !event.getAnimal().level().isClientSide()) {
            Corruption.tamedByMonster(event.getAnimal());
        }
    }

    /** A diving player in the dive pose gets a small, low hitbox. */
    private static void onEntitySize(EntityEvent.Size event) {
        // All three checks are needed, since the dive pose alone could be set on a player who
        // isn't diving. The 0.6 by 0.6 box keeps the dive eye height, so the view stays at
        // standing level while the body fits a one-block gap.
        if (event.getPose() == SculkDive.DIVE_POSE && event.getEntity() instanceof Player player
                && SculkDive.isDiving(player)) {
            event.setNewSize(EntityDimensions.scalable(0.6F, 0.6F).withEyeHeight(SculkDive.DIVE_EYE_HEIGHT));
        }
    }

    /** Manages each monster player every tick: hunger lock, spreading, armour, dive and periodic upkeep. */
    private static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // A player who stops being a monster mid-dive or mid-transition is pulled out here.
        // Otherwise the dive state would outlive the monster state.
        if (!SculkState.isMonster(player)) {
            SculkDive.cancelTransition(player);
            if (player.getData(ModRegistries.DIVING)) {
                SculkDive.stop(player, false);
            }
            return;
        }

        // Hunger locked to a constant level with saturation zeroed, so eating never restores it.
        FoodData food = player.getFoodData();
        // Each value is written only when it differs, which avoids a food-data write every tick
        // once the lock holds.
        if (food.getFoodLevel() != MONSTER_FOOD_LEVEL) food.setFoodLevel(MONSTER_FOOD_LEVEL);
        if (food.getSaturationLevel() != 0.0f) food.setSaturation(0.0f);

        // Advance the player's pending sculk spread.
        SculkSpreading.tick(player);

        // Armour is rejected even for a dead or spectating monster, so gear equipped in any state
        // is stripped on the next tick.
        rejectArmor(player);

        // A dead or spectating player cannot stay in a dive. The transition is cancelled first,
        // then the dive is stopped.
        if (!player.isAlive() || player.isSpectator()) {
            SculkDive.cancelTransition(player);
            SculkDive.stop(player, false);
            return;
        }

        SculkDive.transitionTick(player);

        boolean diving = player.getData(ModRegistries.DIVING);
        if (diving) SculkDive.serverTick(player);

        // These run at fixed tick multiples: every 10 ticks (0.5 s) for pacifying and every 20
        // ticks (1 s) for attributes and particles. The particle roll uses nextInt(3)==0, so a
        // particle appears about once every 3 s when visible and not diving.
        int age = player.tickCount;
        ServerLevel level = player.serverLevel();
        if (age % 10 == 0) pacifyMonsters(player);       // peaceful-AI re-assert
        if (age % 20 == 0) {
            SculkState.applyAttributes(player, true); // re-apply monster attributes
            if (!diving && !player.isInvisible() && player.getRandom().nextInt(3) == 0) {
                level.sendParticles(ParticleTypes.SCULK_SOUL, player.getX(), player.getY() + 1.0,
                        player.getZ(), 1, 0.3, 0.4, 0.3, 0.01);
            }
        }
    }

    /** Moves any worn armour into the inventory (or drops it), refusing to wear it. */
    private static void rejectArmor(ServerPlayer player) {
        boolean rejected = false;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Only the four humanoid armour slots are checked. Hands and body slots are left
            // alone.
            if (slot.getType() != EquipmentSlot.Type.HUMANOID_ARMOR) continue;
            ItemStack stack = player.getItemBySlot(slot);
            // Only ArmorItem stacks are removed, so a carved pumpkin or a head in the helmet slot
            // stays worn.
            if (stack.isEmpty() || !(stack.getItem() instanceof ArmorItem)) continue;

            // The slot is emptied before add(). If the inventory is full, the same stack is
            // dropped in the world so the item is never duplicated or lost.
            player.setItemSlot(slot, ItemStack.EMPTY);
            if (!player.getInventory().add(stack)) {
                player.drop(stack, false);
            }
            rejected = true;
        }
        // The message is sent once per tick, however many pieces were removed. The true flag shows
        // it on the action bar.
        if (rejected) {
            player.displayClientMessage(Component.translatable("message.prinono.no_armor")
                    .withStyle(ChatFormatting.DARK_AQUA), true);
        }
    }

    /**
     * Whether {@code attacker} may attack {@code victim}. Non-monster players may always be
     * attacked; no mob may touch an intangible diver; non-hostile attackers may; hostiles
     * only if they are bosses (when configured) or currently provoked.
     */
    private static boolean mayAttack(Entity attacker, Player victim) {
        if (!SculkState.isMonster(victim)) return true;
        // Intangible divers are a no-contact state: no mob may interact with them.
        if (SculkDive.isIntangible(victim) && attacker instanceof Mob) return false;
        // Order matters. The intangibility check comes before the Enemy test, so even neutral or
        // tame mobs are blocked from touching a diver.
        if (!(attacker instanceof Enemy)) return true;
        if (SculkConfig.BOSSES_STILL_ATTACK.get() && attacker.getType().is(Tags.EntityTypes.BOSSES)) {
            return true;
        }
        return isProvoked(attacker);
    }

    /** Whether a hostile is within its provocation window after being hurt by a monster player. */
    private static boolean isProvoked(Entity mob) {
        // When retaliation is disabled, a hostile is never provoked, whatever the stored deadline.
        return SculkConfig.MONSTERS_RETALIATE.get()
                && mob.getData(ModRegistries.PROVOKED_UNTIL) > mob.level().getGameTime();
    }

    /**
     * Corrupted mobs never target each other, and mobs never target a player they may not attack.
     */
    private static void onChangeTarget(LivingChangeTargetEvent event) {
        LivingEntity newTarget = event.getNewAboutToBeSetTarget();
        // This check comes first, so two corrupted mobs never target each other, whether or not
        // the target is a player.
        if (newTarget != null && Corruption.isCorrupted(event.getEntity())
                && Corruption.isCorrupted(newTarget)) {
            event.setCanceled(true);
            return;
        }
        if (newTarget instanceof Player player && !mayAttack(event.getEntity(), player)) {
            event.setCanceled(true);
        }
    }

    /** Clears targets, brain memories and warden anger aimed at the player by mobs that may not attack it. */
    private static void pacifyMonsters(ServerPlayer player) {
        // The 32-block inflation bounds the search. Mobs further away keep their targets until
        // they come within range on a later pass.
        AABB area = player.getBoundingBox().inflate(32.0);
        List<Mob> mobs = player.serverLevel().getEntitiesOfClass(Mob.class, area,
                mob -> !mayAttack(mob, player));
        for (Mob mob : mobs) {
            if (mob.getTarget() == player) mob.setTarget(null);

            Brain<?> brain = mob.getBrain();
            // Brain-driven mobs hold their target in memory rather than through setTarget. Only
            // memories pointing at this player are erased, so a mob's other targets survive.
            if (brain.hasMemoryValue(MemoryModuleType.ATTACK_TARGET)
                    && brain.getMemory(MemoryModuleType.ATTACK_TARGET).orElse(null) == player) {
                brain.eraseMemory(MemoryModuleType.ATTACK_TARGET);
            }
            if (brain.hasMemoryValue(MemoryModuleType.ROAR_TARGET)
                    && brain.getMemory(MemoryModuleType.ROAR_TARGET).orElse(null) == player) {
                brain.eraseMemory(MemoryModuleType.ROAR_TARGET);
            }
            // Warden anger is cleared separately, because a warden would otherwise re-select the
            // player from its anger list.
            if (mob instanceof Warden warden) warden.clearAnger(player);
        }
    }

    /**
     * Marks hostiles hurt by a monster player as provoked, and shields monster players from
     * suffocation inside sculk or while diving, from most damage while intangible, and from
     * attackers that may not attack them or are corrupted.
     */
    private static void onIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity victim = event.getEntity();
        // The provocation deadline and all cancellations are decided on the server only.
        if (victim.level().isClientSide()) return;
        DamageSource source = event.getSource();
        Entity attacker = source.getEntity();

        // A hostile hurt by a monster player stays provoked for 600 ticks.
        if (victim instanceof Enemy && attacker instanceof Player p && SculkState.isMonster(p)) {
            // The deadline is absolute game time; 600 ticks is 30 s. Each new hit moves it forward
            // instead of adding to it.
            victim.setData(ModRegistries.PROVOKED_UNTIL, victim.level().getGameTime() + 600L);
        }

        // Everything below applies only to monster players as victims.
        if (!(victim instanceof Player player) || !SculkState.isMonster(player)) return;

        // No suffocation while diving, just after emerging, or with the eyes inside sculk.
        if (source.is(DamageTypes.IN_WALL) && (SculkDive.isIntangible(player) || SculkDive.recentlyEmerged(player)
                || SculkState.isSculk(player.level().getBlockState(BlockPos.containing(
                        player.getEyePosition()))))) {
            event.setCanceled(true);
            return;
        }
        if (SculkDive.isIntangible(player)) {
            // Only invulnerability-bypassing damage, and explosions when configured, reach an intangible diver.
            boolean bypass = source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)
                    || SculkConfig.EXPLOSIONS_HURT_WHILE_DIVING.get()
                            && source.is(DamageTypeTags.IS_EXPLOSION);
            if (!bypass) {
                event.setCanceled(true);
                return;
            }
        }
        // Indirect damage (projectiles and the like) slips past the targeting rules, so attackers
        // that may not attack, and corrupted non-player attackers, are blocked here too.
        if (attacker != null && attacker != victim
                && (!mayAttack(attacker, player)
                        || (!(attacker instanceof Player) && Corruption.isCorrupted(attacker)))) {
            event.setCanceled(true);
            return;
        }
    }

    /** Projectiles pass through an intangible diver. */
    private static void onProjectileImpact(ProjectileImpactEvent event) {
        // Cancelling the impact lets the projectile keep flying instead of stopping at the diver.
        if (event.getRayTraceResult() instanceof EntityHitResult hit
                && hit.getEntity() instanceof Player player
                && SculkDive.isIntangible(player)) {
            event.setCanceled(true);
        }
    }

    /** Directly attacking an intangible diver is cancelled. */
    private static void onAttackEntity(AttackEntityEvent event) {
        if (event.getTarget() instanceof Player player && SculkDive.isIntangible(player)) {
            event.setCanceled(true);
        }
    }

    /**
     * A corrupted creeper's blast destroys no blocks and is handled by
     * {@link Corruption#creeperBlast}. Explosions skip intangible divers unless the config
     * lets explosions hurt them.
     */
    private static void onExplosion(ExplosionEvent.Detonate event) {
        if (event.getExplosion().getDirectSourceEntity() instanceof Creeper creeper
                && Corruption.isCorrupted(creeper)
                && event.getLevel() instanceof ServerLevel explosionLevel) {
            // Clearing the affected blocks leaves the entity list intact, so the blast still
            // reaches entities through creeperBlast.
            event.getAffectedBlocks().clear();
            Corruption.creeperBlast(explosionLevel, event.getExplosion(), event.getAffectedEntities());
        }
        // Intangible players are removed from the affected list only when explosions may not hurt
        // divers. This matches the explosion bypass in onIncomingDamage.
        if (SculkConfig.EXPLOSIONS_HURT_WHILE_DIVING.get()) return;
        event.getAffectedEntities().removeIf(entity ->
                entity instanceof Player player && SculkDive.isIntangible(player));
    }

    /** Intangible divers take no fall damage; a longer fall sinks a monster into a dive when possible. */
    private static void onFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !SculkState.isMonster(player)) return;

        if (SculkDive.isIntangible(player)) {
            event.setCanceled(true);
        } else if (event.getDistance() > 3.0f && SculkDive.beginSink(player, false)) {
            event.setCanceled(true);
        }
    }

    /** Monster players cause no vanilla game events. */
    private static void onVanillaGameEvent(VanillaGameEvent event) {
        // With no cause the check is made against a null entity, so isMonster must accept null.
        if (SculkState.isMonster(event.getCause())) {
            event.setCanceled(true);
        }
    }

    /** Darkness and Hunger cannot be applied to a converted monster. */
    private static void onEffectApplicable(MobEffectEvent.Applicable event) {
        if (!SculkState.isMonster(event.getEntity())) return;
        Holder<MobEffect> effect = event.getEffectInstance().getEffect();
        // Holders are compared with equals against the registered effect holders.
        if (effect.equals(MobEffects.DARKNESS) || effect.equals(MobEffects.HUNGER)) {
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
        }
    }

    /**
     * {@link Corruption#onDeath} may cancel a death; otherwise a monster player's kill adds
     * charge to their spreader, with a sculk catalyst bloom sound and soul particles.
     */
    private static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        // This is checked before the kill reward, so a cancelled death never grants charge.
        if (Corruption.onDeath(victim, event.getSource().getEntity())) {
            event.setCanceled(true);
            return;
        }
        if (!(victim.level() instanceof ServerLevel level)
                || !(event.getSource().getEntity() instanceof ServerPlayer player)
                || player == victim || !SculkState.isMonster(player)) return;

        int xp = victim.getExperienceReward(level, player);
        // The XP is floored at 2 before scaling, so even XP-less kills give charge. For example, 0
        // XP with a multiplier of 1.5 gives round(2 × 1.5) = 3. A result of 0 or less is ignored
        // by addCharge.
        int charge = (int) Math.round(Math.max(2, xp) * SculkConfig.KILL_CHARGE_MULTIPLIER.get());
        // The +0.5 offset picks the block at the victim's mid-height rather than the one under its
        // feet.
        SculkSpreading.addCharge(player, BlockPos.containing(victim.position().add(0.0, 0.5, 0.0)), charge);

        level.playSound(null, victim.getX(), victim.getY(), victim.getZ(),
                SoundEvents.SCULK_CATALYST_BLOOM, SoundSource.PLAYERS, 1.5f, 0.6f + level.getRandom().nextFloat() * 0.4f);
        level.sendParticles(ParticleTypes.SCULK_SOUL, victim.getX(), victim.getY() + 1.0, victim.getZ(),
                6, 0.3, 0.4, 0.3, 0.02);
    }

    // ---------------------------------------------------------------- Lifecycle and sync

    private static void onLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (SculkState.isMonster(player)) SculkState.applyAttributes(player, true);
            SculkState.syncToSelf(player);
        }
    }

    /** Finishes any dive transition and clears per-player runtime state. */
    private static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // The UUID is read first so the per-player maps are cleared even when the entity isn't a
        // ServerPlayer.
        UUID id = event.getEntity().getUUID();
        if (event.getEntity() instanceof ServerPlayer player) {
            // Complete any running dive transition before the player is saved.
            SculkDive.finishTransitionNow(player);
        }
        SculkAbilities.forget(id);
        SculkDive.forget(id);
        if (event.getEntity() instanceof ServerPlayer player) SculkSpreading.clear(player);
    }

    private static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (SculkState.isMonster(player)) {
                SculkState.applyAttributes(player, true);
                // Health is refilled after the attributes are applied, so the new maximum is
                // already in place.
                player.setHealth(player.getMaxHealth());
            }
            // The respawned player gets a new entity, so every tracker is resent the state, not
            // just the player.
            SculkState.syncToAll(player);
        }
    }

    private static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // The spreader belongs to the old dimension, and its cursors would be meaningless
            // here.
            SculkSpreading.clear(player);
            SculkDive.cancelTransition(player);
            if (player.getData(ModRegistries.DIVING)) {
                // The dive is ended by hand instead of through SculkDive.stop, which resets the
                // pose and hitbox without its usual side effects.
                player.setData(ModRegistries.DIVING, false);
                player.setForcedPose(null);
                player.refreshDimensions();
            }
            SculkState.syncToSelf(player);
        }
    }

    private static void onStartTracking(PlayerEvent.StartTracking event) {
        if (event.getEntity() instanceof ServerPlayer viewer) {
            if (event.getTarget() instanceof Player target) {
                PacketDistributor.sendToPlayer(viewer, SculkState.payloadFor(target));
            } else if (Corruption.isCorrupted(event.getTarget())) {
                // Tell the new viewer that this entity is corrupted.
                PacketDistributor.sendToPlayer(viewer, new CorruptedPayload(
                        event.getTarget().getId(), true));
            }
        }
    }

    private static void onStopTracking(PlayerEvent.StopTracking event) {
        if (event.getEntity() instanceof ServerPlayer viewer) {
            if (event.getTarget() instanceof Player target) {
                // An all-false state with no transition is sent, so the viewer's client drops its
                // copy of a player it can no longer see.
                PacketDistributor.sendToPlayer(viewer, new SculkSyncPayload(
                        target.getId(), false, false, SculkDive.TRANSITION_NONE));
            } else if (Corruption.isCorrupted(event.getTarget())) {
                PacketDistributor.sendToPlayer(viewer, new CorruptedPayload(
                        event.getTarget().getId(), false));
            }
        }
    }

    /**
     * Reinstalls goals on corrupted mobs joining the level, and corrupts mobs whose owner
     * is corrupted.
     */
    private static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide()) return;
        if (event.getEntity() instanceof PathfinderMob mob) {
            if (Corruption.isCorrupted(mob)) {
                Corruption.setupGoals(mob);
            } else if (mob instanceof TraceableEntity traceable
                    && Corruption.isCorrupted(traceable.getOwner())
                    && Corruption.canBeCorrupted(mob)) {
                Corruption.corrupt(mob);
            }
        }
    }

    private static void onEntityTick(EntityTickEvent.Post event) {
        if (event.getEntity() instanceof Mob mob
                && !mob.level().isClientSide() && Corruption.isCorrupted(mob)) {
            Corruption.tick(mob);
        }
    }

    private static void onServerStopped(ServerStoppedEvent event) {
        // The map is static, so it would otherwise carry stale players into the next server start
        // in the same process.
        SculkSpreading.clearAll();
    }
}
