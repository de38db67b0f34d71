/*
 * Hosts an X5 WebView and wires it up for subclasses. initWidget builds the view, its script
 * bridges, its clients and a long-press image dialog. The two client objects route page events,
 * progress, titles and navigation into overridable hooks. URL loads pass through
 * shouldOverrideUrlLoading to handleUrlLoading and parseUrl, which hand the URL to an external
 * app, a link helper or a router page, or let the WebView load it. Full-screen video is added to
 * the activity's content view, with a hierarchy listener that switches full screen on and off,
 * while the lifecycle methods pause, resume and tear down the web view, the shared player and the
 * script lifecycle helper.
 */
package com.dravator.basic.core.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import app.analytics.AnalyticsManager;
import com.dravator.basic.common.utils.FileUtils;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.js.JsBridge;
import com.dravator.basic.core.js.JsBridge2Handler;
import com.dravator.basic.core.js.JsLifecycleHelper;
import com.dravator.basic.core.js.WebJsInterface;
import com.dravator.basic.core.js.tools.JsLinkHelper;
import com.dravator.basic.core.js.tools.JsVideoHelper;
import com.dravator.basic.core.js.tools.LocalFileSchemeHandler;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.core.utils.FileChooserHelper;
import com.dravator.basic.core.utils.FullScreenHelper;
import com.dravator.basic.core.utils.QrScanHelper;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.web.TouchAwareClientExtension;
import com.dravator.basic.core.widget.web.TouchAwareWebClient;
import com.dravator.basic.core.widget.web.WebIntentHandler;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.model.events.ChangeTextSizeEvent;
import com.dravator.basic.dao.model.events.EntryUserIdEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.xinhuasdk.rqcode.QrCodeConfig;
import com.dravator.xinhuasdk.rqcode.QrCodeDialog;
import com.dravator.xinhuasdk.rqcode.QrCodeUtils;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.dravator.jssdk.JsBridge2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.annotation.NonNull;

