package com.dravator.basic.common.utils;

/**
 * Short messages to the user (same as ToastUtils2.show).
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        ToastUtils2.show(text);
    }
}
