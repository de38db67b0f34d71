package com.dravator.basic.core.widget.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravator.basic.core.widget.web.bridge.BridgeMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class X5BridgeWebViewTest {

    /**
     * The page signals its queue, native fetches it, the JSON call reaches the handler by name and
     * the handler's answer goes back addressed to the page's callback id.
     */
    @Test
    public void queuedJsonCallReachesItsHandlerAndTheReplyCarriesTheCallbackId() {
        X5BridgeWebView webView = new X5BridgeWebView(RuntimeEnvironment.getApplication());
        List<String> received = new ArrayList<>();
        webView.registerHandler("getUserInfo", (data, function) -> {
            received.add(data);
            function.onCallBack("{\"userId\":\"7\"}");
        });

        assertTrue(webView.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/"));
        assertTrue(webView.shouldOverrideUrlLoading(webView,
                "yy://return/_fetchQueue/[{\"handlerName\":\"getUserInfo\",\"callbackId\":\"cb_1\",\"data\":\"{\\\"a\\\":1}\"}]"));

        assertEquals(1, received.size());
        assertEquals("{\"a\":1}", received.get(0));
        BridgeMessage reply = webView.getStartupMessage().get(0);
        assertEquals("cb_1", reply.getResponseId());
        assertEquals("{\"userId\":\"7\"}", reply.getResponseData());
    }
}
