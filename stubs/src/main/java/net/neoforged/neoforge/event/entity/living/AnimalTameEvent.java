// Stand-in for NeoForge (not the real loader): a player tames an animal; cancel to refuse.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;

public class AnimalTameEvent extends LivingEvent implements ICancellableEvent {
    private final Player tamer;

    public AnimalTameEvent(TamableAnimal animal, Player tamer) {
        super(animal);
        this.tamer = tamer;
    }

    public TamableAnimal getAnimal() { return (TamableAnimal) getEntity(); }
    public Player getTamer() { return tamer; }
}
