// Stand-in for Minecraft 1.20.1's DrawContext (class_332). The renderer is not rebuilt: each draw call prints one line.
package net.minecraft;

public class class_332 {
    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        System.out.printf("text %d %d #%06X %s%n", x, y, color & 0xFFFFFF, text);
        return x + textRenderer.method_1727(text);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return method_25303(textRenderer, text.getString(), x, y, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color);
    }

    /**
     * Ignores u, v and the texture size, which Minecraft uses to pick the region it draws.
     */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        System.out.printf("texture %d %d %d %d %s%n", x, y, width, height, texture);
    }
}
