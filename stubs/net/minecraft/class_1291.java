// Stand-in for Minecraft 1.20.1's StatusEffect (class_1291): its translation key and colour.
package net.minecraft;

public class class_1291 {
    private final String translationKey;
    private final int color;

    public class_1291(String translationKey, int color) {
        this.translationKey = translationKey;
        this.color = color;
    }

    public String method_5567() {
        return translationKey;
    }

    public int method_5556() {
        return color;
    }
}
