package com.dravator.basic.core.widget.web.bridge;

/**
 * Receives the data of one bridge reply (a response from the page, or a handler's answer).
 */
public interface BridgeCallback {
    void onCallBack(String data);
}
