/*
 * Holds one ConnectivityManager and one NetworkStateCallback in static fields behind a lazily
 * created singleton, and registers or unregisters that callback for network changes. Call
 * unregister() before reset(). reset() clears the callback, so a later unregister() does nothing.
 * The next getInstance() then builds a new instance and callback.
 */
package com.dravator.basic.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

/**
 * 监听网络状态
 */
@SuppressLint("NewApi")
public class NetworkMonitor {
    private static volatile NetworkMonitor instance;
    private static ConnectivityManager connectivityManager;
    private static ConnectivityManager.NetworkCallback networkCallback;

    private NetworkMonitor(Context context) {
        // The connectivity service is fetched through the application context rather than the
        // caller's context.
        context = context.getApplicationContext();
        if (networkCallback == null)
            networkCallback = new NetworkStateCallback();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 单例
     */
    public static NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(context);
                }
            }
        }
        return instance;
    }

    public NetworkStateCallback getCallback() {
        return (NetworkStateCallback) networkCallback;
    }

    public void register() {
        // A builder with no extra settings, so the platform's default request decides which
        // networks are reported.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .build();
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }


    public void reset() {
        instance = null;
        networkCallback = null;
    }

    public void unregister() {
        if (networkCallback != null)
            connectivityManager.unregisterNetworkCallback(networkCallback);
    }


}
