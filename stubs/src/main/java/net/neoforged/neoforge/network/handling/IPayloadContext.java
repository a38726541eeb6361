// Stand-in for NeoForge (not the real loader): what a payload handler is told: the receiving side's player.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    default void enqueueWork(Runnable work) { work.run(); }
}
