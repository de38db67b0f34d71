package com.dravator.basic.common.utils;

import android.os.SystemClock;

/**
 * Fast-tap guard of the account forms (one second between accepted taps).
 */
public class ClickUtils2 {

    private static long lastClick;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 1000) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
