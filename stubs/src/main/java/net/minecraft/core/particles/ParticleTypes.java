// Stand-in for Minecraft 1.21.1 (not the real game): the vanilla particles shown here.
package net.minecraft.core.particles;

public final class ParticleTypes {
    private ParticleTypes() {}

    public static final SimpleParticleType SCULK_SOUL = new SimpleParticleType("sculk_soul");
    public static final SimpleParticleType SCULK_CHARGE_POP = new SimpleParticleType("sculk_charge_pop");
    public static final SimpleParticleType SONIC_BOOM = new SimpleParticleType("sonic_boom");
    public static final SimpleParticleType BUBBLE_POP = new SimpleParticleType("bubble_pop");
}
