/*
 * Registers two key bindings under one category and polls them each tick: one flips the HUD's
 * enabled state and saves it to the config, the other opens the HUD edit screen. register must run
 * before tick, because tick reads the fields that register fills.
 */
package com.mivilia.swifthud.client.keybinding;

import com.mivilia.swifthud.SwiftHUD;
import com.mivilia.swifthud.client.SwiftHUDClient;
import com.mivilia.swifthud.client.gui.HUDEditScreen;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class SwiftHUDKeybindings {
    private static class_304 toggleHudKey;
    private static class_304 editHudKey;

    public static void register() {
        toggleHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.swift-hud.toggle",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_H,
            "category.swift-hud"
        ));

        editHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.swift-hud.edit",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_J,
            "category.swift-hud"
        ));
    }

    public static void tick() {
        // Loops until no queued presses remain, so several presses between ticks each toggle once,
        // and an even count leaves the state where it was.
        while (toggleHudKey.method_1436()) {
            boolean enabled = SwiftHUDClient.getHudManager().toggleEnabled();
            SwiftHUD.getConfig().setEnabled(enabled);
            SwiftHUD.getConfig().save();
        }

        while (editHudKey.method_1436()) {
            // Opens only when field_1755 is null, so the argument passed to the edit screen is
            // always null here.
            if (class_310.method_1551().field_1755 == null) {
                class_310.method_1551().method_1507(new HUDEditScreen(class_310.method_1551().field_1755));
            }
        }
    }
}
