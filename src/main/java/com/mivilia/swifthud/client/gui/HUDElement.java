package com.mivilia.swifthud.client.gui;

import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Base of every HUD element: its position, its own on/off switch, and the drag handling the edit
 * screen uses to move it.
 */
public abstract class HUDElement {
    protected final class_310 client = class_310.method_1551();
    /**
     * Elements share the column at x 5 unless they set their own.
     */
    protected int x = 5;
    protected int y;
    protected boolean enabled = true;
    private boolean dragging = false;
    /**
     * Where the drag grabbed the element, relative to its top-left corner.
     */
    private double grabX;
    private double grabY;
    
    public abstract void render(class_332 context, float tickDelta);
    
    public abstract int getWidth();
    
    public abstract int getHeight();
    
    public abstract String getDisplayName();
    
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
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    public boolean isDragging() {
        return dragging;
    }
    
    /**
     * A left click inside the element's box starts a drag.
     * 
     * @return true if the click was taken
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + getWidth() || mouseY >= y + getHeight()) {
            return false;
        }
        dragging = true;
        grabX = mouseX - x;
        grabY = mouseY - y;
        return true;
    }
    
    /**
     * Moves the element with the mouse, keeping the grabbed point under it.
     */
    public void mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (dragging) {
            x = (int) (mouseX - grabX);
            y = (int) (mouseY - grabY);
        }
    }
    
    public void mouseReleased(double mouseX, double mouseY, int button) {
        dragging = false;
    }
}
