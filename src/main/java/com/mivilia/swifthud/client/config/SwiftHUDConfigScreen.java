/*
 * Builds a settings screen with a global HUD toggle plus, for each element that has a config
 * entry, an enable toggle and X and Y sliders. Every control writes its change to the shared
 * SwiftHUDConfig, mirrors it onto the live HUDManager or element, and calls save() right away, so
 * closing the screen needs no separate save. Rows stack downward from y 60, and the back button
 * sits under the last row.
 */
package com.mivilia.swifthud.client.config;

import com.mivilia.swifthud.SwiftHUD;
import com.mivilia.swifthud.client.SwiftHUDClient;
import com.mivilia.swifthud.client.gui.HUDElement;
import com.mivilia.swifthud.config.SwiftHUDConfig;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

public class SwiftHUDConfigScreen extends class_437 {
    /**
     * The screen that both the back button and method_25419 switch back to.
     */
    private final class_437 parent;
    /**
     * Read once at construction, so all controls edit the one config object returned by
     * SwiftHUD.getConfig.
     */
    private final SwiftHUDConfig config;
    
    public SwiftHUDConfigScreen(class_437 parent) {
        super(class_2561.method_43471("screen.swift-hud.config"));
        this.parent = parent;
        this.config = SwiftHUD.getConfig();
    }
    
    /**
     * Each control is 200 wide at x = field_22789 / 2 - 100, which centres it on field_22789 / 2.
     * With 854, for example, x is 327.
     */
    @Override
    protected void method_25426() {
        // Add toggle button for HUD
        method_37063(class_4185.method_46430(
            class_2561.method_30163("HUD: " + (config.isEnabled() ? "Enabled" : "Disabled")),
            button -> {
                // Flips the config flag first, then copies the result to the manager and the
                // label, so all three agree before saving.
                config.setEnabled(!config.isEnabled());
                SwiftHUDClient.getHudManager().setEnabled(config.isEnabled());
                button.method_25355(class_2561.method_30163("HUD: " + (config.isEnabled() ? "Enabled" : "Disabled")));
                config.save();
            })
            .method_46434(field_22789 / 2 - 100, 30, 200, 20)
            .method_46431()
        );
        
        // Add controls for each element
        int y = 60;
        // Each element takes 85 pixels: its toggle at y, the X slider at y+25 and the Y slider at
        // y+50. With five elements the rows start at 60, 145, 230, 315 and 400, and the back
        // button lands at 485.
        for (HUDElement element : SwiftHUDClient.getHudManager().getElements()) {
            String name = element.getDisplayName();
            SwiftHUDConfig.ElementConfig elementConfig = config.getElementConfig(name);
            
            // An element without an entry gets one created here but gets no controls in this pass,
            // and y is not advanced for it.
            if (elementConfig == null) {
                config.setElementConfig(name, new SwiftHUDConfig.ElementConfig(true, element.getX(), element.getY()));
                continue;
            }
            
            method_37063(class_4185.method_46430(
                class_2561.method_30163(name + ": " + (elementConfig.isEnabled() ? "Enabled" : "Disabled")),
                button -> {
                    // The lambda captures this iteration's elementConfig and element, so each
                    // button changes only its own element.
                    elementConfig.setEnabled(!elementConfig.isEnabled());
                    element.setEnabled(elementConfig.isEnabled());
                    button.method_25355(class_2561.method_30163(name + ": " + (elementConfig.isEnabled() ? "Enabled" : "Disabled")));
                    config.save();
                })
                .method_46434(field_22789 / 2 - 100, y, 200, 20)
                .method_46431()
            );
            
            // Add position sliders
            y += 25;
            
            // The starting fraction is x / field_22789, and the slider's range is 0 to
            // field_22789, so getValue maps the fraction back to about the same pixel. Truncation
            // by the int cast can lose one pixel.
            method_37063(new PositionSlider(field_22789 / 2 - 100, y, 200, 20,
                class_2561.method_30163("X: " + elementConfig.getX()),
                elementConfig.getX() / (float)field_22789,
                0, field_22789,
                value -> {
                    elementConfig.setX(value);
                    element.setX(value);
                    config.save();
                }
            ));
            
            y += 25;
            // Same pattern as X, with field_22790 used for both the starting fraction and the
            // maximum.
            method_37063(new PositionSlider(field_22789 / 2 - 100, y, 200, 20,
                class_2561.method_30163("Y: " + elementConfig.getY()),
                elementConfig.getY() / (float)field_22790,
                0, field_22790,
                value -> {
                    elementConfig.setY(value);
                    element.setY(value);
                    config.save();
                }
            ));
            
            // A 35-pixel step instead of 25 leaves a gap before the next element's group.
            y += 35;
        }
        
        // Add back button
        method_37063(class_4185.method_46430(class_5244.field_24334, button -> field_22787.method_1507(parent))
            .method_46434(field_22789 / 2 - 100, y, 200, 20)
            .method_46431()
        );
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background first, then the title centred at y 10, then super draws the widgets on top.
        method_25420(context);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 10, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }
    
    @Override
    public void method_25419() {
        // Only switches back; each control has already called save().
        field_22787.method_1507(parent);
    }
    
    /**
     * Turns the inherited fraction field_22753 into an integer between min and max, relabels
     * itself and passes the value to a callback.
     */
    private static class PositionSlider extends class_357 {
        private final int min;
        private final int max;
        private final PositionConsumer consumer;
        
        public PositionSlider(int x, int y, int width, int height, class_2561 text, double value, int min, int max, PositionConsumer consumer) {
            super(x, y, width, height, text, value);
            this.min = min;
            this.max = max;
            this.consumer = consumer;
        }
        
        @Override
        protected void method_25346() {
            // Keeps the text before the first colon and appends the current value, so "X: 120"
            // becomes "X: 427" when getValue returns 427.
            method_25355(class_2561.method_30163(method_25369().getString().split(":")[0] + ": " + getValue()));
        }
        
        @Override
        protected void method_25344() {
            // Hands the computed integer to the callback, which updates the config and the element
            // and then saves.
            consumer.accept(getValue());
        }
        
        private int getValue() {
            // min + (max - min) * fraction, truncated. With min 0, max 854 and field_22753 at 0.5,
            // the result is 427.
            return (int)(min + (max - min) * field_22753);
        }
        
        @FunctionalInterface
        interface PositionConsumer {
            void accept(int value);
        }
    }
}
