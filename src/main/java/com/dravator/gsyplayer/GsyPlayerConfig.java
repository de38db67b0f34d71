package com.dravator.gsyplayer;

/**
 * The app's switch for its GSY player set-up, turned on by BaseApplication once the player and
 * cache managers are chosen.
 */
public final class GsyPlayerConfig {

    private static boolean enabled;

    private GsyPlayerConfig() {
    }

    public static void setEnabled(boolean enabled) {
        GsyPlayerConfig.enabled = enabled;
    }
}
