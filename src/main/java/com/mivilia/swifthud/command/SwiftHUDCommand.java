/*
 * Registers the client-side /swifthud command tree and implements each subcommand. The on, off and
 * toggle handlers change the live HUD manager, then write the same state into the shared config
 * and save it. The potion handler flips one element and stores its state together with its
 * position. The edit and config handlers replace the current screen, and help lists the
 * subcommands. Every handler returns 1, and all except the two screen openers send chat feedback
 * through the command source.
 */
package com.mivilia.swifthud.command;

import com.mivilia.swifthud.SwiftHUD;
import com.mivilia.swifthud.client.SwiftHUDClient;
import com.mivilia.swifthud.client.config.SwiftHUDConfigScreen;
import com.mivilia.swifthud.client.gui.HUDEditScreen;
import com.mivilia.swifthud.client.gui.HUDManager;
import com.mivilia.swifthud.client.gui.elements.PotionHUD;
import com.mivilia.swifthud.config.SwiftHUDConfig;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class SwiftHUDCommand {
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        // Each literal child runs its handler when it is the last word; the trailing executes
        // makes a bare /swifthud show help as well.
        dispatcher.register(ClientCommandManager.literal("swifthud")
            .then(ClientCommandManager.literal("on")
                .executes(SwiftHUDCommand::enableHud))
            .then(ClientCommandManager.literal("off")
                .executes(SwiftHUDCommand::disableHud))
            .then(ClientCommandManager.literal("toggle")
                .executes(SwiftHUDCommand::toggleHud))
            .then(ClientCommandManager.literal("potion")
                .executes(SwiftHUDCommand::togglePotionHud))
            .then(ClientCommandManager.literal("edit")
                .executes(SwiftHUDCommand::openEditScreen))
            .then(ClientCommandManager.literal("reload")
                .executes(SwiftHUDCommand::reloadConfig))
            .then(ClientCommandManager.literal("config")
                .executes(SwiftHUDCommand::openConfig))
            .then(ClientCommandManager.literal("help")
                .executes(SwiftHUDCommand::showHelp))
            .executes(SwiftHUDCommand::showHelp));
    }

    private static int enableHud(CommandContext<FabricClientCommandSource> context) {
        // The manager and the config are updated separately: the manager change takes effect at
        // once, and the config copy is what save writes, so skipping either leaves the two out of
        // step.
        SwiftHUDClient.getHudManager().setEnabled(true);
        SwiftHUD.getConfig().setEnabled(true);
        SwiftHUD.getConfig().save();
        context.getSource().sendFeedback(class_2561.method_43470("Swift HUD enabled")
            .method_27692(class_124.field_1060));
        // Brigadier treats the returned int as the command result; 1 marks one successful run.
        return 1;
    }

    private static int disableHud(CommandContext<FabricClientCommandSource> context) {
        // Mirrors enableHud with false and the other formatting constant.
        SwiftHUDClient.getHudManager().setEnabled(false);
        SwiftHUD.getConfig().setEnabled(false);
        SwiftHUD.getConfig().save();
        context.getSource().sendFeedback(class_2561.method_43470("Swift HUD disabled")
            .method_27692(class_124.field_1061));
        return 1;
    }

    private static int toggleHud(CommandContext<FabricClientCommandSource> context) {
        // toggleEnabled returns the new state, which drives the config, the message text and its
        // formatting; e.g. a HUD that was on yields false, "Swift HUD disabled" and the disableHud
        // formatting.
        boolean enabled = SwiftHUDClient.getHudManager().toggleEnabled();
        SwiftHUD.getConfig().setEnabled(enabled);
        SwiftHUD.getConfig().save();
        context.getSource().sendFeedback(class_2561.method_43470("Swift HUD " + (enabled ? "enabled" : "disabled"))
            .method_27692(enabled ? class_124.field_1060 : class_124.field_1061));
        return 1;
    }

    private static int reloadConfig(CommandContext<FabricClientCommandSource> context) {
        // Calls save on the in-memory config, then reports success.
        SwiftHUD.getConfig().save();
        context.getSource().sendFeedback(class_2561.method_43470("Swift HUD configuration reloaded")
            .method_27692(class_124.field_1060));
        return 1;
    }

    private static int openConfig(CommandContext<FabricClientCommandSource> context) {
        // Builds the config screen with field_1755 as its argument and hands it to method_1507; no
        // feedback is sent.
        class_310.method_1551().method_1507(new SwiftHUDConfigScreen(class_310.method_1551().field_1755));
        return 1;
    }

    private static int togglePotionHud(CommandContext<FabricClientCommandSource> context) {
        HUDManager hudManager = SwiftHUDClient.getHudManager();
        // A null result is reported in chat by the else branch rather than dereferenced.
        PotionHUD potionHud = hudManager.getElement(PotionHUD.class);
        if (potionHud != null) {
            boolean enabled = !potionHud.isEnabled();
            potionHud.setEnabled(enabled);
            // The element config is rebuilt from the new flag and the element's current x and y,
            // so its stored position is refreshed along with the flag; it is keyed by the literal
            // name "Potion Display".
            SwiftHUD.getConfig().setElementConfig("Potion Display", new SwiftHUDConfig.ElementConfig(enabled, potionHud.getX(), potionHud.getY()));
            SwiftHUD.getConfig().save();
            context.getSource().sendFeedback(class_2561.method_43470("Potion HUD " + (enabled ? "enabled" : "disabled"))
                .method_27692(enabled ? class_124.field_1060 : class_124.field_1061));
        } else {
            context.getSource().sendFeedback(class_2561.method_43470("Potion HUD not found")
                .method_27692(class_124.field_1061));
        }
        return 1;
    }

    private static int openEditScreen(CommandContext<FabricClientCommandSource> context) {
        // Unlike the edit key in SwiftHUDKeybindings, this opens even when field_1755 is non-null
        // and passes it as the parent.
        class_310.method_1551().method_1507(new HUDEditScreen(class_310.method_1551().field_1755));
        return 1;
    }

    private static int showHelp(CommandContext<FabricClientCommandSource> context) {
        // Each following line appends the description as a sibling to the command text, so the two
        // parts keep separate formatting.
        context.getSource().sendFeedback(class_2561.method_43470("Swift HUD Commands:").method_27692(class_124.field_1065));
        context.getSource().sendFeedback(class_2561.method_43470("/swifthud on").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(" - Enable the HUD").method_27692(class_124.field_1068)));
        context.getSource().sendFeedback(class_2561.method_43470("/swifthud off").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(" - Disable the HUD").method_27692(class_124.field_1068)));
        context.getSource().sendFeedback(class_2561.method_43470("/swifthud toggle").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(" - Toggle the HUD").method_27692(class_124.field_1068)));
        context.getSource().sendFeedback(class_2561.method_43470("/swifthud potion").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(" - Toggle the Potion HUD").method_27692(class_124.field_1068)));
        context.getSource().sendFeedback(class_2561.method_43470("/swifthud edit").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(" - Open the HUD edit screen").method_27692(class_124.field_1068)));
        context.getSource().sendFeedback(class_2561.method_43470("/swifthud reload").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(" - Reload the configuration").method_27692(class_124.field_1068)));
        context.getSource().sendFeedback(class_2561.method_43470("/swifthud config").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(" - Open the configuration screen").method_27692(class_124.field_1068)));
        context.getSource().sendFeedback(class_2561.method_43470("/swifthud help").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(" - Show this help message").method_27692(class_124.field_1068)));
        return 1;
    }
}
