/*
 * Shows three stacked lines: the player's exact position to one decimal place, the integer block
 * position, and a dimension label picked by comparing the world's method_27983 value against three
 * constants. render and getWidth each build the same three strings and take the widest, so a
 * change to one format must be copied to the other. Both return early, drawing nothing or
 * reporting width 0, while either the player or the world is null. getHeight does not check for
 * null and always reports three lines.
 */
package com.mivilia.swifthud.client.gui.elements;

import com.mivilia.swifthud.client.gui.HUDElement;
import com.mivilia.swifthud.client.util.RenderUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_332;

public class CoordinatesHUD extends HUDElement {
    private static final int TEXT_COLOR = 0xFFFFFF;
    private static final int COORD_COLOR = 0x55FFFF; // Light blue for coordinates
    private static final int DIMENSION_COLOR = 0xFFAA00; // Orange for dimension
    
    public CoordinatesHUD() {
        // Starting position is x 5, y 145.
        this.x = 5;
        this.y = 145;
    }
    
    @Override
    public void render(class_332 context, float tickDelta) {
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }
        
        class_1657 player = client.field_1724;
        class_1937 world = client.field_1687;
        
        // Get player coordinates
        double x = player.method_23317();
        // These locals named x, y and z hide the inherited x and y fields, which is why the
        // drawing calls below use this.x and this.y.
        double y = player.method_23318();
        double z = player.method_23321();
        
        // Format coordinates
        String coordText = String.format("XYZ: %.1f / %.1f / %.1f", x, y, z);
        
        // Get block position
        class_2338 blockPos = player.method_24515();
        // The line above uses String.format with one decimal in the default locale, so some
        // locales show a comma as the decimal mark; this line prints whole numbers taken straight
        // from blockPos.
        String blockPosText = String.format("Block: %d %d %d", blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260());
        
        // Get dimension
        String dimensionName = getDimensionName(world);
        String dimensionText = String.format("Dimension: %s", dimensionName);
        
        // Calculate text dimensions
        int coordWidth = RenderUtils.getTextWidth(coordText);
        int blockPosWidth = RenderUtils.getTextWidth(blockPosText);
        int dimensionWidth = RenderUtils.getTextWidth(dimensionText);
        
        int width = Math.max(coordWidth, Math.max(blockPosWidth, dimensionWidth));
        // For text height h, the lines start at 0, h+2 and 2h+4, so the last one ends at 3h+4,
        // exactly the background height; with h=9 that is 31.
        int height = RenderUtils.getTextHeight() * 3 + 4; // 3 lines with 2px padding between each
        
        // Draw background
        RenderUtils.drawBackground(context, this.x, this.y, width, height, 128);
        
        // Draw coordinates
        RenderUtils.drawTextWithShadow(context, coordText, this.x, this.y, COORD_COLOR);
        
        // Draw block position
        RenderUtils.drawTextWithShadow(context, blockPosText, this.x, this.y + RenderUtils.getTextHeight() + 2, TEXT_COLOR);
        
        // Draw dimension
        RenderUtils.drawTextWithShadow(context, dimensionText, this.x, this.y + (RenderUtils.getTextHeight() + 2) * 2, DIMENSION_COLOR);
    }
    
    private String getDimensionName(class_1937 world) {
        // Each comparison uses ==, so only these three exact constants get a name; any other value
        // falls through to "Unknown".
        if (world.method_27983() == class_1937.field_25179) {
            return "Overworld";
        } else if (world.method_27983() == class_1937.field_25180) {
            return "Nether";
        } else if (world.method_27983() == class_1937.field_25181) {
            return "End";
        } else {
            return "Unknown";
        }
    }
    
    @Override
    public int getWidth() {
        if (client.field_1724 == null || client.field_1687 == null) {
            return 0;
        }
        
        class_1657 player = client.field_1724;
        class_1937 world = client.field_1687;
        
        // Format coordinates
        double x = player.method_23317();
        double y = player.method_23318();
        double z = player.method_23321();
        String coordText = String.format("XYZ: %.1f / %.1f / %.1f", x, y, z);
        
        // Get block position
        class_2338 blockPos = player.method_24515();
        String blockPosText = String.format("Block: %d %d %d", blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260());
        
        // Get dimension
        String dimensionName = getDimensionName(world);
        String dimensionText = String.format("Dimension: %s", dimensionName);
        
        // Calculate text dimensions
        int coordWidth = RenderUtils.getTextWidth(coordText);
        int blockPosWidth = RenderUtils.getTextWidth(blockPosText);
        int dimensionWidth = RenderUtils.getTextWidth(dimensionText);
        
        // Returns the widest of the three strings; they must be built exactly as in render for the
        // background to fit the text.
        return Math.max(coordWidth, Math.max(blockPosWidth, dimensionWidth));
    }
    
    @Override
    public int getHeight() {
        return RenderUtils.getTextHeight() * 3 + 4; // 3 lines with 2px padding between each
    }
    
    @Override
    public String getDisplayName() {
        return "Coordinates Display";
    }
}
