/*
 * Checks the activity manager's list of running services for one whose class name equals the given
 * one.
 */
package com.dravator.basic.common.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Whether a service of this app is running.
 */
public class ServiceUtils {

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            // The full class name must match exactly, so a simple name never matches. A missing
            // ActivityManager gives false.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
