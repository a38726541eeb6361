// Stand-in for Minecraft 1.21.1 (not the real game): a shriek ring with a delay.
package net.minecraft.core.particles;

public record ShriekParticleOption(int delay) implements ParticleOptions {
}
