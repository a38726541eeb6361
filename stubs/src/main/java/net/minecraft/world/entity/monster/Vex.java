// Stand-in for Minecraft 1.21.1 (not the real game): a vex, summoned by an owner.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

public class Vex extends Monster implements TraceableEntity {
    private Mob owner;

    public Vex(EntityType<? extends Vex> type, Level level) { super(type, level); }

    @Override public Mob getOwner() { return owner; }
    public void setOwner(Mob owner) { this.owner = owner; }
}
