/*
 * Checks the H and J keys and each /swifthud subcommand through the console client, comparing what
 * it prints and what it saves to the config file, read back through Console.saved(). All tests
 * share one client booted once with no config file, so each test's state carries into the next.
 * Tests that depend on the HUD switch set it first, for example with "/swifthud on", rather than
 * relying on run order.
 */
package com.mivilia.swifthud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The H and J keys and every /swifthud command, typed into the console client. */
class CommandTest {
    /**
     * Runs once for the class, so every test starts from whatever the earlier ones left.
     */
    @BeforeAll
    static void start() throws Exception {
        Console.boot(null);
    }

    /**
     * Reads the top-level "enabled" key of the saved file, which must already exist.
     */
    private static boolean savedEnabled() throws Exception {
        return Console.saved().get("enabled").getAsBoolean();
    }

    @Test
    void toggleKeyFlipsTheHudAndSavesIt() throws Exception {
        Console.run("/swifthud on");
        // With the HUD on, H turns it off, so the frame prints nothing; the second H turns it back
        // on and the frame draws again.
        assertEquals("", Console.run("key H", "frame"));
        assertFalse(savedEnabled());
        assertTrue(Console.run("key H", "frame").contains("FPS: "));
        assertTrue(savedEnabled());
    }

    @Test
    void editKeyOpensTheEditScreenOnlyWhileNoScreenIsOpen() {
        // The second J prints nothing because a screen is already open; esc then closes it.
        assertEquals("screen: Edit HUD\n", Console.run("key J"));
        assertEquals("", Console.run("key J"));
        assertEquals("screen: none\n", Console.run("esc"));
    }

    @Test
    void onTurnsTheHudOnAndSavesIt() throws Exception {
        Console.run("/swifthud off");
        // Chat feedback prints as [chat] followed by its colour in braces and then the text.
        assertEquals("[chat] {green}Swift HUD enabled\n", Console.run("/swifthud on"));
        assertTrue(savedEnabled());
        assertTrue(Console.run("frame").contains("FPS: "));
    }

    @Test
    void offTurnsTheHudOffAndSavesIt() throws Exception {
        assertEquals("[chat] {red}Swift HUD disabled\n", Console.run("/swifthud off"));
        assertFalse(savedEnabled());
        assertEquals("", Console.run("frame"));
    }

    @Test
    void toggleFlipsTheHudAndAnswersInTheNewStatesColour() throws Exception {
        Console.run("/swifthud on");
        // The reply's colour follows the new state: red after switching off, green after switching
        // on.
        assertEquals("[chat] {red}Swift HUD disabled\n", Console.run("/swifthud toggle"));
        assertFalse(savedEnabled());
        assertEquals("[chat] {green}Swift HUD enabled\n", Console.run("/swifthud toggle"));
        assertTrue(savedEnabled());
    }

    @Test
    void potionFlipsThePotionDisplayAloneAndSavesItWithItsPosition() throws Exception {
        Console.run("/swifthud on", "effect speed 0 600");
        assertEquals("[chat] {red}Potion HUD disabled\n", Console.run("/swifthud potion"));
        // The saved potion entry keeps its default position, x 5 and y 185, next to the new switch
        // value.
        assertEquals("{\"enabled\":false,\"x\":5,\"y\":185}", Console.savedElement("Potion Display").toString());
        String frame = Console.run("frame");
        // Only the potion display is off: the FPS line still draws while the speed row is gone.
        assertTrue(frame.contains("FPS: ") && !frame.contains("Speed"), frame);
        assertEquals("[chat] {green}Potion HUD enabled\n", Console.run("/swifthud potion"));
        assertTrue(Console.savedElement("Potion Display").get("enabled").getAsBoolean());
    }

    @Test
    void editOpensTheEditScreen() {
        assertEquals("screen: Edit HUD\n", Console.run("/swifthud edit"));
        Console.run("esc");
    }

    @Test
    void reloadWritesTheConfiguration() throws Exception {
        // Deleting the file first shows that reload writes a new one, with the elements map in it.
        Files.deleteIfExists(Console.CONFIG);
        assertEquals("[chat] {green}Swift HUD configuration reloaded\n", Console.run("/swifthud reload"));
        assertTrue(Console.saved().has("elements"));
    }

    @Test
    void configOpensTheConfigurationScreen() {
        assertEquals("screen: Swift HUD Configuration\n", Console.run("/swifthud config"));
        Console.run("esc");
    }

    @Test
    void helpAndTheBareCommandListEveryCommand() {
        String help = Console.run("/swifthud help");
        assertEquals(help, Console.run("/swifthud"));
        // Nine lines: the heading plus eight commands.
        assertEquals(9, help.lines().count());
        assertTrue(help.startsWith("[chat] {gold}Swift HUD Commands:\n"
            + "[chat] {yellow}/swifthud on{white} - Enable the HUD\n"), help);
        for (String command : new String[] {"off", "toggle", "potion", "edit", "reload", "config", "help"}) {
            assertTrue(help.contains("[chat] {yellow}/swifthud " + command + "{white} - "), command);
        }
    }
}
