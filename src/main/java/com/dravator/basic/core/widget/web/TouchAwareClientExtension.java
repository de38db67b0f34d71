/*
 * Passes each X5 extension callback straight to the matching method of the TouchAwareWebClient
 * given at construction. Where a callback returns a value, the client's result is returned
 * unchanged. The class keeps no state beyond that client.
 */
package com.dravator.basic.core.widget.web;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;

/**
 * Hands the X5 core's touch and scroll events to a TouchAwareWebClient.
 */
public class TouchAwareClientExtension extends ProxyWebViewClientExtension {

    private final TouchAwareWebClient client;

    public TouchAwareClientExtension(TouchAwareWebClient client) {
        this.client = client;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        // Whether the event counts as consumed is decided wholly by the client.
        return client.onTouchEvent(event, view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return client.onInterceptTouchEvent(event, view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        return client.dispatchTouchEvent(event, view);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        // All arguments, the view included, are passed on unchanged.
        return client.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent, view);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        client.onScrollChanged(l, t, oldl, oldt, view);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        client.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
    }

    @Override
    public void computeScroll(View view) {
        // Void callbacks are forwarded only for the client's side effects.
        client.computeScroll(view);
    }
}
