/*
 * Reads a boolean from the app's default shared preferences, returning defValue when the key is
 * absent.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values of the app's default shared preferences.
 */
public class PreferenceUtils {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }
}