public abstract class BaseWebViewFragment extends BaseFragment {
    /**
     * Found in the layout or created in initWidget, and null before that; loadUrl, loadHtmlData
     * and the evaluateJavascript wrappers use it without a check, so they need initWidget to have
     * run.
     */
    public X5WebView webView;
    /**
     * The activity's android.R.id.content view, set in initWidget only while the fragment is
     * attached. Full-screen views are added here, and both showCustomView and hideCustomView do
     * nothing while it is null.
     */
    protected ViewGroup contentContainer;
    protected WebJsInterface webJsInterface;
    protected JsBridge appJsBridge;
    protected JsLifecycleHelper lifecycleHelper;
    /**
     * Exposed to page script as xhAppJSBridge and set to null in onDestroy.
     */
    private JsBridge2 jsBridge;
    private JsBridge2Handler bridgeHandler;
    /**
     * System UI flags captured when a full-screen child is added, so onChildViewRemoved can
     * restore the same flags.
     */
    private int savedUiVisibility;
    private FullScreenHelper fullScreenHelper;
    /**
     * Keeps the progress callback from calling onWebViewPageFinished more than once per load. It
     * is cleared when progress drops below 99 and when a URL override starts.
     */
    private boolean pageFinishedNotified = false;
    /**
     * One-shot flag: initFontSize runs its script only on the first call per fragment instance.
     */
    private boolean needsFontSizeInit = true;
    /**
     * The result of createQrCodeConfig, or a default with long press, save and share enabled; it
     * is read again on each long press.
     */
    private QrCodeConfig qrCodeConfig;
    private QrCodeDialog qrCodeDialog = null;
    /**
     * Non-null while a dialog built by showBackDialog exists. Its dismiss listener clears it, and
     * until then onBackPressed sends back presses to it.
     */
    private CommonDialog backDialog;
    /**
     * Whether the shared player was playing at onPause; onResume resumes playback only when this
     * is true.
     */
    private boolean videoWasPlaying = false;
    /**
     * Set by the permission helper's success callback; from then on prompts go to the default
     * handling without asking again.
     */
    private boolean geolocationGranted;
    /**
     * Callback for the current full-screen view; hideCustomView tells it the view is hidden.
     */
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback callback) {
            // Until permission has been granted, the prompt goes to the permission helper with its
            // origin and callback. The lambda returns null as its Kotlin Unit result and marks
            // permission as granted, so later prompts skip the helper.
            if (geolocationGranted) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                FileChooserHelper.Companion.requestGeolocationPermission(BaseWebViewFragment.this, origin, callback, () -> {
                    geolocationGranted = true;
                    return null;
                });
            }
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            hideCustomView();
        }

        // The alert, confirm and prompt overrides only defer to the default dialogs.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int i) {
            super.onProgressChanged(view, i);
            // Progress can arrive after the fragment has detached; with no activity, no hook is
            // called.
            if (getActivity() == null) {
                return;
            }
            BaseWebViewFragment.this.onProgressChanged(i);
            // 99 or above counts as finished. For example, progress 60 clears the flag, 99 calls
            // onWebViewPageFinished once with an empty URL, and a following 100 does nothing. The
            // view client's onPageFinished calls the same hook without checking this flag.
            if (i >= 99) {
                if (!pageFinishedNotified) {
                    pageFinishedNotified = true;
                    BaseWebViewFragment.this.onWebViewPageFinished(view, "");
                }
            } else {
                pageFinishedNotified = false;
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // The title is forwarded only when it is empty or is not part of the current URL, so a
            // title that is just URL text is dropped. A null title takes the empty branch and is
            // passed on as "".
            if (TextUtils.isEmpty(s) || !webView.getUrl().contains(s)) {
                BaseWebViewFragment.this.onReceivedTitle(s == null ? "" : s);
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
            // After the default handling, showCustomView adds the video view to the content
            // container.
            showCustomView(view, customViewCallback);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returns true on both paths. Only a non-null view hands the callback and parameters
            // to the helper, which delivers the chosen files.
            if (view == null) {
                return true;
            }
            FileChooserHelper.Companion.onShowFileChooser(BaseWebViewFragment.this, filePathCallback, fileChooserParams);
            return true;
        }
    };

    private final WebViewClient viewClient = new CacheWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (view == null) {
                return;
            }
            // Focus and enablement are set before the hooks run. Then the resize script runs and
            // the back-navigation state is reported.
            view.requestFocus(View.FOCUS_DOWN);
            view.setEnabled(true);
            Logger.error(TAG, "onPageFinished: " + url);
            super.onPageFinished(view, url);
            // Passes the webView field rather than the callback's view argument.
            onWebViewPageFinished(webView, url);
            resizeWebContent();
            onNavigationStateChanged(webView.canGoBack());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            Logger.error(TAG, "onPageStarted: " + url);
            onNavigationStateChanged(view.canGoBack());
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Every SSL error cancels the load; the handler is never told to proceed.
            sslErrorHandler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            // Three interceptors run in a chain: the base client's response, then the local-file
            // scheme handler, then the analytics manager. Each receives the previous response and
            // the URL, and the last result is what the WebView gets.
            WebResourceResponse response = super.shouldInterceptRequest(webView, s);
            response = LocalFileSchemeHandler.Companion.interceptRequest(response, s);
            return AnalyticsManager.getInstance().interceptResource(attachedContext, response, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // Clearing the flag lets the progress callback fire the finished hook for the next
            // page.
            pageFinishedNotified = false;
            if (webResourceRequest != null) {
                Uri url = webResourceRequest.getUrl();
                if (url != null) {
                    // Any http or https navigation is reported as back-capable before the new page
                    // starts loading.
                    if (!TextUtils.isEmpty(url.toString()) && (url.toString().startsWith("http://") || url.toString().startsWith("https://"))) {
                        onNavigationStateChanged(true);
                    }
                    // Both overloads end in handleUrlLoading. A request with no URL returns false,
                    // so the WebView handles it itself.
                    return handleUrlLoading(webView, url.toString());
                }
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.error(TAG, "shouldOverrideUrlLoading: " + url);
            if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                onNavigationStateChanged(true);
            }
            // Payment-app schemes and tel: go straight to an ACTION_VIEW intent. If no app can
            // take it, the exception is printed. True is returned either way, so the WebView never
            // tries to load these schemes.
            if(url.startsWith("alipays:") || url.startsWith("alipay")|| url.startsWith("weixin://wap/pay?") || url.startsWith("tel:")){
            try{
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
            return true;
        }
            // URLs containing platformapi/startapp, or on API levels above M both words anywhere,
            // are parsed as intent URIs. Component and selector are cleared, BROWSABLE is added
            // and URI grants are dropped before starting, so the intent resolves only by its
            // action, data and categories.
            if (url.contains("platformapi/startapp") || (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp"))) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    WebIntentHandler.dropUriGrants(intent);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Everything else goes through the shared handleUrlLoading path.
            return handleUrlLoading(webView, url);
        }
    };
    /**
     * The full-screen view now in contentContainer, or null; showCustomView refuses a second one
     * while this is set.
     */
    protected View customView = null;
    private ViewGroup.OnHierarchyChangeListener hierarchyListener;
    /**
     * When true, ResizeBridge sets the WebView's height to the page height reported by script;
     * when false, resize calls change nothing.
     */
    private boolean newPaperReset;

    /**
     * Creates the listener once and reuses it. showCustomView attaches it to the container before
     * each add, and it removes itself on the first child removal.
     */
    private ViewGroup.OnHierarchyChangeListener getOrCreateHierarchyListener() {
        if (hierarchyListener != null) {
            return hierarchyListener;
        }
        return hierarchyListener = new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // The UI flags are saved before the action bar and navigation keys are hidden.
                // Full screen then goes through a helper created on first use and kept for later
                // sessions.
                savedUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                CommonUtil.hideSupportActionBar(activity, true, true);
                CommonUtil.hideNavKey(activity);
                if (fullScreenHelper == null) {
                    fullScreenHelper = new FullScreenHelper(activity);
                }
                fullScreenHelper.setFullScreen(true);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                ((ViewGroup) parent).setOnHierarchyChangeListener(null);
                customView = null;
                fullScreenHelper.setFullScreen(false);
                fullScreenHelper.release();
                CommonUtil.showSupportActionBar(activity, true, true);
                CommonUtil.showNavKey(activity, savedUiVisibility);
                StatusBarUtils.setDarkStatusBar(activity);
            }
        };
    }

    /**
     * The WebView is told first that the view is hidden, with exceptions from that call swallowed
     * so the removal still happens. The container's listener then does the restoring, including
     * clearing customView.
     */
    protected void hideCustomView() {
        if (customView != null && contentContainer != null) {
            try {
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }
            } catch (Exception e) {

            }
            contentContainer.removeView(customView);
        }
    }

    protected void showCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        if (contentContainer == null) {
            return;
        }

        // While one view is shown, a new request is refused by telling its own callback at once
        // that it is hidden.
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        customView = view;
        BaseWebViewFragment.this.customViewCallback = customViewCallback;
        customView.setBackgroundColor(Color.BLACK);
        // The listener must be attached before addView, or onChildViewAdded would not fire for
        // this view.
        contentContainer.setOnHierarchyChangeListener(getOrCreateHierarchyListener());
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentContainer.addView(customView, layoutParam);
    }

    /**
     * Sends video parameters to the X5 extension through invokeMiscMethod, but only when the
     * extension is present. Exceptions are printed, and initWidget continues.
     */
    private void configureX5Video() {
        // 配置视频播放视图
        try {
            if (webView.getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 1);
                webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scan callback of the default QR config. The scanned text goes to parseUrl with back true, so
     * it ends in the link helper, the platform navigator or a new router page.
     */
    private void openUrl(String url) {
        parseUrl(webView, url, true);
    }

    /**
     * Sends the scan result back to the page through appJSBridge and returns null as the Kotlin
     * Unit result.
     */
    private Unit onJsBridgeScanResult(String result) {
        if (appJsBridge != null) {
            appJsBridge.sendResult(result);
        }
        return null;
    }

    /**
     * "12" gives 12, while null or "12a" gives defaultValue, because the parse exception is
     * caught.
     */
    private int parseIntOrDefault(String value, int defaultValue) {
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    protected HashMap<String, String> parseQueryParams(String linkToBeEncoded) {
        HashMap<String, String> paramsMap = new HashMap<>();
        UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer();
        // 接受未注册的参数，参数值只过滤 NUL 字符
        urlQuerySanitizer.setAllowUnregisteredParamaters(true);
        urlQuerySanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
        urlQuerySanitizer.parseUrl(linkToBeEncoded == null ? "" : linkToBeEncoded);
        Set<String> paramNames = urlQuerySanitizer.getParameterSet();
        if (!paramNames.isEmpty()) {
            Set<String> ps = new TreeSet<>(paramNames);
            for (String paramName : ps) {
                String paramValue = urlQuerySanitizer.getValue(paramName);
                paramsMap.put(paramName, paramValue);
            }
        }
        return paramsMap;
    }

    /**
     * Opens the /main/url route with a WebBean built from 4, an empty string and the given title.
     */
    protected void openWebPage(String title) {
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(4, "", title))
                .navigation();
    }

    /**
     * Posted by onResume 100 ms after resuming. It sends lifecycle code 1 only if the helper still
     * exists.
     */
    private void onDelayedResume() {
        if (lifecycleHelper != null) {
            lifecycleHelper.dispatchLifecycle(1);
        }
    }

    /**
     * Asks page script to call Resize.resize with the body height, which lands in ResizeBridge.
     * The callback is null, so no result is read.
     */
    private void resizeWebContent() {
        if (webView != null) {
            webView.evaluateJavascript("javascript:Resize.resize(document.body.getBoundingClientRect().height)", null);
        }
    }

    /**
     * Main-thread EventBus handler. It reads the stored word size (default 2) and a switch flag
     * and calls initJs; size 3 with the switch on gives javascript:initJs(3,1). When the script
     * replies, the resize script runs again. onDestroyView only unregisters, and only if
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(ChangeTextSizeEvent changeTextSizeEvent) {
        if (webView == null) {
            return;
        }
        int position = SpUtils.getInt(getContext(), "WORD_SIZE", 2);
        boolean isChecked = SpUtils.getBoolean(getContext(), "WIFI_SWITCH");
        String checkedFlag = isChecked ? "1" : "0";
        String loadUrl = "javascript:initJs(" + position + "," + checkedFlag + ")";
        webView.evaluateJavascript(loadUrl, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Logger.info("fontSize=" + webView.getContentHeight() + "js回调成功---" + value);
                resizeWebContent();
            }
        });
    }

    /**
     * Same method name, told apart by the event type. The param and user id are put as they stand
     * inside single-quoted script strings, giving, for example, reloadData('p','42').
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(EntryUserIdEvent changeTextSizeEvent) {
        String userId = changeTextSizeEvent.getUserId();
        String jsparams = changeTextSizeEvent.getParam();
        String loadUrl = "javascript:reloadData('" + jsparams + "','" + userId + "')";
        webView.evaluateJavascript(loadUrl, null);
    }

    public JsLifecycleHelper getLifecycleHelper() {
        return lifecycleHelper;
    }

    public void evaluateJavascript(String script) {
        webView.evaluateJavascript(script, null);
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback);
    }

    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    public boolean isNewPaperReset() {
        return newPaperReset;
    }

    public void setNewPaperReset(boolean newPaperReset) {
        this.newPaperReset = newPaperReset;
    }

    /**
     * Goes back one history entry while there is one; otherwise it finishes the host activity.
     */
    public void goBackUntilFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    @Override
    protected int getLayoutId() {
        // A content view id of 0 selects the default fragment_base_webview layout.
        return getContentView() == 0 ? R.layout.fragment_base_webview : getContentView();
    }

    public abstract int getContentView();

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        // When the layout has no R.id.webView, a new X5WebView is created; it is not attached to
        // any parent here.
        webView = rootView.findViewById(R.id.webView);
        if (webView == null) {
            webView = new X5WebView(getContext());
        }
        // Each bridge object is created only when null, so a subclass that sets the protected ones
        // before calling super keeps its own.
        if (webJsInterface == null) {
            webJsInterface = new WebJsInterface(getContext(), webView);
        }
        if (appJsBridge == null) {
            appJsBridge = new JsBridge(this);
        }
        if (lifecycleHelper == null) {
            lifecycleHelper = new JsLifecycleHelper(this);
        }
        if (jsBridge == null) {
            if (bridgeHandler == null) {
                bridgeHandler = new JsBridge2Handler(this);
            }
            jsBridge = new JsBridge2(activity, bridgeHandler);
        }

        // Four script interfaces are registered by name before the clients are set. ResizeBridge
        // is a new inner instance bound to this fragment.
        webView.addJavascriptInterface(webJsInterface, "");
        webView.addJavascriptInterface(appJsBridge, "appJSBridge");
        webView.addJavascriptInterface(new ResizeBridge(), "Resize");
        webView.addJavascriptInterface(jsBridge, "xhAppJSBridge");
        configureX5Video();
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(viewClient);
        webView.setWebChromeClient(chromeClient);

        // One touch-aware client serves both as the callback client and, wrapped, as the client
        // extension.
        TouchAwareWebClient touchAwareWebClient = new TouchAwareWebClient(webView);

        webView.setWebViewCallbackClient(touchAwareWebClient);
        webView.setWebViewClientExtension(new TouchAwareClientExtension(touchAwareWebClient));
        // Found only while attached; otherwise it stays null and full-screen video is never shown.
        if (getActivity() != null && isAdded()) {
            contentContainer = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }

        // A subclass's config wins. The default sends scanned results to openUrl.
        qrCodeConfig = createQrCodeConfig();
        if (qrCodeConfig == null) {
            qrCodeConfig = QrCodeConfig.builder()
                    .setLongPressEnabled(true)
                    .setSaveEnabled(true)
                    .setShareEnabled(true)
                    .setScanCallback(this::openUrl)
                    .build();
        }
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only an enabled long press on an image with a non-empty URL is handled. Every
                // other case returns false, so the default long-press handling still runs.
                if (webView == null || qrCodeConfig == null || qrCodeConfig.getOptions() == null
                        || !qrCodeConfig.getOptions().isLongPressEnabled() || !QrCodeUtils.isHitImage(webView)) {
                    return false;
                }

                WebView.HitTestResult result = webView.getHitTestResult();
                final String iamgeUrl = result.getExtra();

                final boolean isAllowSave = qrCodeConfig.getOptions().isAllowSave();
                final boolean isAllowShare = qrCodeConfig.getOptions().isAllowShare();
                if (TextUtils.isEmpty(iamgeUrl)) {
                    return false;
                }

                // The dialog is built once and reconfigured on each long press with the current
                // image URL and options.
                if (qrCodeDialog == null) {
                    qrCodeDialog = new QrCodeDialog(getContext());
                }
                qrCodeDialog.setCancelable(true);
                qrCodeDialog.setCanceledOnTouchOutside(true);
                qrCodeDialog.setWebView(webView);
                qrCodeDialog.setImageUrl(iamgeUrl);
                qrCodeDialog.setShareEnabled(isAllowShare);
                qrCodeDialog.setSaveEnabled(isAllowSave);
                qrCodeDialog.setScanCallback(qrCodeConfig.getOptions().getScanCallback());
                qrCodeDialog.setOnItemClickListener((dialog, which) -> {
                    dialog.dismiss();
                    // Item 1 saves the image. Glide loads it as a bitmap, a failure shows a toast,
                    // and on success the target saves it to the album as JPEG. The listener
                    // returns false on both paths, so Glide's normal handling continues and the
                    // target still receives the bitmap.
                    if (which == 1) {
                        Glide.with(attachedContext).asBitmap().load(iamgeUrl).listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                ToastUtils.show("保存失败");
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                                return false;
                            }
                        }).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG);
                                ToastUtils.show("保存成功");
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                });

                qrCodeDialog.showDialog();
                // Returns false even after the dialog is shown.
                return false;
            }
        });
    }

    /**
     * Subclass hook; returning null keeps the default config.
     */
    protected QrCodeConfig createQrCodeConfig() {
        return null;
    }

    /**
     * Runs the same initJs script as the text size handler, only on the first call. Its result
     * goes to a method that ignores it.
     */
    public void initFontSize() {
        if (needsFontSizeInit) {
            needsFontSizeInit = false;
            int position = SpUtils.getInt(getContext(), "WORD_SIZE", 2);
            boolean isChecked = SpUtils.getBoolean(getContext(), "WIFI_SWITCH");
            String checkedFlag = isChecked ? "1" : "0";
            String loadUrl = "javascript:initJs(" + position + "," + checkedFlag + ")";

            webView.evaluateJavascript(loadUrl, BaseWebViewFragment::onFontInitResult);

        }
    }

    private static void onFontInitResult(String value) {
    }

    /**
     * Starts a QR scan from this fragment; the result reaches the page through
     * onJsBridgeScanResult.
     */
    public void jsBridgeScan() {
        QrScanHelper.Companion.scanFromFragment(this, result -> onJsBridgeScanResult(result));
    }

    /**
     * Default bridge hooks: the copy-share call returns null and the share and visit-count hooks
     * do nothing unless a subclass overrides them.
     */
    public String jsBridgeCopyShareUrl() {
        return null;
    }

    public void jsBridgeSingleShare(ShareInfo shareInfo, SHARE_MEDIA platform) {

    }

    public void jsBridgeSharePoster() {

    }

    public void jsBridgeShareNeedPoster(Function1<Boolean, Unit> posterCallback) {

    }

    public void jsBridgeUpdateVisitCount(@NonNull String newsId, int clickCount) {

    }

    public void hideTitleBar(boolean hide) {
        // 子类需要标题栏操作的，可以重载该函数
    }

    public void hideProgressBar() {
        // 子类需要隐藏progressBar，需重载该方法
    }

    /**
     * 网页加载实际执行逻辑
     *
     * @param webView webView
     * @param url     加载url
     * @return boolean
     */
    protected boolean handleUrlLoading(WebView webView, String url) {
        if (url.startsWith("newtab:")) {
            url = url.substring(7);
        }
        // The prefix test "http" also matches https. An intent: URL is parsed with component and
        // selector cleared, BROWSABLE added and grants dropped; tel: opens the dialer. A failure
        // to start is swallowed and the URL falls through to parseUrl.
        if (!url.startsWith("http")) {
            Intent intent = null;
            try {
                if (url.startsWith("intent:")) {
                    //如果以intent:打头，获取intent对象
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    WebIntentHandler.dropUriGrants(intent);
                } else if (url.startsWith("tel:")) {
                    //如果以tel:打头，打开拨号界面
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                }
                startActivity(intent);
                return true;
            } catch (Exception e) {
            }
        } else {
            //调用外部浏览器下载
            if (FileUtils.isDownloadUrl(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        }
        // Uses shouldOpenUrlInNewPage, false by default. Then parseUrl returns false unless the
        // account-cancellation path or the link helper takes the URL, so the WebView loads it in
        // place.
        return parseUrl(webView, url, shouldOpenUrlInNewPage());
    }

    protected boolean shouldOpenUrlInNewPage() {
        return false;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadHtmlData(String data) {
        // Loads the HTML string as UTF-8 text/html with a null base URL and a null history URL.
        webView.loadDataWithBaseURL(null, data, "text/html",
                "utf-8", null);
    }

    /**
     * Called from the chrome client with the raw progress value, and only while an activity is
     * present.
     */
    public abstract void onProgressChanged(int progress);

    protected void onReceivedTitle(String title) {

    }

    /**
     * Called with canGoBack on page start and finish, and with true before an http or https
     * override.
     */
    protected void onNavigationStateChanged(boolean canGoBack) {

    }

    /**
     * 页面加载结束回调
     *
     * @param webView webView
     * @param url     加载url
     */
    public abstract void onWebViewPageFinished(WebView webView, String url);

    protected void onCustomViewAdded(View customView) {

    }

    protected void onCustomViewRemoved(View customView) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Records whether the shared player is playing. It pauses the player only when the play
        // tag matches this fragment's tag, then pauses the web view, its timers and the interface,
        // and sends lifecycle code 0.
        final GSYVideoBaseManager videoManager = VideoManager.getInstance();
        videoWasPlaying = videoManager.isPlaying();
        if (videoWasPlaying && videoManager.getPlayTag().equals(getVideoPlayerTag())) {
            VideoManager.pauseVideo();
        }
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
        if (webJsInterface != null) {
            webJsInterface.pause();
        }
        if (lifecycleHelper != null) {
            lifecycleHelper.dispatchLifecycle(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared player only if it was playing at onPause and the tag still matches.
        // Lifecycle code 1 is sent through the 100 ms delayed post.
        if (videoWasPlaying && VideoManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoManager.resumeVideo();
        }
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
            webView.postDelayed(this::onDelayedResume, 100);
        }
    }

    /**
     * Compared with the shared player's play tag; a subclass returns its own tag to control its
     * own player.
     */
    protected String getVideoPlayerTag(){
        return "Js-Video";
    }

    @Override
    public void onDestroy() {

        // Teardown order: the matching player is released, then the JS video helper, the interface
        // and the bridge. Then lifecycle code 2 is sent and the callbacks are cleared, and the web
        // view is detached and destroyed before super runs.
        if (VideoManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoManager.releaseVideo();
        }
        JsVideoHelper.getInstance().release();
        if (webJsInterface != null) {
            webJsInterface.destroy();
            webJsInterface = null;
        }
        if (jsBridge != null) {
            jsBridge = null;
        }
        if (lifecycleHelper != null) {
            lifecycleHelper.dispatchLifecycle(2);
            lifecycleHelper.setCallbacks(null, null);
            lifecycleHelper = null;
        }
        if (webView != null) {
            ViewParent parent = webView.getParent();
            // removeAllViews on the parent removes every child of that parent, not just the
            // WebView.
            if (parent != null) {
                ((ViewGroup) parent).removeAllViews();
            }
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus only if registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Back press order: the video player first, then the back dialog, which takes the press,
        // then web history. False lets the host handle it.
        if (VideoManager.handleBackPressed(attachedContext)) {
            return true;
        }
        if (backDialog != null) {
            backDialog.handleBackPress();
            return true;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean parseUrl(WebView mWebView, String url, boolean back) {
        // The account-cancellation path always loads in place and the link helper is tried next.
        // When back is true, the platform navigator or a new /main/url page with getHtmlTitle set
        // handles the URL and the result is true; when back is false, the result is false.
        if (url.contains("/safeCenter/cancellationAccount")) {
            mWebView.loadUrl(url);
            return true;
        }
        if (JsLinkHelper.INSTANCE.handleLink(attachedContext, url)) {
            return true;
        }
        if (back) {
            if (PlatformNavigator.navigate(attachedContext, url)) {
                return true;
            }
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, "", url))
                    .withBoolean("getHtmlTitle", true)
                    .navigation();
            return true;
        } else {
            return false;
        }
    }

    public void showBackDialog(String ignoreStr, String contentStr, String confirmStr, Function1<Integer, String> callback) {
        // Only creates and stores the dialog; the callback gets 1 on confirm and 0 on cancel, and
        // its String result is ignored. Text confirm does nothing, and dismissing the dialog
        // clears the field.
        backDialog = new CommonDialog.Builder(activity)
                .setCancelText(ignoreStr)
                .setMessage(contentStr)
                .setConfirmText(confirmStr)
                .setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        callback.invoke(1);
                    }

                    @Override
                    public void onCancel() {
                        callback.invoke(0);
                    }

                    @Override
                    public void onTextConfirm(String data) {

                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        backDialog = null;
                    }
                })
                .create();
    }

    /**
     * Page script calls resize off the UI thread, so the work is posted to the activity's UI
     * thread.
     */
    public class ResizeBridge {
        @JavascriptInterface
        public void resize(final float height) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (newPaperReset) {
                        if (webView != null) {
                            // Turns the reported height into device pixels and sets the width to
                            // the screen width. With height 500 at density 2.75 the result is
                            // 1375, while at density 0.75 the 375 is smaller than 500, so the raw
                            // 500 is kept.
                            int density = (int) (height * webView.getContext().getResources().getDisplayMetrics().density);
                            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                            layoutParams.width = webView.getContext().getResources().getDisplayMetrics().widthPixels;
                            layoutParams.height = density > height ? density : (int) height;
                            webView.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }
    }
}
