package com.prinono.sculk;

import com.prinono.ModRegistries;
import com.prinono.SculkConfig;
import com.prinono.PrinoNo;
import com.prinono.client.ClientSculkData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

/**
 * Swimming through the ground.
 *
 * While diving, a Sculk player has no physics and is steered along just below
 * the top of the nearest surface, corrupting the ground it passes and
 * regenerating over sculk. Entering and leaving the dive runs through a short
 * server-side transition that freezes movement.
 */
public final class SculkDive {

    private SculkDive() {}

    /** The pose forced on the player while diving. */
    public static final Pose DIVE_POSE = Pose.STANDING;
    /**
     * The depth below the surface top at which the feet are held while diving.
     */
    private static final double SINK_DEPTH = 0.35;
    /** Camera above the feet in {@link #DIVE_POSE} — where the head goes. */
    public static final float DIVE_EYE_HEIGHT = 1.95F;

    public static final TagKey<Block> CORRUPTIBLE =
            TagKey.create(Registries.BLOCK, PrinoNo.id("corruptible"));

    /** Default scan range of {@link #surfaceTop}: blocks above and below the feet. */
    private static final int STEP_UP = 1, STEP_DOWN = 8;

    public static final int SINK_TICKS = 24;
    public static final int RISE_TICKS = 30;
    public static final int TRANSITION_NONE = 0;
    public static final int TRANSITION_SINKING = 1;
    public static final int TRANSITION_RISING = 2;
    /**
     * How deep the body sinks in the rendered transition; only the client renderer reads it.
     */
    public static final float TRANSITION_DEPTH = 1.95F;

    public static boolean isDiving(Player player) {
        if (player.level().isClientSide()) return ClientSculkData.isDiving(player.getId());
        return player.getData(ModRegistries.DIVING);
    }

    private static boolean isGround(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (!state.getFluidState().isEmpty()) return false;
        if (state.is(BlockTags.LEAVES)) return false;
        return !state.getCollisionShape(level, pos).isEmpty();
    }

    /** Anything there is to stand on — solid ground, or the surface of a liquid. */
    private static boolean isSurfaceBlock(Level level, BlockPos pos) {
        if (isGround(level, pos)) return true;
        return level.getBlockState(pos).getBlock() instanceof LiquidBlock;
    }

    /**
     * The top of the nearest walkable surface in the column around the feet, or
     * {@code Double.NaN} if there is none within {@link #STEP_UP} above and
     * {@link #STEP_DOWN} below.
     */
    public static double surfaceTop(Level level, double x, double z, double feetY) {
        return surfaceTop(level, x, z, feetY, STEP_UP, STEP_DOWN);
    }

    /**
     * Topmost surface block with open space above it, scanning down. Liquids
     * count as surface, so over a lake this finds the water level rather than
     * the lake floor.
     */
    public static double surfaceTop(Level level, double x, double z, double feetY,
                                     int up, int down) {
        int bx = Mth.floor(x);
        int bz = Mth.floor(z);
        // Rounding feetY + 0.4 means feet sunk up to 0.6 into a block still count as standing in
        // it. At the dive depth, feet at 64.65 give floor(65.05) - 1 = 64, the ground block
        // itself.
        int base = Mth.floor(feetY + 0.4) - 1;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // Scanning top-down returns the highest surface with open space above it. Over a lake that
        // is the water level, not the lake floor.
        for (int y = base + up; y >= base - down; y--) {
            if (!isSurfaceBlock(level, pos.set(bx, y, bz))) continue;
            if (!isSurfaceBlock(level, pos.set(bx, y + 1, bz))) return y + 1;
        }
        return Double.NaN;
    }

    /**
     * The top of the surface span the feet are embedded in, searching up to 64
     * blocks up, or {@code Double.NaN} if the feet are not inside a surface block.
     */
    private static double surfaceAbove(Level level, double x, double z, double feetY) {
        int bx = Mth.floor(x);
        int bz = Mth.floor(z);
        int start = Mth.floor(feetY);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        if (!isSurfaceBlock(level, pos.set(bx, start, bz))) return Double.NaN;
        for (int y = start; y < start + 64 && y < level.getMaxBuildHeight(); y++) {
            if (!isSurfaceBlock(level, pos.set(bx, y, bz))) continue;
            if (!isSurfaceBlock(level, pos.set(bx, y + 1, bz))) return y + 1;
        }
        return Double.NaN;
    }

