/*
 * Boots once over a config file holding text that is not JSON, which load() rejects. It then
 * checks that the client starts with defaults: the five elements registered in a fixed order, a
 * config entry for each that matches its live switch and position, and the HUD switched on.
 */
package com.mivilia.swifthud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivilia.swifthud.client.SwiftHUDClient;
import com.mivilia.swifthud.client.gui.HUDElement;
import com.mivilia.swifthud.config.SwiftHUDConfig;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Start: the console client boots the mod from fabric.mod.json; here over a config file that is not JSON. */
class StartTest {
    @BeforeAll
    static void start() throws Exception {
        Console.boot("this is not JSON {");
    }

    @Test
    void bootRegistersFiveElementsInOrderAndSeedsAnEntryForEach() {
        List<HUDElement> elements = SwiftHUDClient.getHudManager().getElements();
        assertEquals(List.of("Health Display", "Armor Display", "FPS Display", "Coordinates Display", "Potion Display"),
            elements.stream().map(HUDElement::getDisplayName).toList());
        for (HUDElement element : elements) {
            SwiftHUDConfig.ElementConfig entry = SwiftHUD.getConfig().getElementConfig(element.getDisplayName());
            // Each entry must be enabled and hold its element's own x and y, so seeding copies the
            // element's defaults.
            assertEquals(List.of(true, element.getX(), element.getY()), List.of(entry.isEnabled(), entry.getX(), entry.getY()));
        }
    }

    @Test
    void configThatIsNotJsonGivesTheDefaults() {
        assertTrue(SwiftHUD.getConfig().isEnabled());
        assertTrue(SwiftHUDClient.getHudManager().isEnabled());
        HUDElement health = SwiftHUDClient.getHudManager().getElements().get(0);
        // The health display, first in order, defaults to 5,5.
        assertEquals(List.of(true, 5, 5), List.of(health.isEnabled(), health.getX(), health.getY()));
    }
}
