package com.dravator.basic.common.utils;

import android.util.Base64;

/**
 * Stands in for the missing codec helper: the Base64 transport encoding of cipher text that the
 * server sends (see SecretUtil).
 */
public class CodecUtils {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
