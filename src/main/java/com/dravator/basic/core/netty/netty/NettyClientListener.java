/*
 * Receives client text messages and connection status codes, which are defined as byte constants.
 */
package com.dravator.basic.core.netty.netty;

public interface NettyClientListener {
    byte STATE_INIT = 0;
    byte STATE_SUCCESS = 1;
    byte STATE_DISCONNECT = 2;

    void onMessage(String str);

    void onStatusChanged(int status);
}
