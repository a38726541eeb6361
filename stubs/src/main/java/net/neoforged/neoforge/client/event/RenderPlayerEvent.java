// Stand-in for NeoForge (not the real loader): posted around drawing a player; cancel Pre to skip the model.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class RenderPlayerEvent extends Event {
    private final Player player;
    private final float partialTick;
    private final PoseStack poseStack;

    /**
     * NeoForge's event also carries the player renderer, buffer source and packed light, and this
     * stub keeps none of them.
     */
    protected RenderPlayerEvent(Player player, float partialTick, PoseStack poseStack) {
        this.player = player;
        this.partialTick = partialTick;
        this.poseStack = poseStack;
    }

    public Player getEntity() { return player; }
    public float getPartialTick() { return partialTick; }
    public PoseStack getPoseStack() { return poseStack; }

    public static class Pre extends RenderPlayerEvent implements ICancellableEvent {
        public Pre(Player player, float partialTick, PoseStack poseStack) { super(player, partialTick, poseStack); }
    }

    public static class Post extends RenderPlayerEvent {
        public Post(Player player, float partialTick, PoseStack poseStack) { super(player, partialTick, poseStack); }
    }
}
