package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.HashMap;

/**
 * A video's first frame, from a local path, content URI or http(s) URL; null when it cannot be
 * read.
 */
public class MediaUtils {

    public static Bitmap getVideoThumbnail(Context context, String video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (video.startsWith("http")) {
                retriever.setDataSource(video, new HashMap<String, String>());
            } else if (video.startsWith("content:")) {
                retriever.setDataSource(context, Uri.parse(video));
            } else {
                retriever.setDataSource(video);
            }
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
