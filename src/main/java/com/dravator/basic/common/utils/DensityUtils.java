/*
 * Gathers device and app facts used across the UI: dp-to-pixel conversion, screen size, app
 * version, device identity, process name, manifest meta-data, installed packages, soft-keyboard
 * control and an immersive window setup. Conversions come in two flavours, one reading the given
 * context's display metrics and one reading Resources.getSystem(), which can differ when the app's
 * resources carry their own configuration. Package lookups turn a missing package into 0, null or
 * false rather than throwing.
 */
package com.dravator.basic.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen sizes, dp conversion, soft keyboard, package and process facts.
 */
public class DensityUtils {

    public static float dp2px(Context context, float dp) {
        // applyDimension multiplies by the display density and returns an unrounded float, so 10
        // dp at density 2.75 gives 27.5.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dp2px(float dp) {
        return dpToPx(dp);
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float dpToPxBySystem(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppScreenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = AppContextUtils.packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        return AppContextUtils.getVersionName(context);
    }

    /**
     * The device's Android id, which identifies the device to the server.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure can return null for ANDROID_ID, so callers get "" instead.
        return id == null ? "" : id;
    }

    /**
     * Tells this installation apart (key-store aliases): the package name with the device id.
     */
    public static String getIdentifier(Context context) {
        // With an empty device id this is just the package name.
        return context.getPackageName() + getDeviceId(context);
    }

    public static String getProcessName(Context context) {
        // From API 28 the process name comes straight from the platform; older versions scan the
        // running processes for this process's pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // No running entry with this pid, or no ActivityManager, gives null.
        return null;
    }

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Values are turned into text with String.valueOf, so a numeric or boolean meta-data
            // entry comes back as its string form; a missing bundle or key gives null.
            return info.metaData == null || info.metaData.get(key) == null ? null : String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask for no extra detail; only whether the lookup throws matters. On Android
            // 11 and later, a package not visible to this app also throws and reads as not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(Activity activity, View view) {
        if (view != null) {
            // The view takes focus first, because the input method manager shows the keyboard only
            // for the view that has focus.
            view.requestFocus();
            imm(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the keyboard from the given view, or from the activity's focused view when null.
     */
    public static void hideSoftInput(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        View target = view != null ? view : activity.getCurrentFocus();
        if (target != null) {
            // Hiding needs only a window token, so any attached view of the window will do;
            // without a target nothing happens.
            imm(activity).hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, View view) {
        showSoftInput(activity, view);
    }

    public static void hideKeyboard(Activity activity, View view) {
        hideSoftInput(activity, view);
    }

    public static void toggleKeyboard(Activity activity, View view) {
        // Shows the keyboard if it is hidden and hides it if it is shown, using SHOW_FORCED.
        imm(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Lays a dialog's window out edge to edge, hiding the system bars while it shows.
     */
    public static void setupWindow(Window window) {
        if (window == null) {
            return;
        }
        // The LAYOUT flags let content extend behind the status and navigation bars,
        // HIDE_NAVIGATION and FULLSCREEN hide those bars, and IMMERSIVE_STICKY lets a swipe reveal
        // them briefly before they hide again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
