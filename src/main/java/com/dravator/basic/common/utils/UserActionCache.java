package com.dravator.basic.common.utils;

/**
 * Messages of the WeChat binding screens (same as ToastUtils2.show).
 */
public class UserActionCache {

    public static void showToast(CharSequence text) {
        ToastUtils2.show(text);
    }
}
