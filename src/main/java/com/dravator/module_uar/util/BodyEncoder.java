package com.dravator.module_uar.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes statistic request bodies as Base64 of their UTF-8 JSON.
 */
public class BodyEncoder {

    public static String encode(String body) {
        return Base64.encodeToString(body.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
