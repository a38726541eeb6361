// Stand-in for Minecraft 1.21.1 (not the real game): a mob that angers at one entity.
package net.minecraft.world.entity;

import java.util.UUID;

public interface NeutralMob {
    UUID getPersistentAngerTarget();

    void setPersistentAngerTarget(UUID target);

    void startPersistentAngerTimer();
}
