// Stand-in for Minecraft 1.20.1's World (class_1937): a world knows which dimension it is.
package net.minecraft;

public abstract class class_1937 {
    /**
     * Not interned in this stub, unlike Minecraft's registry keys, so a new key for this
     * identifier is unequal to it.
     */
    public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("minecraft", "overworld"));
    public static final class_5321<class_1937> field_25180 = new class_5321<>(new class_2960("minecraft", "the_nether"));
    public static final class_5321<class_1937> field_25181 = new class_5321<>(new class_2960("minecraft", "the_end"));

    private final class_5321<class_1937> registryKey;

    protected class_1937(class_5321<class_1937> registryKey) {
        this.registryKey = registryKey;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }
}
