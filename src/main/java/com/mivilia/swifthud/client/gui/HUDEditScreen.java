/*
 * Shows every enabled HUD element with a border and a name label so the user can drag elements to
 * new positions, then writes all positions into the config. draggingElement links the mouse
 * handlers: a press sets it to the first enabled element that accepts the click, drags are
 * forwarded to it, and a release forwards to it and clears it. The Done button and method_25419
 * both run savePositions before returning to the parent screen.
 */
package com.mivilia.swifthud.client.gui;

import com.mivilia.swifthud.SwiftHUD;
import com.mivilia.swifthud.client.SwiftHUDClient;
import com.mivilia.swifthud.client.util.RenderUtils;
import com.mivilia.swifthud.config.SwiftHUDConfig;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class HUDEditScreen extends class_437 {
    /**
     * Screen returned to after positions are saved.
     */
    private final class_437 parent;
    /**
     * Non-null only between a press that an element accepted and the next release. While it is
     * set, drags and releases go straight to this element.
     */
    private HUDElement draggingElement = null;
    
    public HUDEditScreen(class_437 parent) {
        super(class_2561.method_43471("swifthud.screen.edit"));
        this.parent = parent;
    }
    
    @Override
    protected void method_25426() {
        super.method_25426();
        
        // Add done button
        int buttonWidth = 100;
        int buttonHeight = 20;
        // Centres the 100-wide Done button 30 pixels above the bottom edge. With 854 by 480, the
        // button sits at x 377, y 450.
        int buttonX = (field_22789 - buttonWidth) / 2;
        int buttonY = field_22790 - 30;
        
        method_37063(class_4185.method_46430(
            class_2561.method_43471("gui.done"),
            button -> {
                // Saves before switching screens, so positions are written even though this screen
                // is discarded.
                savePositions();
                field_22787.method_1507(parent);
            })
            .method_46434(buttonX, buttonY, buttonWidth, buttonHeight)
            .method_46431()
        );
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Render background and title
        method_25420(context);
        context.method_27534(field_22793, method_25440(), field_22789 / 2, 10, 0xFFFFFF);
        
        // Render instructions
        String instructions = "Drag HUD elements to reposition them";
        context.method_27534(field_22793, class_2561.method_43470(instructions), field_22789 / 2, 25, 0xCCCCCC);
        
        // Render all HUD elements with highlighting
        HUDManager hudManager = SwiftHUDClient.getHudManager();
        for (HUDElement element : hudManager.getElements()) {
            // Disabled elements are neither drawn nor clickable here, so they keep their old
            // positions.
            if (element.isEnabled()) {
                // Render element
                element.render(context, delta);
                
                // Draw border around element
                int borderColor = element.isDragging() ? 0xFF00FF00 : 0xFFFFFFFF;
                // Green while the element reports it is being dragged, white otherwise.
                drawBorder(context, element.getX(), element.getY(), element.getWidth(), element.getHeight(), borderColor);
                
                // Draw element name above
                String name = element.getDisplayName();
                int nameWidth = field_22793.method_1727(name);
                // Centres the label over the element and puts it 12 pixels above. For x 10, width
                // 60 and a 40-wide name, nameX is 30.
                int nameX = element.getX() + (element.getWidth() - nameWidth) / 2;
                int nameY = element.getY() - 12;
                
                // Ensure name is on-screen
                nameX = Math.max(2, Math.min(field_22789 - nameWidth - 2, nameX));
                // Clamps the label inside the screen. An element at y 5 gives nameY -7, which
                // becomes 2, and nameX stays between 2 and field_22789 - nameWidth - 2.
                nameY = Math.max(2, nameY);
                
                // Draw name with background
                RenderUtils.drawBackground(context, nameX - 2, nameY - 2, nameWidth + 4, 12, 0x80);
                // The name is drawn after its 12-high backdrop, which extends 2 pixels around the
                // text, so the text stays readable.
                context.method_25303(field_22793, name, nameX, nameY, 0xFFFFFF);
            }
        }
        
        // Widgets are drawn last, so the Done button appears above any element that overlaps it.
        super.method_25394(context, mouseX, mouseY, delta);
    }
    
    /**
     * Draws four one-pixel strips just outside the rectangle. Top and bottom span x-1 to x+width+1
     * so the corners are filled, and the sides span only y to y+height.
     */
    private void drawBorder(class_332 context, int x, int y, int width, int height, int color) {
        // Top
        context.method_25294(x - 1, y - 1, x + width + 1, y, color);
        // Bottom
        context.method_25294(x - 1, y + height, x + width + 1, y + height + 1, color);
        // Left
        context.method_25294(x - 1, y, x, y + height, color);
        // Right
        context.method_25294(x + width, y, x + width + 1, y + height, color);
    }
    
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        HUDManager hudManager = SwiftHUDClient.getHudManager();
        
        // Check if any element was clicked
        for (HUDElement element : hudManager.getElements()) {
            // The first enabled element in list order whose mouseClicked returns true takes the
            // drag. Returning true keeps super from handling the click as well.
            if (element.isEnabled() && element.mouseClicked(mouseX, mouseY, button)) {
                draggingElement = element;
                return true;
            }
        }
        
        return super.method_25402(mouseX, mouseY, button);
    }
    
    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // The release goes only to the element captured on press, even if the cursor is now over
        // another element.
        if (draggingElement != null) {
            draggingElement.mouseReleased(mouseX, mouseY, button);
            draggingElement = null;
            return true;
        }
        
        return super.method_25406(mouseX, mouseY, button);
    }
    
    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // Drags are forwarded only while an element is captured; otherwise super handles them.
        if (draggingElement != null) {
            draggingElement.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
            return true;
        }
        
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }
    
    /**
     * Copies each element's live X and Y into its config entry, creating an entry with the current
     * enabled flag if none exists. Then it calls save() once for all elements.
     */
    private void savePositions() {
        SwiftHUDConfig config = SwiftHUD.getConfig();
        HUDManager hudManager = SwiftHUDClient.getHudManager();
        
        for (HUDElement element : hudManager.getElements()) {
            String name = element.getDisplayName();
            SwiftHUDConfig.ElementConfig elementConfig = config.getElementConfig(name);
            
            if (elementConfig != null) {
                elementConfig.setX(element.getX());
                elementConfig.setY(element.getY());
            } else {
                // If no config exists, create one
                config.setElementConfig(name, new SwiftHUDConfig.ElementConfig(element.isEnabled(), element.getX(), element.getY()));
            }
        }
        
        // Save configuration
        config.save();
    }
    
    @Override
    public void method_25419() {
        // Closing through method_25419 saves in the same way as the Done button, so dragged
        // positions persist either way.
        savePositions();
        field_22787.method_1507(parent);
    }
}
