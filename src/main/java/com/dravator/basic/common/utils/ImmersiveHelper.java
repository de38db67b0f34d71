package com.dravator.basic.common.utils;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * How the app draws its system bars: content under a transparent status bar, status-bar icons
 * dark on light pages (white mode, light status bar) and light on dark ones (dark mode), and a
 * navigation bar in the configured style (1 dark, otherwise light).
 */
public class ImmersiveHelper {

    private static final ImmersiveHelper INSTANCE = new ImmersiveHelper();

    private boolean darkMode;
    private boolean whiteMode;
    private boolean lightStatusBar = true;
    private int navigationBarStyle;

    public static ImmersiveHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The site's solemn (grey) mode, as MainActivity sets it from the site's mode (1): its readers
     * (AppThemeInstance.isServiceReady) take their solemn styles from it.
     */
    public boolean isSupported() {
        return darkMode;
    }

    /**
     * Transparent system bars need Android 5; light status-bar icons need Android 6.
     */
    private static boolean apiSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean isEnabled() {
        return apiSupported();
    }

    public boolean isImmersiveEnabled() {
        return apiSupported();
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public void setWhiteMode(boolean whiteMode) {
        this.whiteMode = whiteMode;
    }

    public void setLightStatusBar(boolean lightStatusBar) {
        this.lightStatusBar = lightStatusBar;
    }

    public void setNavigationBarStyle(int navigationBarStyle) {
        this.navigationBarStyle = navigationBarStyle;
    }

    private boolean darkIcons() {
        return !darkMode && (whiteMode || lightStatusBar);
    }

    private static void flag(Window window, int flag, boolean on) {
        View decor = window.getDecorView();
        int v = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? v | flag : v & ~flag);
    }

    public void applyStatusBar(Window window) {
        if (window == null || !apiSupported()) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        flag(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true);
        flag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, darkIcons());
    }

    public void applyNavigationBar(Window window) {
        if (window == null || !apiSupported()) {
            return;
        }
        boolean dark = navigationBarStyle == 1 || darkMode;
        window.setNavigationBarColor(dark ? Color.BLACK : Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flag(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, !dark);
        }
    }

    public void apply(Window window) {
        applyStatusBar(window);
        applyNavigationBar(window);
    }

    public void applyTo(Window window) {
        apply(window);
    }

    public void applyToWindow(Window window) {
        apply(window);
    }

    public void setupWindow(Window window) {
        apply(window);
    }

    public void applyStatusBarStyle(Window window) {
        applyStatusBar(window);
    }

    public void applyNavigationBarStyle(Window window) {
        applyNavigationBar(window);
    }

    /**
     * Transparent status and navigation bars for a dialog laid over the page.
     */
    public void applyTransparentBar(Window window) {
        applyStatusBar(window);
        if (window != null && apiSupported()) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Hides the system bars until the user swipes them back.
     */
    public void enterImmersive(Window window) {
        if (window == null) {
            return;
        }
        flag(window, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, true);
    }
}
