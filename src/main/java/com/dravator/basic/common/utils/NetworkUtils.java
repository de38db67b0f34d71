/*
 * Reads the active network from ConnectivityManager and reduces it to a connected yes/no answer or
 * to a NetworkType. Every public check goes through activeInfo. A missing system service or no
 * active network therefore reads as not connected and as NONE. isNetworkAvailable,
 * isNetworkConnected and isConnected give the same answer, and isWifi compares against
 * getNetworkType.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Whether any network is connected; the active network and its kind (none, Wi-Fi, 2G/3G/4G).
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public enum NetworkType {
        NONE, WIFI, NET_2G, NET_3G, NET_4G, UNKNOWN
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager is treated like having no active network, so callers need no
        // null check of their own.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == NetworkType.WIFI;
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        // Connected networks that are neither Wi-Fi nor mobile, such as Ethernet, VPN or
        // Bluetooth, are reported as UNKNOWN rather than NONE.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.UNKNOWN;
        }
        // Only mobile networks reach here, and the subtype picks the generation. Subtypes not
        // listed, including unknown or newer ones, fall to the default and are reported as 3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.NET_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NET_4G;
            default:
                return NetworkType.NET_3G;
        }
    }
}
