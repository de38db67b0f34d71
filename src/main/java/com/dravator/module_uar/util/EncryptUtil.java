/*
 * Computes an MD5 digest of UTF-8 text and returns it as hex.
 */
package com.dravator.module_uar.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of the statistic SDK.
 */
public class EncryptUtil {

    /** Lower-case hex MD5 of the text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff turns the signed byte into 0 to 255, and %02x pads it to two
            // digits, so -1 gives "ff" and 10 gives "0a". The 16 bytes of the digest give 32
            // characters.
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
