/*
 * Checks the client-side presentation of the monster form by rendering and by posting client
 * events on the NeoForge bus. It covers the HUD swap from vanilla hearts and food to sculk hearts,
 * and the corruption overlay on every living-entity renderer. It also covers the dive's render
 * offset, the hidden hand, the forced third-person camera and the particles. Last, it checks that
 * ClientSculkData is cleared when the client logs out.
 */
package com.prinono;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.prinono.client.ClientSculkData;
import com.prinono.client.CorruptionLayer;
import com.prinono.sculk.Corruption;
import com.prinono.sculk.SculkDive;

import net.minecraft.client.CameraType;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.neoforge.client.event.CalculateDetachedCameraDistanceEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

import standin.Host;

/** Client side: the HUD, the corruption overlay, the dive visuals and the synced client data. */
class ClientTest extends GameTest {
    @Test
    void aMonsterSeesSculkHeartsAndNoFoodBar() {
        // Before the transform, the HUD draws only vanilla hearts and food.
        assertEquals(java.util.List.of("vanilla hearts", "vanilla food"), host.renderHud().strings);
        monster();
        host.player.setAbsorptionAmount(4);
        // One tick lets the sync and the absorption reach the client player before rendering.
        host.tick();
        var hud = host.renderHud();
        // The monster HUD must include the strings x12 and +4, the latter from the 4 absorption
        // points set above.
        assertTrue(hud.strings.containsAll(java.util.List.of("x12", "+4")));
        assertFalse(hud.strings.contains("vanilla food"));
        assertFalse(hud.strings.contains("vanilla hearts"));
        assertTrue(hud.sprites.contains(PrinoNo.id("hud/heart/sculk_full")));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void corruptedVisibleEntitiesGetTheOverlay() {
        // Every registered renderer must carry a CorruptionLayer, not only the zombie's.
        Host.RENDERERS.values().forEach(r -> assertTrue(((LivingEntityRenderer<?, ?>) r).layers.stream()
                .anyMatch(CorruptionLayer.class::isInstance)));
        Zombie zombie = spawn(EntityType.ZOMBIE, 2, 0);
        LivingEntityRenderer renderer = (LivingEntityRenderer) Host.RENDERERS.get(EntityType.ZOMBIE);
        CorruptionLayer layer = (CorruptionLayer) renderer.layers.stream().filter(CorruptionLayer.class::isInstance).findFirst().orElseThrow();
        MultiBufferSource.Recorder buffers = new MultiBufferSource.Recorder();
        // While the zombie is uncorrupted, rendering requests no buffers; after corrupt, the
        // client id set knows it, and the same call must request some.
        layer.render(new PoseStack(), buffers, 0, zombie, 0, 0, 0, 0, 0, 0);
        assertTrue(buffers.requested.isEmpty());
        Corruption.corrupt(zombie);
        assertTrue(ClientSculkData.isCorrupted(zombie.getId()));
        layer.render(new PoseStack(), buffers, 0, zombie, 0, 0, 0, 0, 0, 0);
        assertFalse(buffers.requested.isEmpty());
    }

    @Test
    void aDiverIsHiddenAndTheCameraBacksOff() {
        monster();
        host.minecraft.options.setCameraType(CameraType.FIRST_PERSON);
        host.pressKey('v');
        PoseStack pose = new PoseStack();
        ticks(10);
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(host.minecraft.player, 0, pose));
        // Ten ticks into sinking, the player is still drawn but pushed down, and Post must pop
        // what Pre pushed, leaving depth 0.
        assertTrue(pose.y < 0);
        NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Post(host.minecraft.player, 0, pose));
        assertEquals(0, pose.depth);
        ticks(SculkDive.SINK_TICKS);
        // Once fully sunk, rendering of the player and the hand is cancelled, and the camera is
        // forced to third person back.
        assertTrue(NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(host.minecraft.player, 0, pose)).isCanceled());
        assertTrue(NeoForge.EVENT_BUS.post(new RenderHandEvent()).isCanceled());
        assertEquals(CameraType.THIRD_PERSON_BACK, host.minecraft.options.getCameraType());
        // The detached camera distance of 4 is raised to 5 while diving.
        assertEquals(5.0F, NeoForge.EVENT_BUS.post(new CalculateDetachedCameraDistanceEvent(4.0F)).getDistance());
        assertFalse(host.minecraft.level.particles.isEmpty());
        host.pressKey('v');
        ticks(SculkDive.RISE_TICKS + 2);
        // Rising restores the first-person camera set before the dive.
        assertEquals(CameraType.FIRST_PERSON, host.minecraft.options.getCameraType());
    }

    @Test
    void clientDataIsClearedOnLogout() {
        monster();
        assertTrue(ClientSculkData.isLocalMonster());
        // A logout event must wipe the client-side monster ids.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(host.minecraft.player));
        assertFalse(ClientSculkData.isMonster(host.player.getId()));
    }
}
