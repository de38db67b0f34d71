/*
 * Turns ConnectivityManager network events into integer states for a GSYStateUiListener. It
 * reports 0 when a network becomes available and 1 when one is lost. It reports 2 when a validated
 * network uses Wi-Fi and 3 when a validated network uses any other transport. With no listener
 * set, every event is dropped.
 */
package com.dravator.basic.core.utils;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

@SuppressLint("NewApi")
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    private GSYStateUiListener listener;

    public GSYStateUiListener getListener() {
        return listener;
    }

    public void setListener(GSYStateUiListener listener) {
        this.listener = listener;
    }

    public NetworkStateCallback() {
        super();
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        if (listener != null) {
            listener.onStateChanged(0);
        }

    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        if (listener != null) {
            listener.onStateChanged(1);
        }

    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Changes on networks not yet validated report nothing. Each change on a validated network
        // reports again, so the listener can get the same code several times in a row.
        super.onCapabilitiesChanged(network, networkCapabilities);
        //在检测到有网络的基础上继续区份是WIFI还是流量
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {

                if (listener != null) {
                    listener.onStateChanged(2);
                }
            } else {
                if (listener != null) {
                    listener.onStateChanged(3);
                }

            }
        }
    }
}
