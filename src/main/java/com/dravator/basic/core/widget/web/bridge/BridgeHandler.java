package com.dravator.basic.core.widget.web.bridge;

/**
 * Handles one call that the page makes through WebViewJavascriptBridge; answers through the
 * callback, which sends the reply back to the page's callback id.
 */
public interface BridgeHandler {
    void handle(String data, BridgeCallback function);
}
