/*
 * Static helpers over a Context and the file system: pixel conversion from display metrics,
 * manifest meta-data lookup, hiding the soft keyboard, checking whether a context's activity is
 * closing, looking for su binaries and reading a process name from /proc. No state is kept, and
 * each call reads afresh.
 */
package com.dravator.xinhuasdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileInputStream;

/**
 * Screen sizes, unit conversion, keyboard and process helpers.
 */
public class DensityUtils {

    /**
     * Returns an unrounded float: 10dp at density 2.75 gives 27.5.
     */
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A meta-data value of the application's manifest entry, or null. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing bundle, a missing key and a key mapped to null all give null. Other values
            // become text through String.valueOf, so an integer 5 returns "5".
            if (info.metaData == null || !info.metaData.containsKey(key)) return null;
            Object value = info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void hideSoftInput(Activity activity, View view) {
        if (activity == null) return;
        // Falls back from the given view to the focused view, then to the decor view, so there is
        // a window token to pass even when nothing has focus.
        View target = view != null ? view : activity.getCurrentFocus();
        if (target == null) target = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity, View view) {
        hideSoftInput(activity, view);
    }

    /** True when the context's activity is gone or going, so no image should be loaded for it. */
    public static boolean isDestroyed(Context context) {
        // Unwraps wrapper contexts until it reaches an Activity or a non-wrapper, so an
        // application context ends here and gives false.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    public static boolean isRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su"};
        for (String path : paths) {
            // True as soon as any one of the listed paths exists.
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /** The name of the process with the given pid, from /proc, or null. */
    public static String getProcessName(int pid) {
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            // cmdline holds NUL-separated arguments, and only the first (the process name) is
            // kept. One read of at most 256 bytes is made, so a longer name comes back cut.
            byte[] buffer = new byte[256];
            int len = in.read(buffer);
            if (len <= 0) return null;
            int end = 0;
            while (end < len && buffer[end] != 0) end++;
            return new String(buffer, 0, end).trim();
        } catch (Exception e) {
            return null;
        }
    }
}
