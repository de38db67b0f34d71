package com.dravator.basic.core.js;

import android.content.Context;

import com.dravator.basic.core.widget.web.X5WebView;

/**
 * The object a web page reaches as "jsInterface" (X5WebView gives the empty name that name). The
 * fragment pauses it when it leaves the screen, which stops the page's audio and video, and
 * drops it on destroy. The page's calls and the values the detail screens hand it are
 * JsAudioBridge's.
 */
public class WebJsInterface extends JsAudioBridge {

    private static final String PAUSE_MEDIA = "javascript:(function(){var m=document.querySelectorAll('audio,video');"
            + "for(var i=0;i<m.length;i++){m[i].pause();}})()";

    private Context context;
    private X5WebView webView;

    public WebJsInterface(Context context, X5WebView webView) {
        super(context, webView);
        this.context = context;
        this.webView = webView;
    }

    public void pause() {
        if (webView != null) {
            webView.evaluateJavascript(PAUSE_MEDIA, null);
        }
    }

    public void destroy() {
        webView = null;
        context = null;
    }
}
