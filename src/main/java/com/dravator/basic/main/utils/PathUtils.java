package com.dravator.basic.main.utils;

import android.os.Build;

/**
 * Path helpers of the picture pickers in main.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /** From Android 10 (scoped storage) picked media paths are content URIs, not file paths. */
    public static boolean isUriPathSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
