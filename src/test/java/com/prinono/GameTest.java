/*
 * Base for the game tests: each test gets a new Host world before it runs, and the config spec is
 * reloaded after it, so values set in one test do not carry into the next. Helpers advance ticks,
 * make the player a monster through the /sculk transform command, spawn entities near the player,
 * and count or probe sculk blocks.
 */
package com.prinono;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.Host;

/** Each test gets a fresh world from the stand-in host, which boots the mod as the launcher does. */
abstract class GameTest {
    Host host;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        host = new Host();
    }

    @AfterEach
    void resetConfig() {
        SculkConfig.SPEC.load();
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) host.tick();
    }

    void monster() {
        host.command("/sculk transform");
    }

    <T extends Entity> T spawn(EntityType<T> type, double dx, double dz) {
        T entity = type.create(host.level);
        // Spawned entities always stand at y 64, offset from the player only in x and z.
        entity.setPos(host.player.getX() + dx, 64, host.player.getZ() + dz);
        host.level.addFreshEntity(entity);
        return entity;
    }

    long sculk() {
        // Counts sculk and sculk vein states in the player's current level, so the count follows
        // the player across dimensions.
        return host.player.level().blocks.values().stream().filter(s -> s.is(Blocks.SCULK) || s.is(Blocks.SCULK_VEIN)).count();
    }

    boolean sculkAt(int x, int y, int z) {
        return host.level.getBlockState(new BlockPos(x, y, z)).is(Blocks.SCULK);
    }

    static List<String> texts(List<Component> messages) {
        return messages.stream().map(Component::getString).toList();
    }
}
