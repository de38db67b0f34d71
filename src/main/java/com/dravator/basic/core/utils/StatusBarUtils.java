/*
 * Static helpers that change an activity window's status and navigation bars: transparency,
 * colors, icon tint, hiding, sizes read from platform dimension resources, and padding that makes
 * room for the status bar. Most setters rewrite the decor view's system UI visibility flags. Some
 * replace the whole flag set while others OR bits into the current value, so call order matters:
 * icon tint set before setTranslucentStatusBar is lost. Vendor icon tint is reached by reflection,
 * and any failure is swallowed, so those calls do nothing on other systems.
 */
package com.dravator.basic.core.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.jaeger.library.StatusBarUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    private static final String MANUFACTURER_XIAOMI = "Xiaomi";
    private static final String MANUFACTURER_MEIZU = "Meizu";
    private static final String MANUFACTURER_OPPO = "OPPO";
    private static final String MANUFACTURER_SAMSUNG = "samsung";
    private static final int DEFAULT_ALPHA = 0x10;

    /**
     * Replaces all system UI flags with a layout-under-status-bar pair and paints the bar
     * transparent. FLAG_TRANSLUCENT_STATUS is left as it is, and the color only shows if that flag
     * is not set.
     */
    @TargetApi(19)
    public static void setTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    /**
     * Alpha passed to StatusBarUtil.setColor. It is 0x32 only for pure white below API 23, on
     * manufacturers not matched by the three private checks below, and 0 otherwise. The light
     * status bar flag does not exist before API 23, so the overlay darkens a white bar.
     */
    private static int getFallbackAlpha(int color) {
        return color == Color.WHITE
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && !isXiaomi()
                && !isMeizu()
                && !isOppo()
                ? 0x32 : 0;
    }

    /**
     * Calls the hidden SystemProperties.get through reflection; any failure, including an absent
     * class or method, yields null.
     */
    private static String readMainKeysProperty() {
        String proPertyValue = null;
        try {
            @SuppressLint("PrivateApi")
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class);
            method.setAccessible(true);
            proPertyValue = (String) method.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable ignore) {

        }
        return proPertyValue;
    }

    /**
     * Returns the platform navigation_bar_height in pixels when hasNavigationBar reports a bar,
     * otherwise 0.
     */
    public static int getNavigationBarHeight(Context context) {
        if (hasNavigationBar(context)) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }


    public static int getStatusBarColor(Activity activity) {
        return activity.getWindow().getStatusBarColor();
    }

    public static int getStatusBarHeight(Context context) {
        // The identifier is 0 when the platform has no such dimension, and the height then falls
        // back to 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    @TargetApi(14)
    private static boolean hasNavigationBar(Context context) {
        // Starts from the platform config_showNavigationBar value. A main-keys property of "1"
        // forces no bar and "0" forces a bar, while null or any other value keeps the config.
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean hasNavBar = resources.getBoolean(id);
            String sNavBarOverride = readMainKeysProperty();
            if ("1".equals(sNavBarOverride)) {
                hasNavBar = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNavBar = true;
            }
            return hasNavBar;
        } else { // Check for keys
            // Without that config resource, a device with no permanent menu key is assumed to show
            // a navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    public static void hideNavigationBar(@NonNull Activity activity) {
        // Adds to the current flags instead of replacing them; with immersive sticky the bar
        // reappears briefly on a swipe and then hides again.
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private static boolean isMeizu() {
        return MANUFACTURER_MEIZU.equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static boolean isXiaomi() {
        return MANUFACTURER_XIAOMI.equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static boolean isOppo() {
        return MANUFACTURER_OPPO.equalsIgnoreCase(Build.MANUFACTURER);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void removeStatusBarPadding(Context context, View targetView) {
        // Inverse of addStatusBarPadding, so calls must be paired. Only fixed heights above 0
        // shrink, because MATCH_PARENT and WRAP_CONTENT are negative. Example: height 80 and top
        // padding 24 with a 24 px status bar become 56 and 0.
        ViewGroup.LayoutParams lp = targetView.getLayoutParams();
        if (lp != null) {
            if (lp.height > 0) {
                lp.height = lp.height - getStatusBarHeight(context);
            }
        }
        targetView.setPadding(
                targetView.getPaddingLeft(),
                targetView.getPaddingTop() - getStatusBarHeight(context),
                targetView.getPaddingRight(),
                targetView.getPaddingBottom());
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int statusColor) {
        // Delegates to the StatusBarUtil library, with getFallbackAlpha choosing the overlay
        // alpha.
        StatusBarUtil.setColor(activity, statusColor, getFallbackAlpha(statusColor));
    }

    /**
     * Asks for dark status bar icons through both vendor reflection paths and the standard flag; a
     * path that does not apply on the device fails silently or has no effect.
     */
    @TargetApi(23)
    public static void setDarkStatusBar(Activity activity) {
        setMiuiStatusBarDarkMode(activity, true);
        setMeizuStatusBarDarkMode(activity, true);
        setStatusBarDarkIcons(activity, true);
    }

    public static void makeNavigationBarTransparent(@NonNull Activity activity) {
        // The translucent navigation flag is cleared and bar backgrounds are enabled because the
        // window ignores setNavigationBarColor otherwise.
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void makeActivityStatusBarTransparent(@NonNull Activity activity) {
        makeWindowStatusBarTransparent(activity.getWindow());
    }

    public static void makeWindowStatusBarTransparent(Window window) {
        // Overwrites every existing visibility flag, which drops any light status or navigation
        // bar bits set earlier.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is off and the window
        // draws system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @TargetApi(23)
    public static void setLightStatusBar(Activity activity) {
        setMiuiStatusBarDarkMode(activity, false);
        setMeizuStatusBarDarkMode(activity, false);
        setStatusBarDarkIcons(activity, false);
    }

    private static void setMiuiStatusBarDarkMode(@NonNull Activity activity, boolean darkMode) {
        // Looks up the vendor extra-flag constant and the window's setExtraFlags(value, mask).
        // Passing the flag as the mask with value 0 clears it; a missing class, field or method is
        // swallowed.
        Class<? extends Window> clazz = activity.getWindow().getClass();

        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);

            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);

            extraFlagField.invoke(activity.getWindow(), darkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception ignored) {
        }
    }

    private static void setMeizuStatusBarDarkMode(@NonNull Activity activity, boolean darkMode) {
        try {
            // Sets or clears the vendor dark-icon bit in a hidden flag field of the window
            // attributes, then writes them back with setAttributes so the window applies the
            // change; absent fields throw and are ignored.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");

            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");

            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);

            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkMode) {
                value |= bit;
            } else {
                value &= ~bit;
            }

            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
        } catch (Exception ignored) {
        }
    }

    public static void setLightNavigationBar(Activity activity) {
        // only O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            // ORs in the light navigation bar flag, which requests dark navigation icons and
            // exists from API 26.
            int m = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            window.getDecorView().setSystemUiVisibility(m);
        }
    }

    public static void clearLightNavigationBar(Activity activity) {
        // only O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            int m = window.getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            window.getDecorView().setSystemUiVisibility(m);
        }
    }

    public static void setNavigationBarColor(@NonNull Activity activity, @ColorInt int navigationBarColor) {
        activity.getWindow().setNavigationBarColor(navigationBarColor);
    }

    @TargetApi(19)
    public static void setTranslucentStatusBarStable(Activity activity) {
        Window window = activity.getWindow();
        // Replaces all flags with stable layout plus fullscreen, which hides the status bar; no
        // color is set here.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    private static void setStatusBarDarkIcons(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        int flags = window.getDecorView().getSystemUiVisibility();
        // From API 23 the light status bar flag gives dark icons on a light bar. dark true sets it
        // and false clears it, and all other bits are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = dark ? (flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) : (flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            flags = dark ? (flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) : (flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void addStatusBarPadding(Context context, View targetView) {
        ViewGroup.LayoutParams lp = targetView.getLayoutParams();
        // Mirror of removeStatusBarPadding: a fixed height of 56 with a 24 px status bar becomes
        // 80, and the top padding grows by 24. Calling it twice adds the status bar height twice.
        if (lp != null) {
            if (lp.height > 0) {
                lp.height = lp.height + getStatusBarHeight(context);
            }
        }
        targetView.setPadding(
                targetView.getPaddingLeft(),
                targetView.getPaddingTop() + getStatusBarHeight(context),
                targetView.getPaddingRight(),
                targetView.getPaddingBottom());
    }

    public static void setStatusBarColorCompat(Activity activity, @ColorInt int statusColor) {
        StatusBarUtil.setColor(activity, statusColor, getFallbackAlpha(statusColor));
    }
}
