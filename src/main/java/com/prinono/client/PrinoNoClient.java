/*
 * Client-side entry point that wires the mod's client features to game events: registration
 * listeners go on the mod bus, and tick, camera, render and logout listeners go on the game bus.
 * It swaps the health and food bars for monsters and adds the corruption layer to living entity
 * renderers. It hides players diving in ink and sinks players mid-transition by shifting the pose
 * stack in the pre-render event and restoring it in the post-render event. On logout the shared
 * ClientSculkData state is cleared.
 */
package com.prinono.client;

import com.prinono.PrinoNo;
import com.prinono.sculk.SculkDive;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = PrinoNo.MODID, dist = Dist.CLIENT)
public class PrinoNoClient {

    public static final ResourceLocation MONSTER_SKIN =
            PrinoNo.id("textures/entity/sculk_monster.png");

    public PrinoNoClient(IEventBus modBus, ModContainer container) {
        // Lets the mod list open NeoForge's generic configuration screen for this mod.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);

        modBus.addListener(ModKeys::register);
        modBus.addListener(PrinoNoClient::registerGuiLayers);
        modBus.addListener(PrinoNoClient::addCorruptionLayers);

        NeoForge.EVENT_BUS.addListener(ModKeys::onClientTick);
        NeoForge.EVENT_BUS.addListener(DiveCamera::onClientTick);
        NeoForge.EVENT_BUS.addListener(DiveBubbles::onClientTick);
        NeoForge.EVENT_BUS.addListener(DiveCamera::onCameraDistance);
        NeoForge.EVENT_BUS.addListener(PrinoNoClient::onRenderPlayer);
        NeoForge.EVENT_BUS.addListener(PrinoNoClient::onRenderPlayerPost);
        NeoForge.EVENT_BUS.addListener(PrinoNoClient::onRenderHand);
        NeoForge.EVENT_BUS.addListener(PrinoNoClient::onLoggingOut);
    }

    /**
     * Monsters get the sculk heart hud (food bar hidden), everyone else the vanilla one.
     */
    private static void registerGuiLayers(RegisterGuiLayersEvent event) {
        // For a monster the wrapper draws nothing, so the food bar disappears; otherwise the
        // vanilla layer renders unchanged.
        event.wrapLayer(VanillaGuiLayers.FOOD_LEVEL, original -> (graphics, deltaTracker) -> {
            if (!ClientSculkData.isLocalMonster()) {
                original.render(graphics, deltaTracker);
            }
        });
        event.wrapLayer(VanillaGuiLayers.PLAYER_HEALTH, original -> (graphics, deltaTracker) -> {
            if (ClientSculkData.isLocalMonster()) {
                SculkHealthHud.render(graphics);
            } else {
                original.render(graphics, deltaTracker);
            }
        });
    }

    /** Every living entity renderer gets the corruption overlay layer. */
    private static void addCorruptionLayers(EntityRenderersEvent.AddLayers event) {
        for (EntityType<?> type : event.getEntityTypes()) {
            EntityRenderer<?> renderer = event.getRenderer(type);
            if (renderer instanceof LivingEntityRenderer<?, ?> living) {
                attachCorruptionLayer(living);
            }
        }
    }

    /**
     * Generic helper that captures the renderer's wildcard types so CorruptionLayer can be built
     * with matching entity and model types; the wildcard renderer from the loop could not accept
     * the layer directly.
     */
    private static <T extends LivingEntity, M extends EntityModel<T>> void attachCorruptionLayer(
            LivingEntityRenderer<T, M> renderer) {
        renderer.addLayer(new CorruptionLayer<>(renderer));
    }

    /** Hides the model of players diving in ink, and slides the body of players mid-transition
     *  into the ink and back out. */
    private static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        int id = event.getEntity().getId();
        // Cancelling skips the whole player render; returning here, before any push, leaves the
        // pose stack balanced.
        if (ClientSculkData.isDiving(id)) {
            event.setCanceled(true);
            return;
        }

        float offset = transitionOffset(event.getEntity(), event.getPartialTick());
        if (offset != 0.0f) {
            event.getPoseStack().pushPose();
            event.getPoseStack().translate(0.0f, offset, 0.0f);
            // Records which player holds the pushed pose, so the post event pops only for that
            // render.
            translatedPlayerId = id;
        }
    }

    private static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        // Pops only when this player's pre event pushed, then resets the marker.
        if (translatedPlayerId == event.getEntity().getId()) {
            event.getPoseStack().popPose();
            translatedPlayerId = Integer.MIN_VALUE;
        }
    }

    /**
     * Id of the player whose pose was pushed and not yet popped; Integer.MIN_VALUE means none is
     * pending.
     */
    private static int translatedPlayerId = Integer.MIN_VALUE;

    /** How far the body is sunk during a transition, in blocks, eased both ways:
     *  sinking takes 24 ticks, any other kind rises over 30 ticks. Zero without a transition. */
    private static float transitionOffset(Player player, float partialTick) {
        int transition = ClientSculkData.getTransition(player.getId());
        if (transition == SculkDive.TRANSITION_NONE) return 0.0f;

        // If the sync arrived with no local player, the stored start is 0, so the elapsed time is
        // large and progress clamps straight to 1.
        long start = ClientSculkData.getTransitionStart(player.getId());
        // Sinking takes SINK_TICKS; any other kind rises over RISE_TICKS.
        float duration = transition == SculkDive.TRANSITION_SINKING ? SculkDive.SINK_TICKS : SculkDive.RISE_TICKS;
        float progress = Mth.clamp(
                (player.level().getGameTime() - start + partialTick) / duration, 0.0f, 1.0f);
        // Smoothstep easing. Example: sinking with a 24-tick duration, 12 ticks elapsed and
        // partialTick 0 gives progress 0.5 and eased 0.25 × 2 = 0.5. That is a depth of 0.5, so
        // the body sits half of TRANSITION_DEPTH down. Rising at progress 0.25 gives eased 0.15625
        // and depth 0.84375.
        float eased = progress * progress * (3.0f - 2.0f * progress);
        float depth = transition == SculkDive.TRANSITION_SINKING ? eased : 1.0f - eased;
        // Fully sunk is TRANSITION_DEPTH (1.95 blocks) down, enough to hide a standing player.
        return -depth * SculkDive.TRANSITION_DEPTH;
    }

    /** The held item is not rendered while diving in the ink. */
    private static void onRenderHand(RenderHandEvent event) {
        // Checks full submersion only, so the hand still renders while sinking or rising.
        if (ClientSculkData.isLocalDiving()) {
            event.setCanceled(true);
        }
    }

    private static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // Entity ids belong to one connection, so stale monster, dive and corruption entries would
        // otherwise attach to unrelated entities on the next server.
        ClientSculkData.clear();
    }
}
