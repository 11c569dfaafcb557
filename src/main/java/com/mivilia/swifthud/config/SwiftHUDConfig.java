/*
 * Holds the HUD's master switch and per-element entries, and moves them to and from one JSON file
 * with Gson. Gson reads and writes the private fields directly, so the field names are the file's
 * keys. load() builds a fresh instance, and save() overwrites the file with the whole of one.
 * Neither method throws: load() falls back to defaults and save() logs its failures instead.
 */
package com.mivilia.swifthud.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mivilia.swifthud.SwiftHUD;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The HUD's master switch and one entry per element, keyed by display name, kept in
 * swift-hud.json in the config folder.
 */
public class SwiftHUDConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    private boolean enabled = true;
    /**
     * Keeps insertion order, so entries are saved in the order they were first put; putting a name
     * again replaces its value in place.
     */
    private Map<String, ElementConfig> elements = new LinkedHashMap<>();
    
    private static Path getConfigFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(SwiftHUD.MOD_ID + ".json");
    }
    
    /**
     * Reads the config file, or gives the defaults when it is missing or cannot be read or parsed.
     */
    public static SwiftHUDConfig load() {
        Path file = getConfigFile();
        // A missing file is not created here; it first appears on save().
        if (!Files.exists(file)) {
            SwiftHUD.LOGGER.info("No config at " + file + ", using defaults");
            return new SwiftHUDConfig();
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            // Gson starts from the no-argument constructor, so keys absent from the file keep the
            // field defaults; an empty file makes fromJson return null.
            SwiftHUDConfig config = GSON.fromJson(reader, SwiftHUDConfig.class);
            if (config != null) {
                return config;
            }
            SwiftHUD.LOGGER.warn("Config " + file + " is empty, using defaults");
        } catch (IOException | JsonParseException e) {
            SwiftHUD.LOGGER.error("Could not read config " + file + ", using defaults: " + e.getMessage());
        }
        return new SwiftHUDConfig();
    }
    
    public void save() {
        Path file = getConfigFile();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(this));
        } catch (IOException e) {
            SwiftHUD.LOGGER.error("Could not save config " + file + ": " + e.getMessage());
        }
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * @return the element's entry, or null if it has none
     */
    public ElementConfig getElementConfig(String name) {
        // Null for a name never set or absent from the loaded file, so callers must check.
        return elements.get(name);
    }
    
    public void setElementConfig(String name, ElementConfig elementConfig) {
        elements.put(name, elementConfig);
    }
    
    public static class ElementConfig {
        private boolean enabled;
        private int x;
        private int y;
        
        public ElementConfig(boolean enabled, int x, int y) {
            this.enabled = enabled;
            this.x = x;
            this.y = y;
        }
        
        public boolean isEnabled() {
            return enabled;
        }
        
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
        
        public int getX() {
            return x;
        }
        
        public void setX(int x) {
            this.x = x;
        }
        
        public int getY() {
            return y;
        }
        
        public void setY(int y) {
            this.y = y;
        }
    }
}
