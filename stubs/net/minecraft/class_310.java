// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310): the game client's state that the mod reads and sets.
package net.minecraft;

public class class_310 {
    /** The window's size in GUI pixels: 1920 x 1080 at GUI scale 2. */
    public static final int SCALED_WIDTH = 960;
    public static final int SCALED_HEIGHT = 540;

    private static final class_310 instance = new class_310();

    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    public class_746 field_1724;
    public class_638 field_1687;
    /** The frame rate that the client reports, set by the console client. */
    public int currentFps = 60;

    public static class_310 method_1551() {
        return instance;
    }

    public int method_47599() {
        return currentFps;
    }

    /** Opens the screen at the window's size, or closes the open one on null, and prints which screen is open. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, SCALED_WIDTH, SCALED_HEIGHT);
        }
        System.out.println("screen: " + (screen == null ? "none" : screen.method_25440().getString()));
    }
}
