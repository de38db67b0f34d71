package com.dravator.module_uar.util;

import android.util.Base64;

import com.dravator.module_uar.statistic.StatisticConfig;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) encryption to Base64 text.
 */
public class AesEncryptor {

    /** Encrypts with the app secret the statistic SDK was initialised with. */
    public static String encrypt(String text) {
        return encrypt(text, StatisticConfig.appSecret);
    }

    /** The key is 16, 24 or 32 bytes of text. */
    public static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES encryption failed", e);
        }
    }
}
