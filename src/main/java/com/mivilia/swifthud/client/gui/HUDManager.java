package com.mivilia.swifthud.client.gui;

import com.mivilia.swifthud.SwiftHUD;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;

/**
 * Manages all HUD elements and handles their rendering.
 */
public class HUDManager {
    /**
     * Registration order is both render order and lookup order; later elements draw on top of
     * earlier ones.
     */
    private final List<HUDElement> elements;
    private boolean enabled;
    
    public HUDManager() {
        this.elements = new ArrayList<>();
        this.enabled = true;
    }
    
    /**
     * Registers a HUD element to be rendered.
     * 
     * @param element The element to register
     */
    public void registerElement(HUDElement element) {
        elements.add(element);
        SwiftHUD.LOGGER.debug("Registered HUD element: " + element.getClass().getSimpleName());
    }
    
    /**
     * Renders all enabled HUD elements.
     * 
     * @param context The draw context
     * @param tickDelta The time delta
     */
    public void render(class_332 context, float tickDelta) {
        // The master switch overrides the per-element flags without changing them, so turning it
        // back on restores each element's own state.
        if (!enabled) {
            return;
        }
        
        for (HUDElement element : elements) {
            if (element.isEnabled()) {
                element.render(context, tickDelta);
            }
        }
    }
    
    /**
     * Gets a HUD element by its class type.
     * 
     * @param clazz The class of the element to find
     * @param <T> The type of element
     * @return The element, or null if not found
     */
    @SuppressWarnings("unchecked")
    public <T extends HUDElement> T getElement(Class<T> clazz) {
        // Returns the first match in registration order, and subclasses of clazz also match.
        for (HUDElement element : elements) {
            if (clazz.isInstance(element)) {
                return (T) element;
            }
        }
        return null;
    }
    
    /**
     * Gets all registered HUD elements.
     * 
     * @return List of all elements
     */
    public List<HUDElement> getElements() {
        // This is the live list, not a copy. Changes through it alter what renders, and changing
        // it during iteration throws ConcurrentModificationException.
        return elements;
    }
    
    /**
     * Checks if the HUD system is enabled.
     * 
     * @return true if enabled, false otherwise
     */
    public boolean isEnabled() {
        return enabled;
    }
    
    /**
     * Sets whether the HUD system is enabled.
     * 
     * @param enabled true to enable, false to disable
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * Toggles the HUD system on/off.
     * 
     * @return The new state
     */
    public boolean toggleEnabled() {
        this.enabled = !this.enabled;
        return this.enabled;
    }
}
