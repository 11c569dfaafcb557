/*
 * Draws a panel with the player's armor value out of 20 and, below it, one line for each armor
 * stack that passes the method_7960 and method_7963 checks, showing remaining and maximum
 * durability. render takes the panel width from getWidth and counts the qualifying stacks itself,
 * so all three sizing paths must apply the same filter to the same method_5661 iteration. Nothing
 * is drawn, and both sizes are 0, when there is no player or the armor value is 0 or less.
 */
package com.mivilia.swifthud.client.gui.elements;

import com.mivilia.swifthud.client.gui.HUDElement;
import com.mivilia.swifthud.client.util.RenderUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_332;

public class ArmorHUD extends HUDElement {
    private static final int TEXT_COLOR = 0xFFFFFF;
    private static final int ARMOR_COLOR = 0x5555FF; // Blue color for armor
    private static final int DURABILITY_COLOR = 0x55FF55; // Green color for durability
    private static final int LOW_DURABILITY_COLOR = 0xFF5555; // Red color for low durability

    public ArmorHUD() {
        // Only y is set here; x keeps whatever value HUDElement gives it.
        this.y = 55;
    }

    @Override
    public void render(class_332 context, float tickDelta) {
        if (client.field_1724 == null) {
            return;
        }

        class_1657 player = client.field_1724;
        int armorPoints = player.method_6096();
        if (armorPoints <= 0) {
            return;
        }

        // Calculate maximum width needed
        String armorText = String.format("🛡 %d/20", armorPoints);
        // getWidth rebuilds every line of text, so the background is as wide as the longest line.
        int maxWidth = getWidth();
        int totalHeight = RenderUtils.getTextHeight();

        // Check each armor piece for durability
        int armorPiecesWithDurability = 0;
        // This pass only counts lines: each qualifying stack adds one text height, so two
        // damageable pieces make the text three lines tall.
        for (class_1799 armor : player.method_5661()) {
            if (!armor.method_7960() && armor.method_7963()) {
                armorPiecesWithDurability++;
                totalHeight += RenderUtils.getTextHeight();
            }
        }

        // Draw background
        RenderUtils.drawBackground(context, x, y, maxWidth, totalHeight + (armorPiecesWithDurability > 0 ? 2 : 0), 128);

        // Draw armor points
        RenderUtils.drawTextWithShadow(context, armorText, x, y, ARMOR_COLOR);

        // Draw durability for each damageable armor piece
        int yOffset = RenderUtils.getTextHeight() + 2;
        // Durability lines start one text height plus 2 px below the top, and the extra 2 px added
        // to the background height covers that gap.
        for (class_1799 armor : player.method_5661()) {
            if (!armor.method_7960() && armor.method_7963()) {
                int maxDurability = armor.method_7936();
                int currentDurability = maxDurability - armor.method_7919();
                // Example: a maximum of 250 with 200 damage leaves 50, a ratio of 0.2, which is at
                // or below 0.25 and turns the line red; exactly a quarter also counts as low.
                float durabilityPercentage = (float) currentDurability / maxDurability;

                // Determine color based on durability
                int color = DURABILITY_COLOR;
                if (durabilityPercentage <= 0.25f) {
                    color = LOW_DURABILITY_COLOR;
                }

                // Get armor piece name
                String armorName = armor.method_7964().getString();
                // A stack named Helmet with 120 of 165 left prints as "Helmet: 120/165".
                String durabilityText = String.format("%s: %d/%d", armorName, currentDurability, maxDurability);
                RenderUtils.drawTextWithShadow(context, durabilityText, x, y + yOffset, color);
                yOffset += RenderUtils.getTextHeight();
            }
        }
    }

    @Override
    public int getWidth() {
        // getWidth repeats render's early exits, so a hidden panel reports a width of 0.
        if (client.field_1724 == null) {
            return 0;
        }
        int armorPoints = client.field_1724.method_6096();
        if (armorPoints <= 0) {
            return 0; // Don't display anything if no armor points
        }

        String armorText = String.format("🛡 %d/20", armorPoints);
        int maxWidth = RenderUtils.getTextWidth(armorText);

        // Check durability text for each armor piece
        for (class_1799 armor : client.field_1724.method_5661()) {
            if (!armor.method_7960() && armor.method_7963()) {
                int maxDurability = armor.method_7936();
                int currentDurability = maxDurability - armor.method_7919();
                String armorName = armor.method_7964().getString();
                String durabilityText = String.format("%s: %d/%d", armorName, currentDurability, maxDurability);
                // Keeps the widest of the armor line and all durability lines; these strings must
                // match render's format for the background to fit the drawn text.
                maxWidth = Math.max(maxWidth, RenderUtils.getTextWidth(durabilityText));
            }
        }
        return maxWidth;
    }

    @Override
    public int getHeight() {
        if (client.field_1724 == null) {
            return 0;
        }
        int armorPoints = client.field_1724.method_6096();
        if (armorPoints <= 0) {
            return 0; // Don't display anything if no armor points
        }

        // One line for the armor value plus one per qualifying stack, with no 2 px gap; with a
        // text height of 9 and two such stacks this gives 27.
        int height = RenderUtils.getTextHeight();
        for (class_1799 armor : client.field_1724.method_5661()) {
            if (!armor.method_7960() && armor.method_7963()) {
                height += RenderUtils.getTextHeight();
            }
        }
        return height;
    }

    @Override
    public String getDisplayName() {
        return "Armor Display";
    }
}
