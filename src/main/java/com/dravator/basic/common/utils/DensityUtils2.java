/*
 * Converts between dp and whole pixels with the system density and reads the status and navigation
 * bar heights from framework dimensions, giving 0 when a dimension is absent.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp and px conversion against the system's display metrics, and the screen's bar sizes.
 */
public class DensityUtils2 {

    public static int dp2px(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 is 27.5, giving 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int px2dp(float px) {
        // The reverse rounding: 28 px at density 2.75 is about 10.18, giving 10.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return px2dp(px);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        // Looked up in the framework's own "android" package; getIdentifier returns 0 when the
        // name is absent.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
