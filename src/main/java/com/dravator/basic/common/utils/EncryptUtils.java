package com.dravator.basic.common.utils;

import java.nio.charset.StandardCharsets;

/**
 * Signs a request body for UrlResolver: MD5 of the body followed by the key (none when null).
 */
public class EncryptUtils {

    public static String sign(byte[] content, String key) {
        String text = new String(content, StandardCharsets.UTF_8);
        return Md5Util.md5(key == null ? text : text + key);
    }
}
