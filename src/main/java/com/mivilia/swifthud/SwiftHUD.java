package com.mivilia.swifthud;

import com.mivilia.swifthud.config.SwiftHUDConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main class for Swift HUD mod.
 * This class is initialized by Fabric on the common side.
 */
public class SwiftHUD implements ModInitializer {
    public static final String MOD_ID = "swift-hud";
    public static final String MOD_NAME = "Swift HUD";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    /**
     * Stays null until onInitialize loads it, so any getConfig call made before then returns null.
     */
    private static SwiftHUDConfig config;

    public static SwiftHUDConfig getConfig() {
        return config;
    }
    
    @Override
    public void onInitialize() {
        LOGGER.info("Initializing " + MOD_NAME);
        
        // Load configuration
        config = SwiftHUDConfig.load();
        
        LOGGER.info(MOD_NAME + " initialized successfully!");
    }
}
