package com.dravator.basic.core.widget.web.bridge;

/**
 * Sends a message from native code to the page's default handler.
 */
public interface BridgeSender {
    void send(String data);

    void sendWithCallback(String data, BridgeCallback callback);
}
