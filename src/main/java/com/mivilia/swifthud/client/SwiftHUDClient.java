/*
 * Sets up the client side: one HUDManager is built, five elements are registered on it, and
 * keybinding ticks, per-frame HUD drawing and the client command are hooked up. The saved config
 * is then pushed onto the manager and each element, matched by display name. The manager is kept
 * in a static field so the config screen, the edit screen and other code reach the same element
 * list through getHudManager. SwiftHUD.getConfig must already return a loaded config here, or the
 * config.isEnabled() call throws a NullPointerException.
 */
package com.mivilia.swifthud.client;

import com.mivilia.swifthud.SwiftHUD;
import com.mivilia.swifthud.client.gui.HUDElement;
import com.mivilia.swifthud.client.gui.HUDManager;
import com.mivilia.swifthud.client.gui.elements.ArmorHUD;
import com.mivilia.swifthud.client.gui.elements.CoordinatesHUD;
import com.mivilia.swifthud.client.gui.elements.FpsHUD;
import com.mivilia.swifthud.client.gui.elements.HealthHUD;
import com.mivilia.swifthud.client.gui.elements.PotionHUD;
import com.mivilia.swifthud.client.keybinding.SwiftHUDKeybindings;
import com.mivilia.swifthud.command.SwiftHUDCommand;
import com.mivilia.swifthud.config.SwiftHUDConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * Client-side initializer for Swift HUD mod.
 * This class is initialized by Fabric on the client side.
 */
@Environment(EnvType.CLIENT)
public class SwiftHUDClient implements ClientModInitializer {
    /**
     * Null until onInitializeClient runs; every screen that calls getHudManager relies on this
     * single shared instance.
     */
    private static HUDManager hudManager;
    private static SwiftHUDClient instance;

    public static HUDManager getHudManager() {
        return hudManager;
    }

    public static SwiftHUDClient getInstance() {
        return instance;
    }
    
    @Override
    public void onInitializeClient() {
        instance = this;
        SwiftHUD.LOGGER.info("Initializing " + SwiftHUD.MOD_NAME + " client");
        
        hudManager = new HUDManager();
        
        // Register HUD elements
        hudManager.registerElement(new HealthHUD());
        // Registration order is list order, so render draws elements in this order and the edit
        // screen's click test checks them in this order.
        hudManager.registerElement(new ArmorHUD());
        hudManager.registerElement(new FpsHUD());
        hudManager.registerElement(new CoordinatesHUD());
        hudManager.registerElement(new PotionHUD());
        
        // Register keybindings
        SwiftHUDKeybindings.register();
        
        // Register tick handler for keybinding checks
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Runs once at the end of every client tick, so key presses are polled there rather
            // than during rendering.
            SwiftHUDKeybindings.tick();
        });
        
        // Draw the HUD every frame
        HudRenderCallback.EVENT.register(hudManager::render);
        
        // Register commands
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            SwiftHUDCommand.register(dispatcher);
        });
        
        // Apply saved configuration
        SwiftHUDConfig config = SwiftHUD.getConfig();
        hudManager.setEnabled(config.isEnabled());
        
        // Apply element configurations
        for (HUDElement element : hudManager.getElements()) {
            // The display name is the config key, so two elements sharing a display name would
            // read and overwrite the same entry.
            String name = element.getDisplayName();
            SwiftHUDConfig.ElementConfig elementConfig = config.getElementConfig(name);
            
            // A saved entry overrides the element's built-in enabled flag and position. With no
            // entry, the element's current values are stored in the config instead, but save() is
            // not called here.
            if (elementConfig != null) {
                element.setEnabled(elementConfig.isEnabled());
                element.setX(elementConfig.getX());
                element.setY(elementConfig.getY());
            } else {
                // If no saved config, store current values
                config.setElementConfig(name, new SwiftHUDConfig.ElementConfig(
                    element.isEnabled(),
                    element.getX(),
                    element.getY()
                ));
            }
        }
        
        SwiftHUD.LOGGER.info(SwiftHUD.MOD_NAME + " client initialized successfully!");
    }
}
