// Stand-in for Minecraft 1.20.1's Formatting (class_124): the colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1060("green"), field_1061("red"), field_1065("gold"), field_1054("yellow"), field_1068("white");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
