/*
 * Rejects a tap that comes within the given interval of the last accepted one; both methods share
 * one last-accepted time, whatever interval each caller passes.
 */
package com.dravator.basic.common.utils;

import android.os.SystemClock;

/**
 * Fast-tap guard with a caller-chosen interval (800 ms by default).
 */
public class ClickUtils3 {

    private static long lastClick;

    public static boolean isFastClick() {
        return isFastClick(800);
    }

    public static synchronized boolean isFastClick(int intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < intervalMillis) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
