/*
 * Hands the context and path to MediaUtils.getVideoThumbnail and returns its bitmap as is.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A picked video's cover frame.
 */
public class BitmapUtils {

    public static Bitmap getVideoThumbnail(Context context, String path) {
        return MediaUtils.getVideoThumbnail(context, path);
    }
}
