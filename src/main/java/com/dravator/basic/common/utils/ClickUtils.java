package com.dravator.basic.common.utils;

import android.os.SystemClock;

/**
 * Swallows repeated taps: a tap within the interval of the last accepted one counts as fast.
 */
public class ClickUtils {

    private static final long INTERVAL = 500;
    private static long lastClick;
    private static int lastId;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }

    /**
     * A repeat tap on the same view within the interval; taps on another view are never fast.
     */
    public static synchronized boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (viewId == lastId && now - lastClick < INTERVAL) {
            return true;
        }
        lastId = viewId;
        lastClick = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isFastDoubleClick(int viewId) {
        return isFastClick(viewId);
    }

    public static synchronized void reset() {
        lastClick = 0;
        lastId = 0;
    }

    /**
     * A location request counts as a tap, so a second one right after is dropped.
     */
    public static boolean requestLocation() {
        return !isFastClick();
    }
}
