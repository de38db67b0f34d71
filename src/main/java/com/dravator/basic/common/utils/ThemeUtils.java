package com.dravator.basic.common.utils;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app's night mode, kept in the settings under the key core's NightModeSettings uses, and
 * the grey (solemn) mode flag the site configuration switches on.
 */
public class ThemeUtils {

    public static final String PREF_NIGHT_MODE = "is_night_mode_sp";

    private static final ThemeUtils INSTANCE = new ThemeUtils();

    private boolean grayMode;

    public static ThemeUtils getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        return AppContextUtils.getContext() != null
                && SpUtils.getBoolean(AppContextUtils.getContext(), PREF_NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        SpUtils.putBoolean(AppContextUtils.getContext(), PREF_NIGHT_MODE, nightMode);
    }

    public boolean isDarkMode() {
        return isNightMode();
    }

    public boolean isDark() {
        return isNightMode();
    }

    public boolean isDarkTheme() {
        return isNightMode();
    }

    /**
     * Stores the night mode and applies it to every screen.
     */
    public void updateTheme(boolean nightMode) {
        setNightMode(nightMode);
        AppCompatDelegate.setDefaultNightMode(nightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public boolean isGrayMode() {
        return grayMode;
    }

    public void setGrayMode(boolean grayMode) {
        this.grayMode = grayMode;
    }
}
