// Stand-in console client: plays the Minecraft 1.20.1 client's part for the mod. It loads the entrypoints that
// fabric.mod.json names as Fabric Loader does, joins a world and takes typed lines (the README lists them).
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_7157;
import net.minecraft.class_746;

public class Main {
    private static final class_310 client = class_310.method_1551();
    private static final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    /** Chat feedback prints as one line, each part led by its colour in braces. */
    private static final FabricClientCommandSource source =
        message -> System.out.println("[chat] " + ((class_5250) message).toChat(null));
    private static double mouseX;
    private static double mouseY;

    /**
     * Ignores args in this stub, unlike Minecraft's client entry point, which parses them as
     * launch options; here the client is driven by typed lines until end of input or a line that
     * is just quit.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            run(line);
        }
    }

    /**
     * Loads the game's and the mod's language, calls the mod's "main" then "client" entrypoints, joins the overworld
     * and lets the mod register its client commands.
     */
    public static void boot() throws Exception {
        JsonObject mod = readJson("/fabric.mod.json").getAsJsonObject();
        loadLanguage("minecraft");
        loadLanguage(mod.get("id").getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (Object entrypoint : createEntrypoints(entrypoints, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : createEntrypoints(entrypoints, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        client.field_1687 = new class_638(class_1937.field_25179);
        client.field_1724 = new class_746();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { });
    }

    /** Handles one typed line; a line that fails prints an error line. */
    public static void run(String line) {
        if (line.isBlank()) {
            return;
        }
        String[] words = line.trim().split("\\s+");
        class_437 screen = client.field_1755;
        class_746 player = client.field_1724;
        try {
            switch (words[0]) {
                case "frame" -> {
                    class_332 context = new class_332();
                    // Passes a fixed tick delta of 1.0 in this stub, unlike Minecraft, where it is
                    // the fraction of a tick passed since the last one.
                    HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0F);
                    if (screen != null) {
                        screen.method_25394(context, (int) mouseX, (int) mouseY, 1.0F);
                    }
                }
                case "key" -> {
                    class_304.onKeyPressed(Character.toUpperCase(words[1].charAt(0)));
                    // One end tick per key line in this stub, unlike Minecraft, which ticks twenty
                    // times a second whether or not a key is pressed; for example "key k" counts
                    // one press on code 75 and then ticks once.
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
                case "click", "drag", "release" -> mouse(screen, words[0], Double.parseDouble(words[1]),
                    Double.parseDouble(words[2]));
                case "esc" -> {
                    if (screen != null) {
                        // Closes without asking shouldCloseOnEsc, which Minecraft checks before
                        // closing a screen on Escape.
                        screen.method_25419();
                    }
                }
                case "health" -> {
                    player.health = Float.parseFloat(words[1]);
                    player.maxHealth = Float.parseFloat(words[2]);
                }
                case "pos" -> {
                    player.x = Double.parseDouble(words[1]);
                    player.y = Double.parseDouble(words[2]);
                    player.z = Double.parseDouble(words[3]);
                }
                case "dimension" -> client.field_1687 = new class_638(switch (words[1]) {
                    case "overworld" -> class_1937.field_25179;
                    case "the_nether" -> class_1937.field_25180;
                    case "the_end" -> class_1937.field_25181;
                    default -> new class_5321<>(new class_2960("minecraft", words[1]));
                });
                case "armor" -> player.equip(new class_1799(words[1], Integer.parseInt(words[2]),
                    Integer.parseInt(words[3]), Integer.parseInt(words[4])));
                case "effect" -> {
                    class_1291 type = switch (words[1]) {
                        case "poison" -> class_1294.field_5899;
                        case "wither" -> class_1294.field_5920;
                        case "absorption" -> class_1294.field_5898;
                        default -> new class_1291("effect.minecraft." + words[1],
                            words.length > 4 ? Integer.parseInt(words[4], 16) : 0);
                    };
                    player.effects.put(type.method_5567(),
                        new class_1293(type, Integer.parseInt(words[3]), Integer.parseInt(words[2])));
                }
                case "fps" -> client.currentFps = Integer.parseInt(words[1]);
                default -> {
                    if (!line.trim().startsWith("/")) {
                        throw new IllegalArgumentException("Unknown line: " + line);
                    }
                    dispatcher.execute(line.trim().substring(1), source);
                }
            }
        } catch (RuntimeException e) {
            System.out.println("error: " + e.getMessage());
        }
    }

    /** The left mouse button on the open screen; a drag passes the move since the last mouse line. */
    private static void mouse(class_437 screen, String action, double x, double y) {
        if (screen != null) {
            switch (action) {
                case "click" -> screen.method_25402(x, y, 0);
                case "drag" -> screen.method_25403(x, y, 0, x - mouseX, y - mouseY);
                default -> screen.method_25406(x, y, 0);
            }
        }
        mouseX = x;
        mouseY = y;
    }

    private static List<Object> createEntrypoints(JsonObject entrypoints, String name) throws Exception {
        List<Object> instances = new ArrayList<>();
        if (entrypoints != null && entrypoints.has(name)) {
            for (JsonElement className : entrypoints.getAsJsonArray(name)) {
                // Only plain class-name strings work in this stub; Fabric Loader also takes
                // entries written as objects with an adapter and a value, and member references
                // such as Class::field.
                instances.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return instances;
    }

    private static void loadLanguage(String namespace) throws IOException {
        // Only en_us is read, and only for the two namespaces boot names, whereas Minecraft loads
        // it from every namespace and adds the chosen language on top.
        JsonElement language = readJson("/assets/" + namespace + "/lang/en_us.json");
        if (language != null) {
            for (Map.Entry<String, JsonElement> entry : language.getAsJsonObject().entrySet()) {
                class_5250.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
    }

    private static JsonElement readJson(String resource) throws IOException {
        InputStream stream = Main.class.getResourceAsStream(resource);
        if (stream == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
