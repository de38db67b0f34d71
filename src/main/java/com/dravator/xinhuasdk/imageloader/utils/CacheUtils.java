package com.dravator.xinhuasdk.imageloader.utils;

import android.content.Context;
import android.text.format.Formatter;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * Glide's disk cache on this device: where it is and how big.
 */
public class CacheUtils {

    public static String getDiskCacheDir(Context context) {
        return new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR).getPath();
    }

    /** The size of the disk cache as text, such as "12.5 MB". */
    public static String getCacheSize(Context context) {
        return Formatter.formatFileSize(context, sizeOf(new File(getDiskCacheDir(context))));
    }

    private static long sizeOf(File file) {
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += sizeOf(child);
        return size;
    }
}
