/*
 * Drives the edit and configuration screens with the console client's mouse (click, drag, release,
 * esc). It checks the frames drawn, the live element positions and the saved entries. One client
 * serves the whole class, so an element moved or switched in one test stays that way in the next.
 * positions() snapshots each element's x and y in registration order.
 */
package com.mivilia.swifthud;

import static com.mivilia.swifthud.Console.assertDraws;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivilia.swifthud.client.SwiftHUDClient;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The edit screen and the configuration screen, used with the console client's mouse. */
class ScreenTest {
    @BeforeAll
    static void start() throws Exception {
        Console.boot(null);
    }

    private static List<List<Integer>> positions() {
        return SwiftHUDClient.getHudManager().getElements().stream().map(e -> List.of(e.getX(), e.getY())).toList();
    }

    @Test
    void editScreenDragsAnElementWithAGreenBorderAndSavesItOnDone() throws Exception {
        // Each element gets a white outline 1 px outside its box, so the FPS display at 5,105
        // gives a line starting at 4,104.
        assertDraws(Console.run("key J", "frame"), "text 456 10 #FFFFFF Edit HUD\n",
            "text 372 25 #CCCCCC Drag HUD elements to reposition them\n", "fill 4 104 48 105 #FFFFFFFF\n",
            "text 2 93 #FFFFFF FPS Display\n", "fill 430 510 530 530 #FF404040\ntext 468 515 #FFFFFF Done\n");
        // Clicking 10,108 grabs the FPS display 5 px right of and 3 px below its corner at 5,105.
        // Dragging to 110,208 then puts the corner at 105,205, and the dragged element's outline
        // turns green.
        assertDraws(Console.run("click 10 108", "drag 60 150", "drag 110 208", "frame"), "fill 104 204 148 205 #FF00FF00\n");
        // The release ends the drag, and Done at 480,515 closes the screen and saves.
        assertEquals("screen: none\n", Console.run("release 110 208", "click 480 515"));
        assertEquals("{\"enabled\":true,\"x\":105,\"y\":205}", Console.savedElement("FPS Display").toString());
        assertDraws(Console.run("frame"), "text 105 205 #55FF55 FPS: 60\n");
    }

    @Test
    void editScreenClickMissingEveryElementMovesNoneAndClosingKeepsTheEntrysOwnFlag() throws Exception {
        // Only the entry's flag is switched off, not the live element, to show that saving on
        // close leaves the entry's own flag alone.
        SwiftHUD.getConfig().getElementConfig("Coordinates Display").setEnabled(false);
        List<List<Integer>> before = positions();
        // A click at 900,300 is outside every element, so no drag starts and the following drag
        // moves nothing.
        String frame = Console.run("key J", "click 900 300", "drag 950 350", "frame", "release 950 350");
        assertFalse(frame.contains("#FF00FF00"), frame);
        assertEquals(before, positions());
        assertEquals("screen: none\n", Console.run("esc"));
        assertEquals("{\"enabled\":false,\"x\":5,\"y\":145}", Console.savedElement("Coordinates Display").toString());
    }

    @Test
    void configScreenSwitchesAndSlidersReachTheLiveElementAndTheFile() throws Exception {
        assertDraws(Console.run("/swifthud config", "frame"), "text 411 10 #FFFFFF Swift HUD Configuration\n",
            "text 444 35 #FFFFFF HUD: Enabled\n", "text 411 65 #FFFFFF Health Display: Enabled\n",
            "fill 380 485 580 505 #FF404040\ntext 468 490 #FFFFFF Done\n");
        // The HUD switch sits at 480,40 and the Health Display switch at 480,70; each click is
        // saved at once, before Done.
        assertDraws(Console.run("click 480 40", "click 480 70", "frame"), "HUD: Disabled\n", "Health Display: Disabled\n");
        assertFalse(Console.saved().get("enabled").getAsBoolean());
        assertFalse(Console.savedElement("Health Display").get("enabled").getAsBoolean());
        // The X slider is at y 95 and the Y slider at y 120. Dragging X from 430 to 480 gives x
        // 480, and a single click on Y at 430 gives y 135.
        assertDraws(Console.run("click 480 40", "click 480 70", "click 430 95", "drag 480 95", "click 430 120", "frame"),
            "HUD: Enabled\n", "Health Display: Enabled\n", "X: 480\n", "Y: 135\n");
        assertEquals("screen: none\n", Console.run("click 480 495"));
        assertEquals("{\"enabled\":true,\"x\":480,\"y\":135}", Console.savedElement("Health Display").toString());
        assertDraws(Console.run("frame"), "text 480 135 #FF5555 ❤ 20.0/20.0\n");
        assertEquals("screen: Swift HUD Configuration\nscreen: none\n", Console.run("/swifthud config", "esc"));
    }

    @Test
    void sliderTruncatesThePixelFromTheMouseAcrossTheWidthOrHeight() throws Exception {
        // Clicks near the sliders' left end at 413 give x 158 and y 89; index 0 is the Health
        // Display.
        Console.run("/swifthud config", "click 413 95", "click 413 120", "esc");
        assertEquals(List.of(158, 89), positions().get(0));
        assertEquals("{\"enabled\":true,\"x\":158,\"y\":89}", Console.savedElement("Health Display").toString());
    }
}
