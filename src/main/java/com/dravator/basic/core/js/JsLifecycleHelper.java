package com.dravator.basic.core.js;

import android.text.TextUtils;

import com.dravator.basic.core.base.BaseWebViewFragment;

/**
 * Tells the page when its screen is shown again or left: the page registers one function name
 * for each, and the fragment reports states 1 (resumed), 0 (paused) and 2 (destroyed). The call
 * reaches the page through the xhWebJSBridge reply channel.
 */
public class JsLifecycleHelper {

    public static final int STATE_PAUSE = 0;
    public static final int STATE_RESUME = 1;
    public static final int STATE_DESTROY = 2;

    private final BaseWebViewFragment fragment;
    private String showCallback;
    private String hideCallback;

    public JsLifecycleHelper(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    /** Null clears a callback. */
    public void setCallbacks(String showCallback, String hideCallback) {
        this.showCallback = showCallback;
        this.hideCallback = hideCallback;
    }

    public void dispatchLifecycle(int state) {
        String callback = state == STATE_RESUME ? showCallback : hideCallback;
        if (TextUtils.isEmpty(callback) || fragment == null) {
            return;
        }
        fragment.evaluateJavascript(String.format("javascript:window.xhWebJSBridge.nativeCallJS({\"actionName\":\"%s\",\"parameters\":{\"state\":%d}})",
                callback, state));
    }
}
