// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657), holding the entity and living-entity members the mod calls.
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class class_1657 {
    /** The player's state, which the console client sets. */
    public double x, y = 64, z;
    public float health = 20, maxHealth = 20;
    public final class_1799[] armor = {class_1799.field_8037, class_1799.field_8037, class_1799.field_8037, class_1799.field_8037};
    /** Active effects, keyed by their effect's translation key. */
    public final Map<String, class_1293> effects = new HashMap<>();

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Iterable<class_1799> method_5661() {
        return Arrays.asList(armor);
    }

    public int method_6096() {
        return Arrays.stream(armor).mapToInt(class_1799::getArmor).sum();
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect.method_5567());
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    /** Puts the piece into the first empty armour slot. */
    public void equip(class_1799 piece) {
        for (int slot = 0; slot < armor.length; slot++) {
            if (armor[slot].method_7960()) {
                armor[slot] = piece;
                return;
            }
        }
    }
}
