// Stand-in for Minecraft 1.21.1 (not the real game): a status effect kind.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
