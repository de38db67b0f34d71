/*
 * Stores and reads the night-mode flag as a boolean under one preference key through SpUtils. A
 * key that was never set reads as disabled.
 */
package com.dravator.basic.core.night;

import android.content.Context;

import com.dravator.xinhuasdk.utils.SpUtils;

public class NightModeSettings {
    public static final String PREF_NIGHT_MODE = "is_night_mode_sp";

    public static void setNightModeEnabled(Context context, boolean enabled) {
        SpUtils.putBoolean(context, PREF_NIGHT_MODE, enabled);
    }

    public static boolean isNightModeEnabled(Context context) {
        return SpUtils.getBoolean(context, PREF_NIGHT_MODE, false);
    }
}
