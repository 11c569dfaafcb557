/*
 * Checks what each frame draws. The console client prints one line per draw call, such as "text x
 * y #colour string", "texture ..." or "fill ...", and assertDraws matches these lines by regular
 * expression. A single client is booted for the class, so health, armour and effects set by one
 * test are not reset before the next. Assertions therefore look only for the lines the test
 * controls, not the whole frame.
 */
package com.mivilia.swifthud;

import static com.mivilia.swifthud.Console.assertDraws;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivilia.swifthud.client.SwiftHUDClient;
import com.mivilia.swifthud.client.gui.elements.PotionHUD;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The overlay and the five displays, drawn by `frame` from the state the console client sets. */
class HudTest {
    @BeforeAll
    static void start() throws Exception {
        Console.boot(null);
    }

    @Test
    void overlayDrawsEnabledElementsOnlyWhileTheSwitchIsOn() {
        // The potion display is switched off before the HUD, so after the HUD comes back on the
        // luck effect stays hidden until the potion display is switched on again.
        Console.run("effect luck 0 100", "/swifthud potion", "/swifthud off");
        assertEquals("", Console.run("frame"));
        String frame = Console.run("/swifthud on", "frame");
        assertDraws(frame, "❤ ", "FPS: ", "XYZ: ");
        assertFalse(frame.contains("mob_effect"), frame);
        assertTrue(Console.run("/swifthud potion", "frame").contains("mob_effect/luck.png"));
    }

    @Test
    void healthTakesTheColourOfTheFirstEffectInPoisonWitherAbsorptionOrder() {
        // Health alone is red. Each later effect is added on top of the earlier ones, and the
        // colour moves to the newest because it comes earlier in the poison, wither, absorption
        // order.
        assertDraws(Console.run("health 15 20", "frame"), "text 5 5 #FF5555 ❤ 15.0/20.0");
        assertDraws(Console.run("effect absorption 0 600", "frame"), "text 5 5 #FFFF55 ❤ 15.0/20.0");
        assertDraws(Console.run("effect wither 0 600", "frame"), "text 5 5 #505050 ❤ 15.0/20.0");
        assertDraws(Console.run("effect poison 0 600", "frame"), "text 5 5 #7CFC00 ❤ 15.0/20.0");
    }

    @Test
    void armorShowsItsTotalAndARowPerDamageablePieceRedAtAQuarterLeft() {
        // With no armour worn the display draws nothing.
        assertFalse(Console.run("frame").contains("🛡"));
        // The total is 3+5+2 = 10 of 20. The helmet has 400-299 = 101 left and stays green, while
        // the chestplate's 400-300 = 100 is exactly a quarter and turns red. The turtle shell,
        // with max durability 0, adds points but no row.
        String frame = Console.run("armor Helmet 3 400 299", "armor Chestplate 5 400 300", "armor Turtle_Shell 2 0 0",
            "frame");
        assertDraws(frame, "text 5 55 #5555FF 🛡 10/20\ntext 5 66 #55FF55 Helmet: 101/400\n"
            + "text 5 75 #FF5555 Chestplate: 100/400\nfill");
    }

    @Test
    void fpsTurnsRedBelowThirty() {
        // 30 is the boundary: 30 stays green and 29 turns red.
        assertDraws(Console.run("fps 30", "frame"), "text 5 105 #55FF55 FPS: 30");
        assertDraws(Console.run("fps 29", "frame"), "text 5 105 #FF5555 FPS: 29");
    }

    @Test
    void coordinatesShowPositionBlockAndDimension() {
        // The position shows one decimal, while the block line floors each coordinate, so -3.5
        // gives -4 and 12.34 gives 12.
        assertDraws(Console.run("pos 12.34 70 -3.5", "dimension overworld", "frame"),
            "text 5 145 #55FFFF XYZ: 12.3 / 70.0 / -3.5\ntext 5 156 #FFFFFF Block: 12 70 -4\n"
            + "text 5 167 #FFAA00 Dimension: Overworld");
        assertDraws(Console.run("dimension the_nether", "frame"), "Dimension: Nether");
        assertDraws(Console.run("dimension the_end", "frame"), "Dimension: End");
        // A dimension id that is not recognised shows as Unknown.
        assertDraws(Console.run("dimension the_aether", "frame"), "Dimension: Unknown");
    }

    @Test
    void potionShowsIconNameAndTimeLeft() {
        // The duration is in ticks, so 900 / 20 = 45s; the colour argument becomes the colour of
        // the name.
        assertDraws(Console.run("effect speed 0 900 7CAFC6", "frame"),
            "texture 5 \\d+ 18 18 minecraft:textures/mob_effect/speed.png\ntext 27 \\d+ #7CAFC6 Speed\n"
            + "text 62 \\d+ #AAAAAA 45s");
    }

    @Test
    void potionRowsSortByNameWithLevelNumeralsAndMinutesAboveSixtySeconds() {
        // Levels count from zero: strength 1 shows II, haste 4 shows V and jump boost 5 shows a
        // plain 6. 1200 ticks (60 s) stays in seconds, while 1500 ticks (75 s) becomes 1:15.
        String frame = Console.run("effect strength 1 1500", "effect haste 4 1200", "effect jump_boost 5 100", "frame");
        assertDraws(frame, "Haste V\ntext \\d+ \\d+ #AAAAAA 60s", "Jump Boost 6\n", "Strength II\ntext \\d+ \\d+ #AAAAAA 1:15");
        Matcher rows = Pattern.compile("text 27 \\d+ #\\w+ (.*)").matcher(frame);
        List<String> names = rows.results().map(row -> row.group(1)).toList();
        // Names are taken from the text drawn at x 27 and must already be in sorted order.
        assertEquals(names.stream().sorted().toList(), names);
        // Rows are as tall as the 18 px icons, and the box and the element's height hold them all.
        List<Integer> icons = Pattern.compile("texture 5 (\\d+) 18 18").matcher(frame).results()
            .map(icon -> Integer.parseInt(icon.group(1))).toList();
        int top = icons.get(0);
        assertEquals(IntStream.range(0, icons.size()).mapToObj(row -> top + 18 * row).toList(), icons);
        // The box starts at x 3 on the first icon's top and ends at top + 18 × rows + 4.
        assertDraws(frame, "fill 3 " + top + " \\d+ " + (top + 18 * icons.size() + 4) + " ");
        // The element's height leaves out the box's extra 4 px.
        assertEquals(18 * icons.size(), SwiftHUDClient.getHudManager().getElement(PotionHUD.class).getHeight());
    }
}
