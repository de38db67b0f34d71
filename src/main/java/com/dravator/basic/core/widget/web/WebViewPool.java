/*
 * Keeps a bounded cache of X5WebView instances so screens can reuse them instead of building new
 * ones. fillPool pre-creates views on the application context into the idle list. obtain moves a
 * view from idle to busy, or creates a fresh one when idle is empty, and points it at about:blank.
 * recycle and recycleWithDefaults clear the view's clients, cache and history, then move it back
 * to idle, or destroy it when idle already holds maxPoolSize views. The lists and the cap are
 * static, so every caller shares them; the list changes in obtain and both recycle methods run
 * under the same lock object.
 */
package com.dravator.basic.core.widget.web;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.WebSettings;
import com.dravator.basic.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class WebViewPool {
    private static List<X5WebView> idleViews = new ArrayList<>();
    private static List<X5WebView> busyViews = new ArrayList<>();
    /**
     * Zero-length array used only as the monitor for the synchronized blocks.
     */
    private static final byte[] lock = new byte[0];
    /**
     * Checked by both recycle methods: with 3, a view recycled while three are idle is destroyed
     * instead of kept.
     */
    private static int maxPoolSize = 3; // pool size: keep 3 WebView
    /**
     * Goes up in obtain and down in each recycle, so it tracks views handed out and not yet
     * returned.
     */
    private int activeCount = 0;
    private static volatile WebViewPool instance = null;

    private WebViewPool() {
        idleViews = new ArrayList<>();
        busyViews = new ArrayList<>();
    }

    /**
     * Double-checked lazy creation; the volatile field lets other threads see a fully built
     * instance.
     */
    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    /**
     * Adds maxPoolSize views on top of any already idle, without taking the lock, so two calls
     * with the default cap leave six idle views.
     */
    public static void fillPool() {
        for (int i = 0; i < maxPoolSize; i++) {
            View view = new X5WebView(BaseApplication.instance());
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            idleViews.add((X5WebView) view);
        }
    }

    /**
     * Detaches the WebView from its parent, resets it and returns it to the idle pool.
     * @param rooView
     * @param webView
     */
    public void recycle(ViewGroup rooView, X5WebView webView) {
        // Detaching first lets the view be added to another parent later.
        rooView.removeView(webView);
        webView.loadUrl("");
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.clearCache(true);
        webView.clearHistory();
        synchronized (lock) {
            // A view that was never in busyViews is simply not found here, but activeCount still
            // goes down.
            busyViews.remove(webView);
            // When the idle list is full, the view leaves both lists and is destroyed.
            if (idleViews.size() < maxPoolSize) {
                idleViews.add(webView);
            } else {
                webView.destroy();
            }
            activeCount--;
        }
    }

    /**
     * Takes the oldest idle view first; creation when idle is empty is not capped, so busyViews
     * can grow past maxPoolSize and the result is never null.
     */
    public X5WebView obtain() {
        X5WebView view = null;
        synchronized (lock) {
            if (idleViews.size() > 0) {
                view = idleViews.get(0);
                idleViews.remove(0);
                activeCount++;
                busyViews.add(view);
            } else {
                view = new X5WebView(BaseApplication.instance());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                busyViews.add(view);
                activeCount++;
            }
            // start from a blank page
            view.loadUrl("about:blank");
            return view;
        }
    }

    /**
     * Resets the WebView and its settings and returns it to the idle pool.
     *
     * @param webView
     */
    public void recycleWithDefaults(X5WebView webView) {
        // Unlike recycle, this does not remove the view from a parent, so the caller must detach
        // it before it is handed out again.
        webView.loadUrl("");
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.clearCache(true);
        webView.clearHistory();
        //reset to default settings
        webView.getSettings()
                .setJavaScriptEnabled(true);
        webView.getSettings()
                .setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings()
                .setAppCacheEnabled(false);
        webView.getSettings()
                .setSupportZoom(false);
        webView.getSettings()
                .setUseWideViewPort(true);
        webView.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webView.getSettings()
                .setDomStorageEnabled(true); // 开启DOM/LocalStorage
        webView.getSettings()
                .setBuiltInZoomControls(false); // 不显示缩放按钮
        webView.getSettings()
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings()
                .setLoadWithOverviewMode(false);
        // Replaces the whole user agent, dropping what X5WebView appended; its next loadUrl
        // rebuilds it because the marker text is gone.
        webView.getSettings()
                .setUserAgentString("android_client");
        webView.getSettings()
                .setDefaultTextEncodingName("UTF-8");
        webView.getSettings()
                .setDefaultFontSize(16);

        synchronized (lock) {
            busyViews.remove(webView);
            if (idleViews.size() < maxPoolSize) {
                idleViews.add(webView);
            } else {
                webView.destroy();
            }
            activeCount--;
        }
    }

    /**
     * Only later recycle calls and fillPool read the new cap; idle views already above a lowered
     * cap stay until obtained.
     */
    public void setPoolSize(int size) {
        synchronized (lock) {
            maxPoolSize = size;
        }
    }
}
