// Stand-in for Minecraft 1.21.1 (not the real game): coloured dust.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public record DustParticleOptions(Vector3f color, float scale) implements ParticleOptions {
}
