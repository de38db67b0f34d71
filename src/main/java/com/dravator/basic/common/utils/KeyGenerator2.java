package com.dravator.basic.common.utils;

import java.util.Arrays;

/**
 * Sign of the web view's user agent, made like the request signature (SignatureInterceptor): the
 * values sorted, joined and MD5-hashed.
 */
public class KeyGenerator2 {

    public static String generateKey(long timestamp, String openId) {
        String[] values = {String.valueOf(timestamp), openId == null ? "" : openId};
        Arrays.sort(values);
        return Md5Util.md5(values[0] + values[1]);
    }
}
