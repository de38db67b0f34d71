package com.dravator.basic.core.widget.web;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.widget.web.bridge.BridgeCallback;
import com.dravator.basic.core.widget.web.bridge.BridgeHandler;
import com.dravator.basic.core.widget.web.bridge.BridgeMessage;
import com.dravator.basic.core.widget.web.bridge.BridgeSender;
import com.dravator.basic.core.widget.web.bridge.BridgeUtils;
import com.dravator.basic.core.widget.web.bridge.DefaultBridgeHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * webview JS交互 适配腾讯X5
 */

public class X5BridgeWebView extends X5LocalWebView implements BridgeSender {

    public static final String BRIDGE_JS_FILE = "WebViewJavascriptBridge.js";

    /**
     * Native callbacks, keyed either by a generated JAVA_CB id or by the function name
     * loadJavascript extracts. Each entry is removed once it is answered.
     */
    Map<String, BridgeCallback> handlerCallbacks = new HashMap<>();
    Map<String, BridgeHandler> handlers = new HashMap<>();
    BridgeHandler defaultHandler = new DefaultBridgeHandler();
    /**
     * A non-null list means the page has not finished loading and messages are buffered. Null
     * means messages are dispatched immediately. Nothing in this class creates a new list after
     * the first page finishes.
     */
    private List<BridgeMessage> startupMessages = new ArrayList<>();
    private long callbackId = 0L;
    private final boolean initialized = true;

    public List<BridgeMessage> getStartupMessage() {
        return startupMessages;
    }

    public void setStartupMessage(List<BridgeMessage> startupMessages) {
        this.startupMessages = startupMessages;
    }

    public X5BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public X5BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5BridgeWebView(Context context) {
        super(context);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    @Override
    public void send(String data) {
        sendWithCallback(data, null);
    }

    @Override
    public void sendWithCallback(String data, BridgeCallback callback) {
        sendMessage(null, data, callback);
    }

    public void callHandler(String handlerName, String data, BridgeCallback callback) {
        sendMessage(handlerName, data, callback);
    }

    private void sendMessage(String handlerName, String data, BridgeCallback callback) {
        BridgeMessage msg = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            msg.setData(data);
        }
        if (callback != null) {
            // The counter is pre-incremented and joined with the thread's running time in
            // milliseconds, giving ids such as "JAVA_CB_1_523".
            String callbackStr = String.format("JAVA_CB_%s", ++callbackId + "_" + SystemClock.currentThreadTimeMillis());
            handlerCallbacks.put(callbackStr, callback);
            msg.setCallbackId(callbackStr);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            msg.setHandlerName(handlerName);
        }
        queueMessage(msg);
    }

    private void queueMessage(BridgeMessage message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchToJs(message);
        }
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view,url);
        // The script must be injected before the flush, because every flushed message calls
        // WebViewJavascriptBridge._handleMessageFromNative.
        BridgeUtils.loadLocalJs(view, BRIDGE_JS_FILE);

        // 发送队列中的消息到 WebViewJavascriptBridge
        if (getStartupMessage() != null) {
            for (BridgeMessage message : getStartupMessage()
            ) {
                dispatchToJs(message);
            }
            setStartupMessage(null);
        }
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // Malformed escapes throw IllegalArgumentException. The fallback escapes lone percent
            // signs and plus signs and decodes again, so "a%zz+b" becomes "a%25zz%2Bb" and then
            // decodes back to "a%zz+b", keeping the plus sign.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            try {
                url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                url = url.replaceAll("\\+", "%2B");
                url = URLDecoder.decode(url, "UTF-8");
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
        if (url.startsWith("yy://return/")) { // 如果是jsbridge返回调native拿到的数据
            handleReturn(url);
            return true;
        } else if (url.startsWith("yy://")) {
            fetchQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    public void loadJavascript(String url, BridgeCallback callback) {
        loadUrl(url);
        String key = BridgeUtils.parseFunctionName(url);
        handlerCallbacks.put(key, callback);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored, and a repeated name replaces the earlier handler.
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * 处理回调
     */
    void handleReturn(String url) {
        String functionName = BridgeUtils.getFunctionFromReturnUrl(url);
        // A callback fires at most once. Returns with no matching entry are ignored.
        BridgeCallback reH = handlerCallbacks.get(functionName);
        String data = BridgeUtils.getDataFromReturnUrl(url);
        if (reH != null) {
            reH.onCallBack(data);
            handlerCallbacks.remove(functionName);
        }
    }

    void dispatchToJs(BridgeMessage message) {
        String messageJson = message.toJson();
        //escape special characters for json string
        messageJson = messageJson.replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
        messageJson = messageJson.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
        String js = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJson);
        // Must be called on the main thread. From any other thread, nothing is evaluated.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            evaluateJavascript(js, null);
        }
    }

    void fetchQueue() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            String js = "javascript:WebViewJavascriptBridge._fetchQueue();";
            // 拉取 js 队列中的消息并逐条处理
            loadJavascript(js, new BridgeCallback() {
                @Override
                public void onCallBack(String data) {
                    List<BridgeMessage> list = null;
                    try {
                        // If parsing fails, the whole batch is abandoned.
                        list = BridgeMessage.toList(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (list.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) { // 处理js请求
                        BridgeMessage m = list.get(i);
                        String responseId = m.getResponseId();
                        // A responseId marks a reply to an earlier native sendMessage callback,
                        // which is then removed even if it was not found.
                        if (!TextUtils.isEmpty(responseId)) { // JS回调
                            BridgeCallback function = handlerCallbacks.get(responseId);
                            String responseData = m.getResponseData();
                            if (function != null) {
                                function.onCallBack(responseData);
                            }
                            handlerCallbacks.remove(responseId);
                        } else {
                            BridgeCallback callback;
                            final String jsCallbackId = m.getCallbackId();
                            // When the page expects an answer, the responder queues a message
                            // whose responseId is the page's callbackId. After the page has
                            // loaded, that message is dispatched at once.
                            if (!TextUtils.isEmpty(jsCallbackId)) {
                                callback = new BridgeCallback() {
                                    @Override
                                    public void onCallBack(String data) {
                                        BridgeMessage responseMsg = new BridgeMessage();
                                        responseMsg.setResponseId(jsCallbackId);
                                        responseMsg.setResponseData(data);
                                        queueMessage(responseMsg);
                                    }
                                };
                            } else {
                                // A no-op responder is used so handlers can always call the
                                // callback.
                                callback = new BridgeCallback() {
                                    @Override
                                    public void onCallBack(String data) {

                                    }
                                };
                            }

                            BridgeHandler handler;
                            // A named message goes only to a handler registered under that name,
                            // and is skipped if there is none. An unnamed message goes to
                            // defaultHandler.
                            if (!TextUtils.isEmpty(m.getHandlerName())) {
                                handler = handlers.get(m.getHandlerName());
                            } else {
                                handler = defaultHandler;
                            }
                            Logger.info(BRIDGE_JS_FILE," HandleName:"+m.getHandlerName());
                            if (handler != null) {
                                handler.handle(m.getData(), callback);
                            }
                        }
                    }
                }
            });
        }


    }
}
