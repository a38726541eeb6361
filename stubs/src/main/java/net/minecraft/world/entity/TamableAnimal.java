// Stand-in for Minecraft 1.21.1 (not the real game): an animal a player can tame; taming posts AnimalTameEvent.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.AnimalTameEvent;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private UUID owner;
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /** A player's successful taming attempt, as the taming interaction does it. */
    public boolean tame(Player player) {
        if (NeoForge.EVENT_BUS.post(new AnimalTameEvent(this, player)).isCanceled()) return false;
        owner = player.getUUID();
        return true;
    }

    @Override public UUID getOwnerUUID() { return owner; }
    public boolean isOrderedToSit() { return orderedToSit; }
    public void setOrderedToSit(boolean sit) { orderedToSit = sit; }

    public LivingEntity getOwner() {
        return owner == null ? null : level().players().stream()
                .filter(player -> owner.equals(player.getUUID())).findFirst().orElse(null);
    }
}
