package com.utils;

/**
 * The screen's size in pixels, set from the display when the app starts. Layouts scale from a
 * 1280x720 design by it.
 */
public final class DisplayConfig {
    private static DisplayConfig instance;

    public int screenWidth;
    public int screenHeight;

    public static DisplayConfig getInstance() {
        if (instance == null)
            instance = new DisplayConfig();
        return instance;
    }
}
