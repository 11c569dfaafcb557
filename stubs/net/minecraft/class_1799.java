// Stand-in for Minecraft 1.20.1's ItemStack (class_1799): a named piece with armour points and durability.
package net.minecraft;

public final class class_1799 {
    /** The empty stack of a bare slot. */
    public static final class_1799 field_8037 = new class_1799("Air", 0, 0, 0);

    private final String name;
    private final int armor;
    private final int maxDamage;
    private final int damage;

    public class_1799(String name, int armor, int maxDamage, int damage) {
        this.name = name;
        this.armor = armor;
        this.maxDamage = maxDamage;
        this.damage = damage;
    }

    /** The armour points the piece gives when worn. */
    public int getArmor() {
        return armor;
    }

    public boolean method_7960() {
        return this == field_8037;
    }

    public boolean method_7963() {
        return maxDamage > 0;
    }

    public int method_7936() {
        return maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(name);
    }
}
