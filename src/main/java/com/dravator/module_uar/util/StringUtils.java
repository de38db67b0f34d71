/*
 * Joins strings and compares them with null handled.
 */
package com.dravator.module_uar.util;

import android.text.TextUtils;

/**
 * String helpers of the HTTP layer.
 */
public class StringUtils {

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        // A null part is appended as the text "null".
        for (String part : parts) sb.append(part);
        return sb.toString();
    }

    public static boolean isEqual(String a, String b) {
        // True when both are null, and false when only one is null.
        return TextUtils.equals(a, b);
    }
}
