/*
 * Reads the network type, mobile operator name and an IPv4 address of the device from Android
 * system services and network interfaces. Each method stands alone and returns a fallback (NONE,
 * "" or "") instead of failing when a service or interface cannot be read.
 */
package com.dravator.module_uar.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network type, operator and address of the device, as reported with each behaviour.
 */
public class NetworkUtil {

    public enum NetworkType {
        WIFI("wifi"), MOBILE("mobile"), NONE("none"), UNKNOWN("unknown");

        /**
         * The lower-case text reported for the type, returned by value().
         */
        private final String value;

        NetworkType(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing ConnectivityManager, no active network, or a network that is not yet connected
        // all give NONE.
        if (info == null || !info.isConnected()) return NetworkType.NONE;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return NetworkType.WIFI;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return NetworkType.MOBILE;
        // A connected network of any other type, such as ethernet, gives UNKNOWN.
        return NetworkType.UNKNOWN;
    }

    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Gives "" when there is no telephony service; otherwise it returns whatever name the
        // system reports.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    /** The first IPv4 address that is not a loopback one, or "". */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and their addresses are scanned in the order the system lists them, so
            // the first match wins.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped even when they are not loopback.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
            // no interfaces readable
        }
        // Reached when no address matches, or after any exception thrown while listing interfaces.
        return "";
    }
}
