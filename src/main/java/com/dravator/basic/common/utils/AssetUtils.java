/*
 * Reads a file from the app's assets as UTF-8 text, giving null when it cannot be opened or read;
 * try-with-resources closes the stream on both paths.
 */
package com.dravator.basic.common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text of a file in the app's assets; null when it cannot be read.
 */
public class AssetUtils {

    public static String readAssetFile(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // Decoding only after all chunks are joined keeps a multi-byte character that
            // straddles two 8 KB reads intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
