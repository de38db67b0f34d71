package com.dravator.basic.common.utils;

/**
 * Messages of the WeChat binding screens (same as ToastUtils.show).
 */
public class UserActionCache {

    public static void showToast(CharSequence text) {
        ToastUtils.show(text);
    }
}
