/*
 * Pixel sizes taken from the context's display metrics.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;

/**
 * Display sizes in pixels.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating, so it rounds half up: 10dp at density 2.75 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
