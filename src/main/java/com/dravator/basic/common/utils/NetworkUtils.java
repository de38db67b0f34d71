package com.dravator.basic.common.utils;

import android.content.Context;

/**
 * Whether any network is connected.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils2.isConnected(context);
    }
}
