package net.dravator.priralor.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Web view of the event detail page: the page is a local H5 bundle that talks to native code
 * through a JavaScript interface.
 */
public class PriraLorWebView extends WebView {

    public PriraLorWebView(Context context) {
        super(context);
    }

    public PriraLorWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public void setBlockNetworkImageEnabled(boolean block) {
        getSettings().setBlockNetworkImage(block);
    }

    /** Releases the page when its screen goes away. */
    public void onDestroy() {
        stopLoading();
        destroy();
    }
}
