/*
 * Shows short toasts through a stored application context, so init must run before show. Until
 * then, and for null or empty text, show does nothing.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts through the application context given once at start.
 */
public class HToast {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void show(CharSequence msg) {
        if (appContext == null || TextUtils.isEmpty(msg)) return;
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }
}
