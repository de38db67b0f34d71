package com.dravator.basic.dao.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Switches of this build's feature set, and the "basic functions" mode the user can pick at first
 * start instead of agreeing to the full service (stored on the device).
 */
public final class FeatureSwitch {

    private static final String PREFS = "feature_switch";
    private static final String KEY_BASIC_FUNCTION = "first_basic_function";

    private FeatureSwitch() {
    }

    /** True while the user runs the app in basic-functions mode. */
    public static boolean isFirstBasicFunction(Context context) {
        return prefs(context).getBoolean(KEY_BASIC_FUNCTION, false);
    }

    public static void setFirstBasicFunction(Context context, boolean basic) {
        prefs(context).edit().putBoolean(KEY_BASIC_FUNCTION, basic).apply();
    }

    /** The start screen opens the basic-functions page instead of the main shell. */
    public static boolean isBasicMode(Context context) {
        return isFirstBasicFunction(context);
    }

    /**
     * Sticky-news style of the first channel; 0 means the build pins no news on top and leaves it
     * to the theme.
     */
    public static int getDefaultType() {
        return 0;
    }

    /** Most pinned items on top of the first channel; 0 means no limit set by the build. */
    public static int getMaxCount() {
        return 0;
    }

    /** Channel alias the basic-functions page opens; empty falls back to the theme's channels. */
    public static String getDefaultTag() {
        return "";
    }

    /** This build is the standard flavor, not a regional variant. */
    public static boolean isNotOtherFlavor() {
        return true;
    }

    /** The small-video auto-play setting is offered only by builds that enable it. */
    public static boolean isAlwaysEnabled() {
        return false;
    }

    /** Full-screen short video lists show the channel-home button unless opened from type 0. */
    public static boolean isShortVideoEnabled(int shortVideoType) {
        return shortVideoType != 0;
    }

    public static boolean isPosterEnabled() {
        return true;
    }

    public static boolean isFloatVideoEnabled() {
        return true;
    }

    public static boolean isCarouselEnabled() {
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
