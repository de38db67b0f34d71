package com.dravator.luck.picture.lib.config;

import android.text.TextUtils;

/**
 * Media kinds of the picture selector (0 all, 1 image, 2 video, 3 audio) and MIME helpers.
 */
public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    public static String ofJPEG() {
        return "image/jpeg";
    }

    public static String ofPNG() {
        return "image/png";
    }

    public static String ofMP4() {
        return "video/mp4";
    }

    public static boolean isContent(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith("content://");
    }

    public static boolean isVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video");
    }

    /** The media kind of a MIME type: 2 for video, 3 for audio, else 1. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType == null) return ofImage();
        if (pictureType.startsWith("video")) return ofVideo();
        if (pictureType.startsWith("audio")) return ofAudio();
        return ofImage();
    }

    public static int isPictureType(String pictureType) {
        return pictureToVideo(pictureType);
    }

    /** The MIME type for a media kind, as the platform pickers take it. */
    public static String intentType(int mimeType) {
        switch (mimeType) {
            case 1:
                return "image/*";
            case 2:
                return "video/*";
            case 3:
                return "audio/*";
            default:
                return "*/*";
        }
    }

    private PictureMimeType() {
    }
}