    // ─── Movement (runs on both sides) ───────────────────────────────

    /**
     * Keeps the dive pose applied while diving and steers the local player;
     * clears the pose once the dive has ended.
     */
    public static void beforeMovement(Player player) {
        if (!isDiving(player)) {
            if (player.getForcedPose() == DIVE_POSE) {
                player.setForcedPose(null);
                player.refreshDimensions();
            }
            if (player.level().isClientSide() && ClientSculkData.isLocalPlayer(player.getId())) {
                lastValidLocalPos = null;
            }
            return;
        }

        // Collisions are off so the body can sit SINK_DEPTH below the surface top. Walls are
        // therefore checked by hand in steerLocalPlayer.
        player.noPhysics = true;
        player.resetFallDistance();
        if (player.getForcedPose() != DIVE_POSE) {
            player.setForcedPose(DIVE_POSE);
            player.refreshDimensions();
        }

        // Other players keep their server-synced position: steering them here
        // would move them around from this client.
        if (player.level().isClientSide() && ClientSculkData.isLocalPlayer(player.getId())) {
            steerLocalPlayer(player);
        }
    }

    /**
     * This is shared static state for the single local player only. It is cleared once that player
     * stops diving, so a later dive never snaps to an old spot.
     */
    private static Vec3 lastValidLocalPos = null;

    private static void steerLocalPlayer(Player player) {
        Level level = player.level();
        Vec3 velocity = player.getDeltaMovement();
        double here = surfaceTop(level, player.getX(), player.getZ(), player.getY());

        if (Double.isNaN(here)) {
            // No surface in range: snap back to the last valid position if it
            // is close by.
            if (lastValidLocalPos != null
                    && lastValidLocalPos.distanceToSqr(player.position()) < 4.0) {
                player.setPos(lastValidLocalPos.x, lastValidLocalPos.y, lastValidLocalPos.z);
                player.setDeltaMovement(0.0, 0.0, 0.0);
                return;
            }
            // Embedded inside a surface: climb toward its top instead of
            // sinking further.
            double above = surfaceAbove(level, player.getX(), player.getZ(), player.getY());
            if (!Double.isNaN(above)) {
                player.setDeltaMovement(0.0,
                        Math.min(0.8, (above - SINK_DEPTH - player.getY()) * 0.5 + 0.05), 0.0);
                return;
            }
            // Below here there is neither surface nor enclosing block, so the diver drops at 0.5
            // per tick with damped horizontal speed until a surface comes into range.
            player.setDeltaMovement(velocity.x * 0.5, -0.5, velocity.z * 0.5);
            return;
        }
        // This is recorded only while a surface is in range, so the snap-back above always targets
        // a position that had ground.
        lastValidLocalPos = player.position();

        // Horizontal: keyboard direction at the dive speed (or damped velocity
        // when idle), rotated into the look direction.
        double inputLength = Math.sqrt(player.xxa * player.xxa + player.zza * player.zza);
        double vx;
        double vz;
        if (inputLength > 0.01) {
            // Moving over sculk ground is faster.
            BlockState ground = level.getBlockState(BlockPos.containing(player.getX(), here - 1, player.getZ()));
            // The speed boost checks the block just below the surface top, the block being swum
            // through.
            double speed = SculkConfig.DIVE_SPEED.get() * (SculkState.isSculk(ground) ? 1.25 : 1.0);
            double sx = player.xxa / inputLength * speed;
            double sz = player.zza / inputLength * speed;
            float yaw = player.getYRot() * Mth.DEG_TO_RAD;
            double sin = Mth.sin(yaw);
            double cos = Mth.cos(yaw);
            // Standard yaw rotation of the strafe/forward input into world X/Z, so that forward
            // follows the camera.
            vx = sx * cos - sz * sin;
            vz = sz * cos + sx * sin;
        } else {
            vx = velocity.x * 0.5;
            vz = velocity.z * 0.5;
        }

        // Wall scan ahead by hand — noPhysics switches collisions off, which is
        // what lets us steer slightly below the surface.
        double lookX = player.getX() + vx + Math.signum(vx) * 0.3;
        double lookZ = player.getZ() + vz + Math.signum(vz) * 0.3;
        if (vx != 0 && !canMoveTo(level, lookX, player.getZ(), player.getY(), here)) vx = 0;
        if (vz != 0 && !canMoveTo(level, player.getX(), lookZ, player.getY(), here)) vz = 0;

        // Vertical: ease onto the sinking depth below the surface.
        double target = here - SINK_DEPTH;
        // Half the gap is closed each tick, capped at 0.6 down and 0.45 up. A diver 2 blocks above
        // the target gets -0.6 rather than -1.0.
        double vy = Mth.clamp((target - player.getY()) * 0.5, -0.6, 0.45);

        player.setDeltaMovement(vx, vy, vz);
    }

