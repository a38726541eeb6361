// Stand-in for Minecraft 1.21.1 (not the real game): what a player's game mode lets it do.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean flying;
    public boolean mayfly;
    public boolean instabuild;
    public boolean mayBuild = true;
}
