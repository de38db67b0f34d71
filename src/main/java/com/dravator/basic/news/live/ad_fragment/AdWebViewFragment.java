/*
 * Shows one ad inside a WebView. The ad arrives as a Parcelable argument, and once the presenter
 * starts the fragment sets up the WebView and then either renders the ad's inline HTML text (ad
 * type 2) or loads its link URL. The WebViewClient and WebChromeClient drive the loading overlay,
 * the progress bar and the title text. The left and right buttons close the host activity, and the
 * share button shares whatever page is showing. A back press first walks the WebView history; when
 * there is none, the WebView is torn down and destroyed and the press is reported as not consumed.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.js.JsAudioBridge;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.utils.DeviceIdUtils;
import com.dravator.basic.news.R;

public class AdWebViewFragment extends BasePresenterFragment {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.share_btn)
    ImageButton shareBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * Read from the arguments in onPresenterStarted before any page is loaded, so the
     * page-finished callback can always read the ad type from it.
     */
    private ADDetailResponse adDetail;

    /**
     * Stores the ad under the ADDetailResponse class name, which is the same key
     * onPresenterStarted reads back; a fragment created without these arguments only shows the
     * error state.
     */
    public static AdWebViewFragment getInstance(ADDetailResponse adDetail) {
        AdWebViewFragment fragment = new AdWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ADDetailResponse.class.getName(), adDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onPresenterStarted() {
        super.onPresenterStarted();

        // With no arguments or no ad, the WebView is never configured and nothing loads.
        if (getArguments() == null || getArguments().getParcelable(ADDetailResponse.class.getName()) == null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        // The loading overlay stays up until the page finishes or progress passes 95.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        adDetail = getArguments().getParcelable(ADDetailResponse.class.getName());
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the JsAudioBridge through the global name "App"; this only works
        // because JavaScript was enabled on the line above.
        webView.addJavascriptInterface(new JsAudioBridge(context, null), "App");
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // The page-finished callback takes down the loading overlay for both ad types.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // WebView callbacks can arrive after the fragment has left its activity; in that
                // case the UI updates are skipped.
                if (getActivity() == null) {
                    return;
                }
                if (adDetail.getAdType() == 2) {
                    // Scale images to fit the page width
                    String js = "javascript:(function(){var objs = document.getElementsByTagName('img'); "
                            +
                            "for(var i=0;i<objs.length;i++) "
                            +
                            " {var img = objs[i];  " +
                            "     img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                            "}" +
                            "})()";
                    // For inline HTML ads, this script limits every img to the page width with
                    // automatic height, so wide pictures shrink and keep their aspect ratio.
                    webView.loadUrl(js);
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                } else {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }

                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (getActivity() == null) {
                    return;
                }
                // Progress runs from 0 to 100. At 40, for example, the bar shows 40. At 96 or more
                // the bar is hidden and the overlay is dropped too, so the overlay can clear
                // before onPageFinished fires.
                if (newProgress <= 95) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    if (emptyLayout != null) {
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                TextUtils.isEmpty(title);
                tvTitle.setText(title);
            }
        });
        // adDetail cannot be null here, because the missing-argument case returned earlier.
        if (adDetail != null) {
            if (adDetail.getAdType() == 2) {
                // The right button shows for both ad types, but the share button is only switched
                // on for link ads; for inline ads it keeps its layout visibility.
                rightBtn.setVisibility(View.VISIBLE);
                // An inline ad with empty text shows the error state and loads nothing.
                if (TextUtils.isEmpty(adDetail.getImgText())) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    return;
                }
                String sUID = UserInfoManager.getInstance().getUserId();

                WebSettings stringWebSettings = webView.getSettings();
                String defaultUA = stringWebSettings.getUserAgentString();
                // The marker check stops the user agent from growing on repeated calls. The result
                // is the default agent followed by the marker, appId/ with the device ID, userId/
                // with the user ID, and currentSiteId/ with the theme's site ID, all separated by
                // spaces.
                if (!stringWebSettings.getUserAgentString().contains("dravator MediaConvergenceXinhua")) {
                    Logger.log(defaultUA);
                    String customUA = stringWebSettings.getUserAgentString() + " " + "dravator MediaConvergenceXinhua"
                            + " " + "appId/" + DeviceIdUtils.getDeviceId()
                            + " " + "userId/" + sUID
                            + " " + "currentSiteId/" + AppThemeInstance.getInstance().getAppTheme().getSiteId();
                    stringWebSettings.setUserAgentString(customUA);
                    if (!TextUtils.equals("dravator", "dravator MediaConvergenceXinhua")) {
                        stringWebSettings.setUserAgentString(customUA + " " + "dravator");
                    }
                }
                // Images take the full width, the body gets 15px top and 25px side margins, and
                // 12dp is turned into pixels for the font size so text matches the screen density.
                String css = "<style type=\"text/css\"> img {"
                        + "width:100%;height:auto;"
                        + "}"
                        + "body {margin-top:15px;margin-left:25px;margin-right:25px;font-size:"
                        + DensityUtils2.dpToPx(12.0F) + "px;word-wrap:break-word;}</style>";

                // Wraps the ad text in a complete UTF-8 HTML document carrying the CSS above.
                StringBuffer data = new StringBuffer()
                        .append("<html><head><meta http-equiv='content-type' content='text/html; charset=utf-8'>")
                        .append("<meta charset='utf-8' content='1'>")
                        .append(css)
                        .append("</head><body style='color: black'>")
                        .append("<p></p>")
                        .append(adDetail.getImgText())
                        .append("</body></html>");
                webView.getSettings().setSupportZoom(false);
                // The HTML is loaded from a string with a null base URL and a null history URL, so
                // no network request is made for the document itself.
                webView.loadDataWithBaseURL(null, data.toString(), "text/html", "utf-8", null);
            } else {
                // Sharing is offered only when NumberFormatUtils.isUrl accepts the ad's link.
                shareBtn.setVisibility(NumberFormatUtils.isUrl(adDetail.getLinkUrl()) ? View.VISIBLE : View.GONE);
                rightBtn.setVisibility(View.VISIBLE);

                // An empty link shows the error state instead of loading.
                if (TextUtils.isEmpty(adDetail.getLinkUrl())) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    return;
                }
                webView.loadUrl(adDetail.getLinkUrl());
            }
        }
    }


    @OnClick({R.id.left_btn, R.id.right_btn, R.id.share_btn})
    public void click(View view) {
        // The left and right buttons do the same thing. The share check is separate, so each id is
        // handled on its own.
        if (R.id.left_btn == view.getId() || R.id.right_btn == view.getId()) {
            getActivity().finish();
        }
        if (R.id.share_btn == view.getId()) {
            if (webView == null || context == null) {
                return;
            }
            ShareInfo info = new ShareInfo();
            // Shares the URL and title the WebView is showing right now, which can differ from the
            // ad's link after the user navigates inside the page.
            info.setShareUrl(webView.getUrl());
            info.setShareTitle(webView.getTitle());
            ShareHelper.getInstance().showShareWithFlag(getActivity(), info, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad_web;
    }

    @Override
    public boolean onBackPressed() {

        // Returning true tells the caller the back press was used up by WebView navigation.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            if (webView != null) {
                // Teardown order: detach from the parent, clear form data and cache, load an empty
                // page, stop, clear history, drop the clients, then destroy. Setting the field to
                // null afterwards makes the share branch of click return early.
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeAllViews();
                }
                webView.clearFormData();
                webView.clearCache(true);
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.stopLoading();
                webView.clearHistory();
                webView.setWebChromeClient(null);
                webView.setDownloadListener(null);
                webView.setWebViewClient(null);
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }

            // False lets the host go on with its own back handling once the WebView is gone.
            return false;
        }
    }

}
