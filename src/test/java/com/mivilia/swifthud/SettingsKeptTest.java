/*
 * Boots once over a config file in the JSON form the mod saves. It then checks that the HUD
 * manager applies the master switch and each listed element's switch and position. Armor Display
 * is left out of the file on purpose.
 */
package com.mivilia.swifthud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.mivilia.swifthud.client.SwiftHUDClient;
import com.mivilia.swifthud.client.gui.HUDElement;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Settings kept: the config file that an earlier run saved is applied at the next start. */
class SettingsKeptTest {
    @BeforeAll
    static void start() throws Exception {
        Console.boot("""
            {"enabled": false, "elements": {
              "Health Display": {"enabled": true, "x": 40, "y": 50},
              "FPS Display": {"enabled": false, "x": 100, "y": 200}}}""");
    }

    @Test
    void savedSwitchesAndPositionsAreApplied() {
        assertFalse(SwiftHUDClient.getHudManager().isEnabled());
        List<HUDElement> elements = SwiftHUDClient.getHudManager().getElements();
        assertEquals(List.of(true, 40, 50), state(elements.get(0)));
        // Index 2 is the FPS Display, since registration order is Health, Armor and then FPS.
        assertEquals(List.of(false, 100, 200), state(elements.get(2)));
        // The Armor Display is absent from the file, so it keeps its own defaults, 5 and 55.
        assertEquals(List.of(true, 5, 55), state(elements.get(1)));
    }

    private static List<Object> state(HUDElement element) {
        return List.of(element.isEnabled(), element.getX(), element.getY());
    }
}
