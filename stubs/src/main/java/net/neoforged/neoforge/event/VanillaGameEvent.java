// Stand-in for NeoForge (not the real loader): posted for each vanilla game event; cancel to silence it.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class VanillaGameEvent extends Event implements ICancellableEvent {
    private final Entity cause;

    public VanillaGameEvent(Level level, String event, Vec3 pos, Entity cause) {
        this.cause = cause;
    }

    public Entity getCause() { return cause; }
}
