/*
 * Shows the player's current and maximum health to one decimal, such as "❤ 17.0/20.0" for 17 of
 * 20, in a color chosen from three status-effect checks. render and getWidth format the same
 * string, and both return early while there is no player. getHeight always reports one line plus 2
 * px.
 */
package com.mivilia.swifthud.client.gui.elements;

import com.mivilia.swifthud.client.gui.HUDElement;
import com.mivilia.swifthud.client.util.RenderUtils;

import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_332;

public class HealthHUD extends HUDElement {
    private static final int TEXT_COLOR = 0xFFFFFF;
    private static final int HEALTH_COLOR = 0xFF5555;
    
    public HealthHUD() {
        // Only y is set here; x is left to HUDElement.
        this.y = 5;
    }
    
    @Override
    public void render(class_332 context, float tickDelta) {
        if (client.field_1724 == null) {
            return;
        }
        
        class_1657 player = client.field_1724;
        String healthText = String.format("❤ %.1f/%.1f", player.method_6032(), player.method_6063());
        
        // Determine color based on status effects
        int color = HEALTH_COLOR; // Default red
        // The checks run in order and the first effect found decides the color, so a player with
        // both field_5899 and field_5920 is drawn green; with none of the three the text stays
        // red.
        if (player.method_6059(class_1294.field_5899)) {
            color = 0x7CFC00; // Green
        } else if (player.method_6059(class_1294.field_5920)) {
            color = 0x505050; // Gray
        } else if (player.method_6059(class_1294.field_5898)) {
            color = 0xFFFF55; // Yellow
        }
        
        // Calculate maximum width needed
        int maxWidth = RenderUtils.getTextWidth(healthText);
        int totalHeight = RenderUtils.getTextHeight();
        
        // Draw background
        RenderUtils.drawBackground(context, x, y, maxWidth, totalHeight + 2, 128);
        
        // Draw health text
        RenderUtils.drawTextWithShadow(context, healthText, x, y, color);
    }
    
    @Override
    public int getWidth() {
        if (client.field_1724 == null) {
            return 0;
        }
        // This must use the same format as render, or the reported width will not match the drawn
        // text.
        String healthText = String.format("❤ %.1f/%.1f", client.field_1724.method_6032(), client.field_1724.method_6063());
        return RenderUtils.getTextWidth(healthText);
    }
    
    @Override
    public int getHeight() {
        return RenderUtils.getTextHeight() + 2;
    }
    
    @Override
    public String getDisplayName() {
        return "Health Display";
    }
}
