package utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Stands in for the PriraLor SDK's video check: a mime type starting with "video", or a path or
 * URL whose file extension is a video format.
 */
public final class VideoUrlChecker {
    private static final String[] VIDEO_EXTENSIONS = {
            ".mp4", ".3gp", ".mov", ".avi", ".mkv", ".flv", ".wmv", ".m3u8", ".webm", ".rmvb"};

    private VideoUrlChecker() {
    }

    public static boolean isVideo(String pathOrType) {
        if (TextUtils.isEmpty(pathOrType)) {
            return false;
        }
        String value = pathOrType.toLowerCase(Locale.ROOT);
        if (value.startsWith("video")) {
            return true;
        }
        int query = value.indexOf('?');
        if (query >= 0) {
            value = value.substring(0, query);
        }
        for (String extension : VIDEO_EXTENSIONS) {
            if (value.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
