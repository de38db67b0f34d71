package com.dravator.basic.core.widget.web;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.dravator.basic.core.base.TouchInterceptor;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

/**
 * Touch and scroll callbacks of the X5 core, passed on to the web view's own handling. While a
 * finger is down the parents may not take the gesture, until the page reaches a horizontal edge
 * (so a pager around the page can still be swiped from there).
 */
public class TouchAwareWebClient implements WebViewCallbackClient {

    private final WebView webView;
    private TouchInterceptor touchInterceptor;

    public TouchAwareWebClient(WebView webView) {
        this.webView = webView;
    }

    /** Told when a touch on the page starts (intercept) and ends (consume). */
    public void setTouchInterceptor(TouchInterceptor touchInterceptor) {
        this.touchInterceptor = touchInterceptor;
    }

    private void disallowParentIntercept(View view, boolean disallow) {
        ViewParent parent = view == null ? null : view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            disallowParentIntercept(view, true);
            if (touchInterceptor != null) {
                touchInterceptor.onInterceptTouch(event);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            disallowParentIntercept(view, false);
            if (touchInterceptor != null) {
                touchInterceptor.onConsumeTouch(event);
            }
        }
        return webView.super_onTouchEvent(event);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        return webView.super_dispatchTouchEvent(event);
    }

    @Override
    public void computeScroll(View view) {
        webView.super_computeScroll();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        if (clampedX) {
            disallowParentIntercept(view, false);
        }
        webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return webView.super_onInterceptTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        webView.super_onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void invalidate() {
    }
}
