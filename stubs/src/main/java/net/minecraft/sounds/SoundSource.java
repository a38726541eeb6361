// Stand-in for Minecraft 1.21.1 (not the real game): sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS, HOSTILE
}
