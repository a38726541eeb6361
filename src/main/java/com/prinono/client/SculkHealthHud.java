/*
 * Draws the monster's health in place of the vanilla hearts, called from the wrapped health layer.
 * Health is split into rows of HEALTH_PER_ROW points, and only the current row is drawn as hearts.
 * Completed rows become an "xN" counter on the left, and absorption a "+N" counter on the right.
 */
package com.prinono.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.prinono.PrinoNo;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Renders the sculk monster's health: one row of sculk hearts (sprites under
 * textures/gui/sprites/hud/heart/sculk_*), with a counter for extra filled rows and an
 * absorption suffix.
 */
public final class SculkHealthHud {

    private SculkHealthHud() {}

    private static final ResourceLocation CONTAINER =
            PrinoNo.id("hud/heart/sculk_container");
    private static final ResourceLocation FULL =
            PrinoNo.id("hud/heart/sculk_full");
    private static final ResourceLocation HALF =
            PrinoNo.id("hud/heart/sculk_half");

    private static final int HEALTH_PER_ROW = 20;

    static void render(GuiGraphics graphics) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null) return;

        // Matches vanilla's bottom-left layout and hidden-bar height accounting.
        int left = graphics.guiWidth() / 2 - 91;
        // leftHeight is the space already taken above the hotbar on the left side; adding 10 at
        // the end reserves this row for layers drawn later.
        int top = graphics.guiHeight() - minecraft.gui.leftHeight;

        int health = Mth.ceil(player.getHealth());
        int maxHealth = Mth.ceil(player.getMaxHealth());
        // Subtracting 1 keeps an exact multiple in the last row. Example: health 45 with max 60
        // gives full 2, lastRowHealth 5, maxLastRow 20 and 10 hearts: two full hearts, one half
        // heart, counter x2. Health 40 gives full 1 and a full last row of 20.
        int full = health > 0 ? (health - 1) / HEALTH_PER_ROW : 0;
        int lastRowHealth = health - full * HEALTH_PER_ROW;
        // The lower bound of 2 keeps at least one container even when completed rows use up all of
        // max health. Odd values round up in the next line, so 7 gives 4 hearts.
        int maxLastRow = Mth.clamp(maxHealth - full * HEALTH_PER_ROW, 2, HEALTH_PER_ROW);
        int hearts = Mth.clamp((maxLastRow + 1) / 2, 1, 10);
        boolean shake = health <= 4;

        RenderSystem.enableBlend();
        for (int i = 0; i < hearts; i++) {
            int x = left + i * 8;
            int y = top;
            // At 4 points or less, each heart drops one pixel with a one in four chance per frame.
            if (shake && ThreadLocalRandom.current().nextBoolean()) {
                y += ThreadLocalRandom.current().nextInt(2);
            }

            graphics.blitSprite(CONTAINER, x, y, 9, 9);

            int heartValue = i * 2;
            // Heart i covers points 2i+1 and 2i+2; it is drawn full only when both are present,
            // and half when only the first is.
            if (heartValue + 2 <= lastRowHealth) {
                graphics.blitSprite(FULL, x, y, 9, 9);
            } else if (heartValue + 1 == lastRowHealth) {
                graphics.blitSprite(HALF, x, y, 9, 9);
            }
        }
        RenderSystem.disableBlend();

        // Extra filled rows summarized as a counter left of the hearts
        if (full > 0) {
            String counter = "x" + full;
            int counterX = left - minecraft.font.width(counter) - 2;
            graphics.drawString(minecraft.font, counter, counterX, top + 1, 0x55FFFF, true);
        }

        // Absorption shown as a "+n" counter right of the hearts
        int absorb = Mth.ceil(player.getAbsorptionAmount());
        if (absorb > 0) {
            String absorptionText = "+" + absorb;
            // Starts 3 pixels past the last drawn heart, so the absorption text follows however
            // many hearts the row has.
            int absorbX = left + hearts * 8 + 3;
            graphics.drawString(minecraft.font, absorptionText, absorbX, top + 1, 0xFFAA00, true);
        }

        minecraft.gui.leftHeight += 10;
    }
}