    private static boolean canMoveTo(Level level, double x, double z, double feetY, double currentSurface) {
        double next = surfaceTop(level, x, z, feetY);
        // Each axis is rejected when the ground there rises more than one block, or when no
        // surface is found at all. This stops the diver at cliffs and drop-offs beyond the scan
        // range. Downward steps of any size within range are allowed.
        return !Double.isNaN(next) && next - currentSurface <= STEP_UP + 0.01;
    }

    public static void toggle(ServerPlayer player) {
        // A toggle during a sink or rise is ignored, so a transition always runs to its end tick
        // or is cancelled.
        if (TRANSITIONS.containsKey(player.getUUID())) return;
        if (isDiving(player)) {
            beginRise(player);
        } else {
            beginSink(player, true);
        }
    }

    // ─── Transitions ─────────────────────────────────────────────────

    /** A sink or rise in progress on the server, ending at {@code endTick}. */
    private record Transition(int phase, long endTick) {
    }

    /**
     * This is server-side only, keyed by player UUID. Entries must be dropped through forget,
     * otherwise they outlive the player.
     */
    private static final Map<UUID, Transition> TRANSITIONS = new HashMap<>();
    /** Full freeze during a transition (see {@link #lockMovement}). */
    private static final ResourceLocation LOCK_MODIFIER = PrinoNo.id("dive_transition_lock");

    public static int transitionOf(Player player) {
        if (player.level().isClientSide()) return ClientSculkData.getTransition(player.getId());
        var transition = TRANSITIONS.get(player.getUUID());
        return transition == null ? TRANSITION_NONE : transition.phase();
    }

    /** Diving, or sinking or rising. */
    public static boolean isIntangible(Player player) {
        return isDiving(player) || transitionOf(player) != TRANSITION_NONE;
    }

