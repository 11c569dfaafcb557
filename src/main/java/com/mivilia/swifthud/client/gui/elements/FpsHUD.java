/*
 * Draws the frame rate read from class_310.method_1551().method_47599() on a background one text
 * line plus 2 px tall. The text is green at 30 or above and red below 30. It does not depend on a
 * player, so it still renders when the other elements return early.
 */
package com.mivilia.swifthud.client.gui.elements;

import com.mivilia.swifthud.client.gui.HUDElement;
import com.mivilia.swifthud.client.util.RenderUtils;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class FpsHUD extends HUDElement {
    private static final int TEXT_COLOR = 0xFFFFFF;
    private static final int FPS_COLOR = 0x55FF55;
    private static final int LOW_FPS_COLOR = 0xFF5555;

    public FpsHUD() {
        this.x = 5;
        this.y = 105;
    }

    @Override
    public void render(class_332 context, float tickDelta) {
        int fps = class_310.method_1551().method_47599();
        int color = FPS_COLOR;
        // Exactly 30 stays green; 29 turns red.
        if (fps < 30) {
            color = LOW_FPS_COLOR;
        }

        String fpsText = String.format("FPS: %d", fps);

        // Calculate maximum width needed
        int maxWidth = RenderUtils.getTextWidth(fpsText);
        int totalHeight = RenderUtils.getTextHeight();

        // Draw background
        RenderUtils.drawBackground(context, x, y, maxWidth, totalHeight + 2, 128);

        // Draw FPS text
        RenderUtils.drawTextWithShadow(context, fpsText, x, y, color);
    }

    @Override
    public int getWidth() {
        // Reads the frame rate again, so if the number of digits changes between this call and
        // render, for example from 99 to 100, the reported width can differ from what was drawn.
        int fps = class_310.method_1551().method_47599();
        String fpsText = String.format("FPS: %d", fps);
        return RenderUtils.getTextWidth(fpsText);
    }

    @Override
    public int getHeight() {
        return RenderUtils.getTextHeight() + 2;
    }

    @Override
    public String getDisplayName() {
        return "FPS Display";
    }
}
