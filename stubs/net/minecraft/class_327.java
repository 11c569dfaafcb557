// Stand-in for Minecraft 1.20.1's TextRenderer (class_327): 6 pixels a character, 9 high.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return 6 * text.codePointCount(0, text.length());
    }

    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }
}
