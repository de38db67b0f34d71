/*
 * Keeps the application context that the statistic SDK was started with, and reads app and device
 * facts from the system. init must run before getContext or getDeviceId give anything but null.
 * The other helpers take a context argument instead of using the stored one.
 */
package com.dravator.module_uar.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * The application context of the statistic SDK and the app and device facts it reports.
 */
public class UarUtil {
    /**
     * Holds the application context, not an Activity, so this static reference keeps no screen
     * alive.
     */
    private static Context context;

    public static void init(Application application) {
        // A later call replaces the stored context.
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getDeviceId() {
        // Gives null before init has run; otherwise it returns the Android ID of the device.
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found gives null, not an exception.
            return null;
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // String.valueOf turns the CharSequence label into text.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** Width x height in pixels, such as "1080x2340". */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** True in the app's main process, the one named after the package. */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns true when it cannot tell, because there is no ActivityManager or no process
        // list.
        if (am == null || am.getRunningAppProcesses() == null) return true;
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // For example, package "a.b" running as process "a.b:remote" gives false.
            if (info.pid == pid) return context.getPackageName().equals(info.processName);
        }
        // Also returns true when the current pid is not in the list.
        return true;
    }
}
