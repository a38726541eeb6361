// Stand-in for Minecraft 1.21.1 (not the real game): marks mobs with a ranged attack.
package net.minecraft.world.entity.monster;

public interface RangedAttackMob {
}
