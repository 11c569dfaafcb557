package com.mivilia.swifthud.client.gui.elements;

import com.mivilia.swifthud.client.gui.HUDElement;
import com.mivilia.swifthud.client.util.RenderUtils;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * One row per active effect: icon, name with level suffix, then remaining time in gray.
 */
public class PotionHUD extends HUDElement {
    private static final int TEXT_COLOR = 0xFFFFFF;
    private static final int DURATION_COLOR = 0xAAAAAA;

    public PotionHUD() {
        this.x = 5;
        this.y = 185;
    }

    @Override
    public void render(class_332 context, float tickDelta) {
        if (client.field_1724 == null) {
            return;
        }

        class_1657 player = client.field_1724;
        Collection<class_1293> effects = player.method_6026();
        if (effects.isEmpty()) {
            return;
        }

        // Sort effects alphabetically by name
        List<class_1293> sortedEffects = effects.stream()
                .sorted(Comparator.comparing(effect -> class_2561.method_43471(effect.method_5579().method_5567()).getString()))
                .collect(Collectors.toList());

        int maxWidth = 0;
        int iconSize = 18;
        int padding = 4;

        // First pass to calculate max width
        for (class_1293 effect : sortedEffects) {
            String effectName = class_2561.method_43471(effect.method_5579().method_5567()).getString();
            String amplifier = getAmplifierString(effect.method_5578());
            String fullName = effectName + amplifier;
            int nameWidth = RenderUtils.getTextWidth(fullName);

            // Get duration width
            String duration = formatDuration(effect.method_5584());
            int durationWidth = RenderUtils.getTextWidth(duration);

            // Total width needed for this effect: name + spacing + duration
            int totalWidth = iconSize + padding + nameWidth + 5 + durationWidth;
            maxWidth = Math.max(maxWidth, totalWidth);
        }

        int currentY = y;
        // Each row is as tall as its 18 px icon, or the text if that is taller.
        int lineHeight = Math.max(RenderUtils.getTextHeight(), iconSize);
        int totalHeight = lineHeight * sortedEffects.size();

        // Draw background
        RenderUtils.drawBackground(context, x, y, maxWidth, totalHeight, 128);

        for (class_1293 effect : sortedEffects) {
            class_1291 type = effect.method_5579();
            String effectName = class_2561.method_43471(type.method_5567()).getString();
            String amplifier = getAmplifierString(effect.method_5578());

            String fullName = effectName + amplifier;

            int color = type.method_5556();
            // A color of 0 falls back to TEXT_COLOR.
            if (color == 0) {
                color = TEXT_COLOR;
            }

            // Only the exact "effect.minecraft." prefix is removed, so effect.minecraft.speed
            // loads textures/mob_effect/speed.png. Keys with any other prefix keep it in the path.
            String effectId = type.method_5567().replace("effect.minecraft.", "");
            
            // Get the texture
            class_2960 texture = new class_2960("minecraft", "textures/mob_effect/" + effectId + ".png");
            
            // Draw the texture at the correct size
            context.method_25290(texture, this.x, currentY - 2, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);

            // Draw the full effect name with amplifier
            RenderUtils.drawTextWithShadow(context, fullName, this.x + iconSize + padding, currentY, color);

            // Draw duration next to the effect name
            String duration = formatDuration(effect.method_5584());
            int nameWidth = RenderUtils.getTextWidth(fullName);
            int durationX = this.x + iconSize + padding + nameWidth + 5; // Add 5px spacing between name and duration
            RenderUtils.drawTextWithShadow(context, duration, durationX, currentY, DURATION_COLOR);

            currentY += lineHeight;
        }
    }

    /**
     * The amplifier counts from 0, which is level I. 0 or less gives no suffix, 1 to 4 give " II"
     * through " V", and larger values print the level as digits, so 7 gives " 8".
     */
    private String getAmplifierString(int amplifier) {
        if (amplifier <= 0) {
            return "";
        } else {
            // Convert amplifier to roman numeral (1-5)
            String[] roman = {"I", "II", "III", "IV", "V"};
            if (amplifier < roman.length) {
                return " " + roman[amplifier];
            } else {
                return " " + (amplifier + 1); // Fallback for levels > 5
            }
        }
    }

    /**
     * Converts at 20 ticks per second, truncating. Above 60 seconds it shows minutes: 1500 ticks
     * is 75 s, shown as "1:15", while 1200 ticks is exactly 60 s and stays "60s".
     */
    private String formatDuration(int ticks) {
        int seconds = ticks / 20;
        if (seconds > 60) {
            int minutes = seconds / 60;
            seconds = seconds % 60;
            return String.format("%d:%02d", minutes, seconds);
        }
        return String.format("%ds", seconds);
    }

    @Override
    public int getWidth() {
        if (client.field_1724 == null) {
            return 0;
        }
        class_1657 player = client.field_1724;
        Collection<class_1293> effects = player.method_6026();
        if (effects.isEmpty()) {
            return 0;
        }

        int maxWidth = 0;
        int iconSize = 18;
        int padding = 4;

        for (class_1293 effect : effects) {
            String effectName = class_2561.method_43471(effect.method_5579().method_5567()).getString();
            String amplifier = getAmplifierString(effect.method_5578());
            String fullName = effectName + amplifier;
            int nameWidth = RenderUtils.getTextWidth(fullName);

            String duration = formatDuration(effect.method_5584());
            int durationWidth = RenderUtils.getTextWidth(duration);
            int totalWidth = iconSize + padding + nameWidth + 5 + durationWidth; // name + spacing + duration
            maxWidth = Math.max(maxWidth, totalWidth);
        }
        return maxWidth;
    }

    @Override
    public int getHeight() {
        if (client.field_1724 == null) {
            return 0;
        }
        class_1657 player = client.field_1724;
        Collection<class_1293> effects = player.method_6026();
        if (effects.isEmpty()) {
            return 0;
        }

        int iconSize = 18;
        // Matches render's background height of one icon-tall row per effect.
        return Math.max(RenderUtils.getTextHeight(), iconSize) * effects.size();
    }

    @Override
    public String getDisplayName() {
        return "Potion Display";
    }
}