    /** Starts the sink transition if the player can dive here. */
    public static boolean beginSink(ServerPlayer player, boolean notifyFailure) {
        if (TRANSITIONS.containsKey(player.getUUID()) || isDiving(player)) return false;
        if (!canDiveHere(player, notifyFailure)) return false;

        long now = player.level().getGameTime();
        TRANSITIONS.put(player.getUUID(), new Transition(TRANSITION_SINKING,
                now + SINK_TICKS));
        lockMovement(player, true);
        player.resetFallDistance();
        player.getAbilities().flying = false;
        player.onUpdateAbilities();

        ServerLevel level = player.serverLevel();
        level.playSound(null, player.getX(), player.getY(), player.getZ(), ModRegistries.INK_PLUNGE.get(), SoundSource.PLAYERS, 1.0F, 0.7F);
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WARDEN_HEARTBEAT, SoundSource.PLAYERS, 0.8F, 0.8F);
        SculkState.syncToAll(player);
        return true;
    }

    /** Starts the rise transition out of a running dive. */
    public static void beginRise(ServerPlayer player) {
        // This reads the server data directly, not isDiving, because beginRise is server-only.
        if (TRANSITIONS.containsKey(player.getUUID()) || !player.getData(ModRegistries.DIVING)) return;

        long now = player.level().getGameTime();
        TRANSITIONS.put(player.getUUID(), new Transition(TRANSITION_RISING,
                now + RISE_TICKS));
        // Freeze movement for the transition, then leave the dive right away.
        lockMovement(player, true);
        // The dive flag is cleared at once and the player is teleported up. The rise entry only
        // keeps the lock and intangibility for RISE_TICKS.
        stop(player, false);

        ServerLevel level = player.serverLevel();
        level.playSound(null, player.getX(), player.getY(), player.getZ(), ModRegistries.INK_PLUNGE.get(), SoundSource.PLAYERS, 1.0F, 0.85F);
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WARDEN_HEARTBEAT, SoundSource.PLAYERS, 0.8F, 0.7F);
    }

    /**
     * Keeps a running transition safe and completes it once its end tick is
     * reached — sinking starts the dive, rising only resyncs.
     */
    public static void transitionTick(ServerPlayer player) {
        Transition transition = TRANSITIONS.get(player.getUUID());
        if (transition == null) return;

        player.resetFallDistance();
        player.clearFire();

        // Until the end tick, the player is protected from falls and fire but nothing else
        // happens.
        if (player.level().getGameTime() < transition.endTick()) return;

        TRANSITIONS.remove(player.getUUID());
        lockMovement(player, false);
        if (transition.phase() == TRANSITION_SINKING) {
            // The ground is checked again; if the dive cannot start now, just
            // resync the ended transition.
            if (!start(player, false)) SculkState.syncToAll(player);
        } else {
            SculkState.syncToAll(player);
        }
    }

    /** Drops a running transition without completing it. */
    public static void cancelTransition(ServerPlayer player) {
        if (TRANSITIONS.remove(player.getUUID()) == null) return;
        lockMovement(player, false);
        SculkState.syncToAll(player);
    }

    public static void finishTransitionNow(ServerPlayer player) {
        var transition = TRANSITIONS.remove(player.getUUID());
        if (transition == null) return;
        lockMovement(player, false);

        if (transition.phase() == TRANSITION_SINKING) {
            // This only sets the flag. Unlike start, it does no pose change, sync, teleport or
            // corruption.
            player.setData(ModRegistries.DIVING, true);
        }
    }

    /** Zeroes movement speed and jump strength while locked. */
    private static void lockMovement(ServerPlayer player, boolean lock) {
        for (Holder<Attribute> attribute : List.of(Attributes.MOVEMENT_SPEED, Attributes.JUMP_STRENGTH)) {
            AttributeInstance instance = player.getAttribute(attribute);
            if (instance == null) continue;
            // The modifier is removed first, so locking twice never fails on a duplicate id and
            // unlocking is a no-op when not locked.
            instance.removeModifier(LOCK_MODIFIER);
            if (lock) {
                // -1 with ADD_MULTIPLIED_TOTAL multiplies the final value by zero, leaving no
                // movement speed and no jump.
                instance.addTransientModifier(new AttributeModifier(LOCK_MODIFIER, -1,
                        AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
            }
        }
    }

    /** Ground checks that must pass before a sink may start. */
    private static boolean canDiveHere(ServerPlayer player, boolean notifyFailure) {
        if (!SculkState.isMonster(player)
                || player.isSpectator()
                || player.isPassenger()
                || player.isFallFlying()
                || player.isSleeping()
                || !player.isAlive()) {
            return false;
        }

        ServerLevel level = player.serverLevel();
        // In water or lava, look further up for the surface.
        double surface = player.isInWater() || player.isInLava()
                ? surfaceTop(level, player.getX(), player.getZ(), player.getY(), 3, STEP_DOWN)
                : surfaceTop(level, player.getX(), player.getZ(), player.getY());
        // The player must be within 2.5 blocks above the surface, so a dive cannot start in
        // mid-air.
        if (Double.isNaN(surface) || player.getY() - surface > 2.5) {
            if (notifyFailure) {
                player.displayClientMessage(Component.translatable(
                        "message.prinono.no_ground").withStyle(ChatFormatting.GRAY), true);
            }
            return false;
        }
        return true;
    }

    // ─── Start/stop (server) ─────────────────────────────────────────

    public static boolean start(ServerPlayer player, boolean notifyFailure) {
        if (!SculkState.isMonster(player)
                || player.isSpectator()
                || player.isPassenger()
                || player.isFallFlying()
                || player.isSleeping()
                || !player.isAlive()) {
            return false;
        }

        ServerLevel startLevel = player.serverLevel();
        double surface = player.isInWater() || player.isInLava()
                ? surfaceTop(startLevel, player.getX(), player.getZ(), player.getY(), 3, STEP_DOWN)
                : surfaceTop(startLevel, player.getX(), player.getZ(), player.getY());
        if (Double.isNaN(surface) || player.getY() - surface > 2.5) {
            if (notifyFailure) {
                player.displayClientMessage(Component.translatable(
                        "message.prinono.no_ground").withStyle(ChatFormatting.GRAY), true);
            }
            return false;
        }

        player.setData(ModRegistries.DIVING, true);
        player.setForcedPose(DIVE_POSE);
        player.refreshDimensions();
        SculkState.syncToAll(player);

        // Corrupt the ground around the entry point and seat the player below
        // the surface if they are far off it.
        spreadDisc(player, startLevel, surface - SINK_DEPTH);
        // A player within one block of the dive depth is left to ease down by steering; only
        // farther offsets are teleported.
        if (Math.abs(player.getY() - (surface - SINK_DEPTH)) > 1.0) {
            player.connection.teleport(player.getX(), surface - SINK_DEPTH, player.getZ(),
                    player.getYRot(), player.getXRot());
        }
        player.resetFallDistance();
        player.getAbilities().flying = false;
        player.onUpdateAbilities();

        ServerLevel level = player.serverLevel();
        level.playSound(null, player.getX(), player.getY(), player.getZ(), ModRegistries.INK_PLUNGE.get(), SoundSource.PLAYERS, 0.6F, 0.55F);
        level.sendParticles(ParticleTypes.SCULK_CHARGE_POP, player.getX(), surface + 0.1, player.getZ(), 20, 0.5, 0.1, 0.5, 0.05);
        return true;
    }

    public static void stop(ServerPlayer player, boolean effects) {
        if (!player.getData(ModRegistries.DIVING)) return;

        player.setData(ModRegistries.DIVING, false);
        // This is recorded before the flag sync, so recentlyEmerged already holds during this
        // tick.
        EMERGED_AT.put(player.getUUID(), player.level().getGameTime());
        // Invisibility forced by serverTick is undone here unless a real invisibility effect is
        // active.
        player.setInvisible(player.hasEffect(MobEffects.INVISIBILITY));
        player.refreshDimensions();
        if (player.getForcedPose() == DIVE_POSE) player.setForcedPose(null);
        player.resetFallDistance();

        // Put the player back on top of the surface.
        double surface = surfaceTop(player.level(), player.getX(), player.getZ(), player.getY());
        if (!Double.isNaN(surface)) {
            player.connection.teleport(player.getX(), surface, player.getZ(),
                    player.getYRot(), player.getXRot());
        }
        if (effects) {
            player.serverLevel().playSound(null, player.getX(), player.getY(), player.getZ(), ModRegistries.INK_PLUNGE.get(), SoundSource.PLAYERS, 1.0F, 0.85F);
        }
        SculkState.syncToAll(player);
    }

    // ─── Submerged tick (server) ─────────────────────────────────────

    public static void serverTick(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        RandomSource random = player.getRandom();

        player.resetFallDistance();
        if (!player.isInvisible()) player.setInvisible(true);
        player.clearFire();
        player.setAirSupply(player.getMaxAirSupply());

        Vec3 position = player.position();
        // put returns the previous entry, so the first tick of a dive sees null and counts as
        // moved.
        Vec3 lastPosition = LAST_SPREAD_POS.put(player.getUUID(), position);
        boolean moving = lastPosition != null && lastPosition.distanceToSqr(position) > 1e-4;

        // Always corrupt the column directly under the feet.
        BlockPos feet = player.blockPosition();
        BlockPos previousFeet = lastPosition == null ? null : BlockPos.containing(lastPosition);
        corruptColumn(player, level, player.getX(), player.getZ(), player.getY());

        // A player who stays in the same block samples up to 8 random columns per tick instead of
        // the full disc. Every 5th tick still runs the full disc.
        if (feet.equals(previousFeet) && player.tickCount % 5 != 0) {
            // Still in the same block: sample a few random columns within the
            // radius instead of the whole disc.
            int radius = SculkConfig.DIVE_SPREAD_RADIUS.get();
            for (int i = 0; i < 8; i++) {
                int dx = random.nextInt(radius * 2 + 1) - radius;
                int dz = random.nextInt(radius * 2 + 1) - radius;
                // Samples outside the circle are dropped, so fewer than 8 columns may be
                // corrupted.
                if (dx * dx + dz * dz <= radius * radius)
                    corruptColumn(player, level, player.getX() + dx, player.getZ() + dz, player.getY());
            }
        } else {
            spreadDisc(player, level, player.getY());
        }

        // Regenerate while the surface block around the body is sculk; with no
        // surface in range, regeneration pauses.
        double here = nearestSurface(level, player.getX(), player.getZ(), player.getY(), 2, 6);
        if (Double.isNaN(here)) return;

        BlockState inside = level.getBlockState(BlockPos.containing(player.getX(), here - 1, player.getZ()));
        if (SculkState.isSculk(inside)
                && player.tickCount % SculkConfig.DIVE_REGEN_INTERVAL.get() == 0
                && player.getHealth() < player.getMaxHealth()) {
            // Healing is 1% of max health with a floor of 1 point: 20 max health heals 1 and 300
            // heals 3.
            player.heal(Math.max(1.0F, player.getMaxHealth() * 0.01F));
        }
    }

    private static void spreadDisc(ServerPlayer player, ServerLevel level, double feetY) {
        int radius = SculkConfig.DIVE_SPREAD_RADIUS.get();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (dx * dx + dz * dz <= radius * radius)
                    corruptColumn(player, level, player.getX() + dx, player.getZ() + dz, feetY);
            }
        }
    }

    /** Corrupts the surface block nearest the feet in a column, growing veins where it cannot. */
    private static void corruptColumn(@Nullable ServerPlayer player, ServerLevel level,
                               double x, double z, double feetY) {
        // A wider scan than for movement, so surfaces a few blocks above or
        // below the feet are still reached.
        double top = nearestSurface(level, x, z, feetY, 6, 8);
        if (Double.isNaN(top)) return;

        BlockPos ground = BlockPos.containing(x, top - 1, z);
        // Blocks that can't become sculk get a vein on top instead. corruptBlock returns true when
        // permission is refused, so no vein is grown there either.
        if (!corruptBlock(player, level, ground)) {
            growVein(player, level, ground);
        }
        // Leaves up to four blocks above the ground get veins too.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int dy = 0; dy <= 3; dy++) {
            pos.set(ground.getX(), ground.getY() + 1 + dy, ground.getZ());
            if (level.getBlockState(pos).is(BlockTags.LEAVES)) growVein(player, level, pos.immutable());
        }
    }

    /** The same corruption in a disc around a position rather than a diving player. */
    public static void corruptArea(ServerLevel level, @Nullable ServerPlayer player,
                                    double x, double y, double z, int radius) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (dx * dx + dz * dz <= radius * radius)
                    corruptColumn(player, level, x + dx, z + dz, y - SINK_DEPTH);
            }
        }
    }

    /** The surface top nearest the feet in the scanned range, or {@code Double.NaN} if there is none. */
    private static double nearestSurface(Level level, double x, double z, double feetY, int up, int down) {
        int bx = Mth.floor(x);
        int bz = Mth.floor(z);
        int base = Mth.floor(feetY + 0.4) - 1;
        // Distances are measured from feetY + SINK_DEPTH, where the surface top sits while diving.
        // For a diver at the usual depth this gives distance 0 to the surface being swum.
        double reference = feetY + SINK_DEPTH;
        double best = Double.NaN;
        double bestDistance = Double.MAX_VALUE;

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // This seeds the block just above the scan range, so the top scanned block only counts as
        // a surface when open space lies above it.
        boolean aboveIsSurface = isSurfaceBlock(level, pos.set(bx, base + up + 1, bz));
        for (int y = base + up; y >= base - down; y--) {
            boolean isSurface = isSurfaceBlock(level, pos.set(bx, y, bz));
            if (isSurface && !aboveIsSurface) {
                double top = y + 1;
                double distance = Math.abs(top - reference);
                // Strict less-than means a tie keeps the higher surface, because the scan runs
                // downward.
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = top;
                }
            }
            aboveIsSurface = isSurface;
        }
        return best;
    }

    /** Whether the player may change the block; without a player, always. */
    private static boolean mayChange(@Nullable ServerPlayer player, ServerLevel level, BlockPos pos) {
        return player == null || (player.mayBuild() && level.mayInteract(player, pos));
    }

    /**
     * Turns a corruptible block or liquid into sculk. Returns false only when
     * the block cannot be corrupted at all.
     */
    private static boolean corruptBlock(@Nullable ServerPlayer player, ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (SculkState.isSculk(state)) return true;

        boolean liquid = state.getBlock() instanceof LiquidBlock;
        if (!liquid && !state.is(CORRUPTIBLE)) return false;
        // A refused change counts as handled so that the caller does not try a vein instead.
        if (!mayChange(player, level, pos)) return true;

        // Grass, snow layers and flowers stand on the surface, above the block
        // we corrupt: they are cleared.
        if (!liquid) {
            BlockPos above = pos.above();
            BlockState aboveState = level.getBlockState(above);
            // Fluid-carrying replaceables such as waterlogged plants are kept.
            if (!aboveState.isAir() && aboveState.canBeReplaced() && aboveState.getFluidState().isEmpty()) {
                level.setBlock(above, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        level.setBlockAndUpdate(pos, Blocks.SCULK.defaultBlockState());
        return true;
    }

    /** Grows a sculk vein on top of a full solid block. */
    private static void growVein(@Nullable ServerPlayer player, ServerLevel level, BlockPos support) {
        BlockState supportState = level.getBlockState(support);
        if (supportState.isAir() || supportState.getBlock() instanceof LiquidBlock || SculkState.isSculk(supportState)) return;
        if (!supportState.isCollisionShapeFullBlock(level, support)) return;

        BlockPos pos = support.above();
        BlockState current = level.getBlockState(pos);
        // Veins only go into air or replaceable, fluid-free space, and never onto an existing
        // vein.
        if (current.is(Blocks.SCULK_VEIN) || !(current.isAir() || current.canBeReplaced() && current.getFluidState().isEmpty())) return;
        if (!mayChange(player, level, pos)) return;

        // UPDATE_CLIENTS skips neighbour updates, so placing a vein does not trigger block updates
        // around it.
        level.setBlock(pos, Blocks.SCULK_VEIN.defaultBlockState().setValue(BlockStateProperties.DOWN, true), Block.UPDATE_CLIENTS);
    }

    // ─── Housekeeping ────────────────────────────────────────────────

    /** Game time at which each player last left a dive. */
    private static final Map<UUID, Long> EMERGED_AT = new HashMap<>();
    /** The last position veins were grown for, to tell standing from moving. */
    private static final Map<UUID, Vec3> LAST_SPREAD_POS = new HashMap<>();


    /** Whether the player left a dive within the last 40 ticks. */
    public static boolean recentlyEmerged(Player player) {
        Long emergedAt = EMERGED_AT.get(player.getUUID());
        // This counts as recent when fewer than 40 game ticks have passed since leaving the dive.
        return emergedAt != null && player.level().getGameTime() - emergedAt < 40L;
    }

    /**
     * Clears all per-player state. It must be called when a player leaves, since the maps are
     * static.
     */
    public static void forget(UUID uuid) {
        EMERGED_AT.remove(uuid);
        TRANSITIONS.remove(uuid);
        LAST_SPREAD_POS.remove(uuid);
    }
}
