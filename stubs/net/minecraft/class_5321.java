// Stand-in for Minecraft 1.20.1's RegistryKey (class_5321): one key an identifier, compared by identity.
package net.minecraft;

public class class_5321<T> {
    private final class_2960 value;

    public class_5321(class_2960 value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
