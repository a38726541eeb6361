// Stand-in for Minecraft 1.21.1 (not the real game): makes the damage sources used here.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource magic() {
        return new DamageSource(DamageTypes.MAGIC, null, null);
    }

    public DamageSource indirectMagic(Entity direct, Entity cause) {
        return new DamageSource(DamageTypes.INDIRECT_MAGIC, direct, cause);
    }

    public DamageSource sonicBoom(Entity cause) {
        return new DamageSource(DamageTypes.SONIC_BOOM, cause, cause);
    }

    public DamageSource mobAttack(Entity mob) {
        return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob);
    }

    public DamageSource playerAttack(Entity player) {
        return new DamageSource(DamageTypes.PLAYER_ATTACK, player, player);
    }

    public DamageSource arrow(Entity arrow, Entity owner) {
        return new DamageSource(DamageTypes.ARROW, arrow, owner);
    }

    /**
     * Always the explosion type; the game uses player_explosion when both entities are given.
     */
    public DamageSource explosion(Entity direct, Entity cause) {
        return new DamageSource(DamageTypes.EXPLOSION, direct, cause);
    }

    public DamageSource fall() {
        return new DamageSource(DamageTypes.FALL, null, null);
    }

    public DamageSource inWall() {
        return new DamageSource(DamageTypes.IN_WALL, null, null);
    }

    public DamageSource genericKill() {
        return new DamageSource(DamageTypes.GENERIC_KILL, null, null);
    }
}
