package com.mivilia.swifthud;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import net.minecraft.client.main.Main;

/**
 * Drives the console client as a user types into it, and reads what it prints and saves. Tests run
 * in target/, so the config folder is target/config.
 */
final class Console {
    static final Path CONFIG = Path.of("config", SwiftHUD.MOD_ID + ".json");

    private Console() {
    }

    /** Starts the console client over the given config file, or over none when it is null. */
    static void boot(String config) throws Exception {
        Files.deleteIfExists(CONFIG);
        if (config != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, config);
        }
        Main.boot();
    }

    /** Types the lines and returns what the console client printed. */
    static String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                Main.run(line);
            }
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** Asserts that the printed frame holds each run of lines, given as a regular expression. */
    static void assertDraws(String frame, String... lines) {
        for (String line : lines) {
            assertTrue(Pattern.compile(line).matcher(frame).find(), line + " not in:\n" + frame);
        }
    }

    static JsonObject saved() throws IOException {
        return JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
    }

    static JsonObject savedElement(String name) throws IOException {
        return saved().getAsJsonObject("elements").getAsJsonObject(name);
    }
}
