package com.dravator.zxing;

import android.content.Context;
import android.content.Intent;

/** Builds the config of a scanner screen and reads the text it returns. */
public class ZxingScanHelper {

    /** Decodes the picture at a path; null when it holds no code. */
    public interface ImageDecoder {
        String decode(String path);
    }

    /** Set by ScanConfig.setImageDecoder for the scanner screen started next. */
    static ImageDecoder imageDecoder;

    /** What the config's decoder finds in the picture at path; null without a decoder. */
    public static String decodeWithConfigDecoder(String path) {
        return imageDecoder == null ? null : imageDecoder.decode(path);
    }

    public static ScanConfig create(Context context) {
        imageDecoder = null;
        return new ScanConfig();
    }

    /** The decoded text of a scanner result, or "" when there is none. */
    public static String parseResult(Intent data) {
        String result = data == null ? null : data.getStringExtra("KEY_RESULT");
        return result == null ? "" : result;
    }
}
