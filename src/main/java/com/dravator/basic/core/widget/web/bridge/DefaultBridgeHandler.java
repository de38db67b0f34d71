package com.dravator.basic.core.widget.web.bridge;

/**
 * Handler for page messages that name no handler: answers at once with a fixed reply.
 */
public class DefaultBridgeHandler implements BridgeHandler {

    @Override
    public void handle(String data, BridgeCallback function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
