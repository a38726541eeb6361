// Stand-in for Minecraft 1.21.1 (not the real game): an entity as plain state, with plain movement
// (gravity, stopping on solid blocks unless noPhysics), falls, size refresh and data attachments.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    public double xo, zo;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    public boolean noPhysics;
    public boolean hurtMarked;
    public int tickCount;
    public float fallDistance;
    private boolean onGround;
    private boolean invisible;
    private boolean removed;
    private int remainingFireTicks;
    private int airSupply = 300;
    private Pose forcedPose;
    private EntityDimensions dimensions;
    protected final RandomSource random = RandomSource.create();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public boolean onGround() { return onGround; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }
    public boolean isSpectator() { return false; }
    /**
     * Always false here; in the game it is true while riding a vehicle.
     */
    public boolean isPassenger() { return false; }
    public void resetFallDistance() { fallDistance = 0; }
    public void clearFire() { remainingFireTicks = 0; }
    /**
     * Overwrites the fire, even lowering it; the game only ever raises the remaining fire ticks.
     */
    public void igniteForSeconds(float seconds) { remainingFireTicks = (int) (seconds * 20); }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public int getAirSupply() { return airSupply; }
    public void setAirSupply(int air) { airSupply = air; }
    public int getMaxAirSupply() { return 300; }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return level.damageSources(); }
    public float getBbWidth() { return dimensions.width(); }
    public float getBbHeight() { return dimensions.height(); }
    public Vec3 getEyePosition() { return new Vec3(x, y + dimensions.eyeHeight(), z); }
    public Pose getPose() { return forcedPose != null ? forcedPose : Pose.STANDING; }
    public Pose getForcedPose() { return forcedPose; }
    public void setForcedPose(Pose pose) { forcedPose = pose; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public AABB getBoundingBox() {
        double half = dimensions.width() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + dimensions.height(), z + half);
    }

    public Vec3 getLookAngle() {
        float pitch = xRot * Mth.DEG_TO_RAD, yaw = -yRot * Mth.DEG_TO_RAD;
        return new Vec3(Mth.sin(yaw) * Mth.cos(pitch), -Mth.sin(pitch), Mth.cos(yaw) * Mth.cos(pitch));
    }

    public double distanceToSqr(Entity other) {
        return position().distanceToSqr(other.position());
    }

    public boolean isInWater() {
        return level.getBlockState(blockPosition()).is(Blocks.WATER);
    }

    public boolean isInLava() {
        return level.getBlockState(blockPosition()).is(Blocks.LAVA);
    }

    public void push(double dx, double dy, double dz) {
        deltaMovement = deltaMovement.add(dx, dy, dz);
    }

    /** Re-reads the hitbox for the current pose, letting listeners change it. */
    public void refreshDimensions() {
        // The type's default size is offered for every pose; the game starts from
        // getDimensions(pose), so a crouching or sleeping player gets a smaller box.
        EntityEvent.Size event = new EntityEvent.Size(this, getPose(), type.getDimensions());
        dimensions = NeoForge.EVENT_BUS.post(event).getNewSize();
    }

    public void discard() {
        removed = true;
        level.removeEntity(this);
    }

    public void tick() {
        tickCount++;
        xo = x;
        zo = z;
        // Fire only counts down here; the game also burns the entity each second.
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    /** Moves by the delta; without noPhysics, solid blocks stop the body and gravity applies. */
    public void move(Vec3 delta) {
        if (noPhysics) {
            setPos(x + delta.x, y + delta.y, z + delta.z);
            return;
        }
        double nx = x + delta.x, nz = z + delta.z;
        if (solidAt(nx, y, nz) || solidAt(nx, y + 1, nz)) {
            nx = x;
            nz = z;
        }
        double ny = y + delta.y;
        boolean landed = delta.y <= 0 && solidAt(nx, ny, nz);
        if (landed) ny = Math.floor(ny) + 1;
        double dy = ny - y;
        setPos(nx, ny, nz);
        checkFallDamage(dy, landed);
        // Gravity and drag live in move here: the next motion is 0.6 of the horizontal step and
        // (dy - 0.08) * 0.98 vertically, so dy -0.5 gives -0.5684, and zero on landing; the game's
        // move only resolves collisions.
        deltaMovement = new Vec3(delta.x * 0.6, landed ? 0 : (delta.y - 0.08) * 0.98, delta.z * 0.6);
    }

    private boolean solidAt(double px, double py, double pz) {
        return level.getBlockState(BlockPos.containing(px, py, pz)).getBlock().isSolid();
    }

    /** Adds a drop to the fall distance, and lands it on the ground. */
    public void checkFallDamage(double dy, boolean onGround) {
        this.onGround = onGround;
        if (onGround) {
            if (fallDistance > 0) causeFallDamage(fallDistance, 1.0F);
            fallDistance = 0;
        } else if (dy < 0) {
            fallDistance -= (float) dy;
        }
    }

    public boolean causeFallDamage(float distance, float multiplier) {
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), key -> key.createDefault());
    }

    public <T> void setData(Supplier<AttachmentType<T>> type, T value) {
        attachments.put(type.get(), value);
    }

    public boolean hasData(Supplier<? extends AttachmentType<?>> type) {
        return attachments.containsKey(type.get());
    }

    /** Copies the attachments that survive death onto a respawned copy. */
    public void copyAttachmentsTo(Entity other, boolean died) {
        attachments.forEach((type, value) -> {
            // The same value object goes to both entities; NeoForge makes a copy through the
            // type's copy handler.
            if (!died || type.copyOnDeath()) other.attachments.put(type, value);
        });
    }
}
