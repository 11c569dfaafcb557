// Stand-in for Minecraft 1.20.1's StatusEffects (class_1294): the effects the mod names.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5899 = new class_1291("effect.minecraft.poison", 0x4E9331);
    public static final class_1291 field_5920 = new class_1291("effect.minecraft.wither", 0x352A27);
    public static final class_1291 field_5898 = new class_1291("effect.minecraft.absorption", 0x2552A5);
}
