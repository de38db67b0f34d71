/*
 * Returns the device's ANDROID_ID from Settings.Secure through the context's content resolver.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identity.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
