// Stand-in for NeoForge (not the real loader): a vanilla game event (vibration) about to be sent; cancel to silence it.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class VanillaGameEvent extends Event implements ICancellableEvent {
    private final Level level;
    private final String vanillaEvent;
    private final Vec3 position;
    private final Entity cause;

    public VanillaGameEvent(Level level, String vanillaEvent, Vec3 position, Entity cause) {
        this.level = level;
        this.vanillaEvent = vanillaEvent;
        this.position = position;
        this.cause = cause;
    }

    public Level getLevel() { return level; }
    public String getVanillaEvent() { return vanillaEvent; }
    public Vec3 getEventPosition() { return position; }
    public Entity getCause() { return cause; }
}
