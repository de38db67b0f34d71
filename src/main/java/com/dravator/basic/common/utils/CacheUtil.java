package com.dravator.basic.common.utils;

import android.content.Context;

/**
 * The size of the app's caches, shown in settings, and their clean-up.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.sizeOf(context.getCacheDir()) + FileUtils.sizeOf(context.getExternalCacheDir());
        return FileUtils.formatFileSize(size);
    }

    public static void clearCache(Context context) {
        FileUtils.clearCache(context);
    }
}
