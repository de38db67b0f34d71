/*
 * Converts dp to whole pixels by screen density, rounding half up: 10 dp at density 2.75 gives 28.
 */
package com.dravator.xinhuasdk.imageloader.utils;

import android.content.Context;

/**
 * Pixel sizes of image requests.
 */
public class SizeUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
