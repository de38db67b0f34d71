/*
 * A WebView that sends every loadUrl call through loadUrlWithTheme, which extends the user agent
 * with session and device details and, for portal addresses, adds the current theme as a setTheme
 * query parameter. appendUserAgent skips its work when its marker text is already in the user
 * agent, so later loads keep the timestamp and sign from the first build. Both constructors make
 * the view clickable.
 */
package com.dravator.basic.core.widget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.dravator.basic.common.utils.KeyGenerator2;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.widget.comment.ScreenUtil;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.utils.DeviceIdUtils;

public class X5WebView extends X5BridgeWebView {
    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getView().setClickable(true);
    }

    public X5WebView(Context context) {
        super(context);
        getView().setClickable(true);
    }

    /**
     * The user agent is extended before the empty check, so even an empty URL changes it. With
     * dark theme, a portal URL ending "/a" becomes "/a?setTheme=1", and one with "?x=1" in light
     * theme gets "&setTheme=0"; a query that already has setTheme is left alone.
     */
    public void loadUrlWithTheme(String url, boolean jsParams) {
        if (jsParams) {
            appendUserAgent();
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast("链接有误");
            return;
        }
        if (url.contains("https://portal.example/")) {
            if (url.contains("?")) {
                if (!url.contains("setTheme")) {
                    url = url + "&setTheme=" + (ThemeUtils.getInstance().isDarkTheme() ? 1 : 0);
                }
            } else {
                url = url + "?setTheme=" + (ThemeUtils.getInstance().isDarkTheme() ? 1 : 0);
            }
        }
        // Calls the parent directly, since this class's loadUrl would route back here.
        super.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object obj, String interfaceName) {
        // A null or empty name is replaced with "jsInterface".
        super.addJavascriptInterface(obj, TextUtils.isEmpty(interfaceName) ? "jsInterface" : interfaceName);

    }

    @Override
    public void loadUrl(String url) {
        // The pool's loadUrl("") also lands here, so it shows the error toast and loads nothing.
        loadUrlWithTheme(url, true);
    }

    private void appendUserAgent() {
        WebSettings webSettings = this.getSettings();
        String old = webSettings.getUserAgentString();
        // The marker is part of the appended text, so it shows the user agent was already built.
        if (!old.contains("dravator MediaConvergenceXinhua")) {
            //拼装UA:
            Logger.error(webSettings.getUserAgentString());
            long currentTime = System.currentTimeMillis();
            String openId = UserInfoManager.getInstance().getOpenId();
            // The sign ties the timestamp to the openId, so both are sent alongside it.
            String sign = KeyGenerator2.generateKey(currentTime, openId);
            String sessionUa = " timesTamp/" + currentTime + " openId/" + openId + " sign/" + sign;
            String mediaUa = UserInfoManager.getInstance().getMediaIdsJoined();
            // An empty media list adds no mediaList part.
            if (!TextUtils.isEmpty(mediaUa)) {
                mediaUa = " mediaList/" + mediaUa;
            }
            String userId = TextUtils.isEmpty(UserInfoManager.getInstance().getUserId()) ? "" : UserInfoManager.getInstance().getUserId();
            // The status bar height goes out in dp, converted from pixels.
            int statusBarHeight = ScreenUtil.px2dp(StatusBarUtils.getStatusBarHeight(getContext()));
            webSettings.setUserAgent(webSettings.getUserAgentString() + sessionUa
                    +mediaUa
                    + " dravator MediaConvergenceXinhua" + " appId/" + DeviceIdUtils.getDeviceId() + " userId/"
                    + userId + " DV/2" + " currentSiteId/" + AppThemeInstance.getInstance().getSiteId()+" statusBarHeight/"+statusBarHeight+" subDomain/"+"https://portal.example/");
        }
    }
}
