/*
 * Every constructor installs an inner LocalClient as the web view's real client, and the client a
 * caller supplies is only stored in a field. LocalClient forwards each callback to that stored
 * client when one is set. Without one, it either does nothing or falls back to the default
 * WebViewClient behaviour. Page finish and string-URL overrides go through the outer protected
 * methods, which forward to the stored client unless a subclass changes them.
 */
package com.dravator.basic.core.widget.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 web view that keeps its own client: the client a page sets with setWebViewClient is wrapped,
 * so subclasses still see every page finish and URL load through the protected hooks
 * onPageFinished and shouldOverrideUrlLoading (the bridge's "yy://" URLs go there first).
 */
public class X5LocalWebView extends WebView {

    /**
     * Null until setWebViewClient is called. LocalClient reads it on every callback, so a client
     * set or replaced later takes effect at once.
     */
    private WebViewClient client;

    public X5LocalWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This must call super, because this class's own setWebViewClient only stores the field
        // and would never install LocalClient.
        super.setWebViewClient(new LocalClient());
    }

    public X5LocalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setWebViewClient(new LocalClient());
    }

    public X5LocalWebView(Context context) {
        super(context);
        super.setWebViewClient(new LocalClient());
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Nothing reaches the platform here; passing null makes LocalClient fall back to its
        // no-client behaviour.
        this.client = client;
    }

    protected void onPageFinished(WebView view, String url) {
        if (client != null) {
            client.onPageFinished(view, url);
        }
    }

    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns false without a client, so the web view loads the URL itself.
        return client != null && client.shouldOverrideUrlLoading(view, url);
    }

    private class LocalClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return X5LocalWebView.this.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A null request or URL leaves url null, so the call falls through to the stored
            // client or the default.
            String url = request == null || request.getUrl() == null ? null : request.getUrl().toString();
            // Bridge URLs from the request form reach the outer string hook. Other URLs go to the
            // stored client's request overload and bypass that hook.
            if (url != null && url.startsWith("yy://")) {
                return X5LocalWebView.this.shouldOverrideUrlLoading(view, url);
            }
            return client != null ? client.shouldOverrideUrlLoading(view, request) : super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Page start and load errors are dropped when no client is set.
            if (client != null) {
                client.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            X5LocalWebView.this.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (client != null) {
                client.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (client != null) {
                client.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (client != null) {
                client.onReceivedSslError(view, handler, error);
            } else {
                // With no client, the default WebViewClient handling decides the SSL error.
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Both interception overloads return the stored client's response, or the default when
            // none is set.
            return client != null ? client.shouldInterceptRequest(view, url) : super.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return client != null ? client.shouldInterceptRequest(view, request) : super.shouldInterceptRequest(view, request);
        }
    }
}
