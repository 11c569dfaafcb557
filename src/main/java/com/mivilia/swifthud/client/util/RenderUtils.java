/*
 * Thin static wrappers that draw text, textures and padded backgrounds on a draw context and
 * measure text, all through the client's field_1772 object.
 */
package com.mivilia.swifthud.client.util;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class RenderUtils {
    /**
     * Read once when the class initializes, so the class must first be used only after that client
     * instance is available.
     */
    private static final class_310 client = class_310.method_1551();

    public static void drawTextWithShadow(class_332 context, String text, int x, int y, int color) {
        context.method_25303(client.field_1772, text, x, y, color);
    }

    public static void drawTextWithShadow(class_332 context, class_2561 text, int x, int y, int color) {
        context.method_27535(client.field_1772, text, x, y, color);
    }

    // Black background with the given alpha, padded by 2 pixels on every side
    public static void drawBackground(class_332 context, int x, int y, int width, int height, int alpha) {
        // Alpha goes into the top byte of the colour and the RGB bits stay zero; for example alpha
        // 128 gives 0x80000000, while values above 255 lose their high bits in the shift.
        context.method_25294(x - 2, y - 2, x + width + 2, y + height + 2, 0x000000 | (alpha << 24));
    }

    public static int getTextWidth(String text) {
        return client.field_1772.method_1727(text);
    }

    public static int getTextWidth(class_2561 text) {
        return client.field_1772.method_27525(text);
    }

    public static int getTextHeight() {
        return client.field_1772.field_2000;
    }

    public static void drawTexture(class_332 context, class_2960 texture, int x, int y, int u, int v, int width, int height, int textureWidth, int textureHeight) {
        context.method_25290(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }
}
