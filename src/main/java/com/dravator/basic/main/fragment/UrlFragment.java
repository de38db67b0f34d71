/*
 * Shows a web page inside a fragment whose top bar, buttons and share behaviour are set first by
 * the type code in the WebBean passed as a router argument, then by flags in the page URL's query
 * string. initWidget reads the arguments, initTopBar sets the bar for that type and then lets
 * applyUrlParams override it, and loadContent either loads the URL or shows a network error view
 * with a retry tap. The webBean object is shared state: page-finish callbacks and EventBus refresh
 * events rewrite its URL, and retry, reload and sharing read it back. Share requests go through
 * ShareHelper, with data either fetched from the page through JavaScript or built from stored
 * fields. A LoadUrlEvent only stores a pending URL, which onResume loads once the user is logged
 * in and has a bound phone.
 */
package com.dravator.basic.main.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.location.SystemLocationManager;
import com.dravator.basic.common.utils.ClickUtils3;
import com.dravator.basic.common.utils.NetworkUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.UrlUtils;
import com.dravator.basic.core.widget.comment.ColorClickableSpan;
import com.dravator.basic.core.widget.web.WebUrlHelper;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.CancellationEvent;
import com.dravator.basic.dao.model.events.LoadUrlEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.RefreshUrlEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.ReporterUploadParams;
import com.dravator.basic.dao.model.response.user.TokenInfoBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.xinhuasdk.widget.dialog.HintDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.UserApi;
import com.dravator.basic.main.guide.GuideNavCallback;
import com.dravator.basic.news.prefs.PrefsHelper;

/**
 * Registered under the same path that both newInstance factories build, so the router returns an
 * instance of this fragment.
 */
@Route(path = "/main/UrlFragment")
public class UrlFragment extends BaseWebViewFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.appBarLayout)
    FrameLayout appBarLayout;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.share_btn)
    ImageButton share_btn;

    /**
     * Bound but not read by any method below; share, left and right buttons are the bar controls
     * this class toggles.
     */
    @BindView(R.id.right_layout)
    LinearLayout right_layout;

    @BindView(R.id.mLayout)
    FrameLayout mLayout;

    /**
     * Read from the "web_bean" argument in initWidget; its type code drives the top bar, the
     * button actions, the onReceivedTitle check and cookie clearing, and its URL is rewritten by
     * RefreshUrlEvent and by type 6 page navigation.
     */
    protected WebBean webBean;
    /**
     * Set from outside through updateShareData; when present the share button uses it instead of
     * building share data from the URL and page title.
     */
    protected ShareInfo shareInfo;
    /**
     * Filled from the hgWebShareTitle query parameter; an empty value leaves any earlier value in
     * place.
     */
    protected String shareTitle;
    protected EmptyLayout emptyLayout;
    /**
     * Read from the "SHOW_LEFT_BACK" bundle flag; when true initWidget adds the floating back
     * button without any URL parameter.
     */
    protected boolean showLeftBack;
    /**
     * Lazily created floating back button; null means none exists, which also makes
     * onNavigationStateChanged do nothing.
     */
    protected ImageView backButton;
    /**
     * From the "getHtmlTitle" argument; when true, titles reported by the page replace the title
     * bar text.
     */
    protected boolean htmlTitleEnabled;
    /**
     * Guards initWidget so the view setup and first load run once per view; onDestroyView resets
     * it so a re-created view is set up again.
     */
    protected boolean initialized;
    /**
     * URL from a LoadUrlEvent waiting to be loaded in onResume; it stays set while login is still
     * required.
     */
    protected String pendingUrl;

    /**
     * Parent that receives the floating back button and, with showStatusBar, status-bar padding.
     */
    @BindView(R.id.page_container)
    RelativeLayout pageContainer;

    /**
     * Held in a field so the dialog's own show listener can reach its content text view.
     */
    private HintDialog attentionDialog;

    /**
     * Adds at most one floating back button, pinned bottom-left with 16dp left and 20dp bottom
     * margins, and starts it hidden; onNavigationStateChanged shows it later when the page can
     * navigate back.
     */
    protected void addBackButton() {
        if (backButton != null) {
            return;
        }
        backButton = new ImageView(attachedContext);
        backButton.setImageResource(R.drawable.ic_back_link_channel);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap steps back in the page history; when there is no history left the button
                // hides itself instead of closing the screen.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else if (backButton != null) {
                    backButton.setVisibility(View.GONE);
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(SizeUtils.dp2px(16), 0, 0, SizeUtils.dp2px(20));
        // -1 is RelativeLayout.TRUE, so this rule is switched on.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        pageContainer.addView(backButton, layoutParams);
        backButton.setVisibility(View.GONE);
    }

    /**
     * Handed to ShareHelper before each share; only a successful share to either WEIXIN target
     * reports back to the page. onDestroy clears this field.
     */
    protected UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE){    // 微信分享成功后通知H5
                // Calls the page's shareSuccessCallback function so the web content can react to
                // the finished share; the returned value is not used.
                webView.evaluateJavascript("javascript:shareSuccessCallback()", s -> handleShareCallback(s));
            }
        }

        private void handleShareCallback(String s){

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Applies display flags found in the URL query string, after initTopBar's type-based defaults,
     * so a flag wins over the type. For example "...?hideTopView=1&showOutlinkMenu=0" hides the
     * app bar through hideTitleBar(false) and the share button. Keys must match exactly, and an
     * empty URL changes nothing.
     */
    protected void applyUrlParams(String url) {
        if (!TextUtils.isEmpty(url)) {
            // URLs the helper treats as special lose the share button, though a showOutlinkMenu=1
            // parameter in the same URL turns it back on.
            if (WebUrlHelper.UrlMatcher.isSpecialUrl(url)) {
                share_btn.setVisibility(View.GONE);
            }
            HashMap<String, String> urlParamsMap = parseQueryParams(url);
            for (String key : urlParamsMap.keySet()) {
                String value = urlParamsMap.get(key);
                if (android.text.TextUtils.equals(key, "hideTopView")) {
                    if (android.text.TextUtils.equals("1", value)) {
                        hideTitleBar(false);
                    } else {
                        showAppBar();
                    }
                    //显示状态栏
                    if (url.contains("showStatusBar=1") || (!SiteFeatureUtils.isSiteOrQ() && url.contains("showstatusbar=1"))) {
                        StatusBarUtils.addStatusBarPadding(attachedContext, pageContainer);
                    }
                } else if (android.text.TextUtils.equals(key, "showOutlinkMenu")) {

                    if (!android.text.TextUtils.equals("1", value)) {
                        share_btn.setVisibility(View.GONE);
                    } else {
                        share_btn.setVisibility(View.VISIBLE);
                    }
                } else if (android.text.TextUtils.equals(key, "showXHBack")) {
                    if (android.text.TextUtils.equals("1", value)) {
                        addBackButton();
                    } else {
                        // Drops the reference only; the view that addBackButton added stays in
                        // pageContainer, but onNavigationStateChanged can no longer show it.
                        backButton = null;
                    }
                } else if (android.text.TextUtils.equals(key, "hgWebShareTitle")) {
                    if (!android.text.TextUtils.isEmpty(value)) {
                        shareTitle = value;
                    }
                }else if (android.text.TextUtils.equals(key, "hideProgressBar")) {
                    if (android.text.TextUtils.equals("1", value)) {
                        hideProgressBar();
                    }
                }else if (android.text.TextUtils.equals(key, "show_attention")) {
                    if (android.text.TextUtils.equals("1", value)) {
                        // Passes the full URL, so the agreement is stored per exact URL including
                        // its query string.
                        showPrivacyDialog(url);
                    }
                }
            }
        }
    }

    private void showAppBar() {
        appBarLayout.setVisibility(View.VISIBLE);
    }

    // 第三方链接隐私提示，同意后按链接记录，不再弹出
    private void showPrivacyDialog(String url) {

        String openPageKey = "openPage-" + url;
        if (!new PrefsHelper().getBoolean(openPageKey, false)) {
            String siteName = getString(R.string.app_name);
            String showContent = String.format("信息共享：当您使用服务板块里面的第三方链接时，%sapp仅提供第三方服务功能，不会收集您的相关信息，但不排除第三方服务链接存在收集个人信息的行为，您可以拒绝访问。 详见《隐私政策》。", siteName);
            attentionDialog = new HintDialog.Builder(activity)
                    .setTitle("温馨提示")
                    .setContent(showContent)
                    .setConfirmText("同意")
                    .setOnDialogClickListener(new HintDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // Saving true under the URL key is what stops the dialog from being
                            // shown again for this link.
                            new PrefsHelper().putBoolean(openPageKey, true);
                        }
                        @Override
                        public void onCancel() {
                            //不同意
                            finishActivity();
                        }
                        @Override
                        public void onInput(String content) {
                        }
                    })
                    .setOnShowListener(new DialogInterface.OnShowListener(){
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // Replaces the plain text given to setContent with a spannable copy so
                            // the policy name becomes a tappable link.
                            TextView tvContent = attentionDialog.getContentTextView();
                            SpannableString sp = new SpannableString(showContent);
                            // Starts one character before the last 隐私政策 and spans six characters,
                            // covering the four-character name plus the 《 》 brackets around it.
                            int index = showContent.lastIndexOf("隐私政策") - 1;
                            sp.setSpan(new ColorClickableSpan(attachedContext, view -> onPrivacyClick(view)), index, index + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvContent.setText(sp);
                            // LinkMovementMethod is needed for the clickable span to receive taps;
                            // the transparent highlight removes the tap flash.
                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                            tvContent.setHighlightColor(Color.TRANSPARENT);
                        }
                        private void onPrivacyClick(View view){
                            // Repeated taps within the fast-click window are ignored, so one tap
                            // opens one policy page.
                            if (ClickUtils3.isFastClick()) {
                                return;
                            }
                            String privacyStatementUrl = "https://site-a.example/html/privacyStatement.html";
                            // The reachability result picks which of the two policy addresses
                            // openPrivacyStatement opens.
                            UrlUtils.checkUrlReachable(privacyStatementUrl, this::openPrivacyStatement);
                        }
                        private void openPrivacyStatement(boolean isVetifiedDomainUrl){
                            String newUrl = isVetifiedDomainUrl ? "https://site-a.example/html/privacyStatement.html" : "https://www.site-b.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";
                            ARouter.getInstance()
                                    .build("/main/url")
                                    .withParcelable("web_bean", new WebBean(13, null, newUrl))
                                    .withBoolean("getHtmlTitle", true)
                                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                                    .navigation(UrlFragment.this.getContext());
                        }
                    }).build();
            attentionDialog.show();
        }
    }

    /**
     * Builds the fragment through the router so the WebBean arrives as the "web_bean" argument
     * that initWidget reads; the HTML title flag is left unset.
     */
    public static UrlFragment newInstance(WebBean bean) {
        return (UrlFragment)ARouter.getInstance()
                .build("/main/UrlFragment")
                .withParcelable("web_bean", bean)
                .navigation();
    }

    /**
     * Same as the single-argument factory, also passing whether page titles should replace the bar
     * title.
     */
    public static UrlFragment newInstance(WebBean webBean,boolean html_title) {
        return (UrlFragment)ARouter.getInstance()
                .build("/main/UrlFragment")
                .withParcelable("web_bean", webBean)
                .withBoolean("getHtmlTitle", html_title)
                .navigation();
    }

    /**
     * When hosted in MainActivity this does nothing, so declining the privacy dialog there only
     * closes the dialog instead of closing the main screen.
     */
    @Override
    public void finishActivity() {
        if (!(activity instanceof MainActivity)) {
            super.finishActivity();
        }
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        showLeftBack = bundle.getBoolean("SHOW_LEFT_BACK",false);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // The parent setup runs before the initialized guard, so it repeats on every call while
        // this class's setup runs once per view.
        super.initWidget(savedInstanceState);

        if (initialized) {
            return;
        }
        initialized = true;

        if (getArguments() != null) {
            webBean = getArguments().getParcelable("web_bean");
            htmlTitleEnabled = getArguments().getBoolean("getHtmlTitle");
        }

        // The web view and empty layout must be found before initTopBar and loadContent, both of
        // which use them.
        webView = (X5WebView) rootView.findViewById(R.id.webView);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        // Retry tap on the error view reloads whatever URL webBean holds at that moment, which may
        // be a URL set by a later event or page navigation.
        emptyLayout.setOnLayoutClickListener(v -> {
            if (webView != null && !TextUtils.isEmpty(webBean.getUrl())) {
                webView.loadUrlWithTheme(webBean.getUrl(),true);
            }
        });

        if (showLeftBack){
            addBackButton();
        }

        initTopBar();

        // Progress bar colour follows the current app theme: blue drawable for the blue theme, red
        // otherwise.
        progressBar.setProgressDrawable(ContextCompat.getDrawable(attachedContext, AppThemeInstance.getInstance().isBlueTheme() ? R.drawable.layer_web_color_progressbar_blue : R.drawable.layer_web_color_progressbar_red));
        loadContent();
        KeyboardUtils.fixSoftInputLeaks(activity);
    }

    /**
     * Resets the left button to invisible, then shows or hides the left, right and share buttons
     * per type code; types not listed keep the layout defaults. A non-empty title is shown, two
     * fixed titles also hide sharing, and URL parameters are applied last.
     */
    protected void initTopBar() {

        StatusBarUtils.addStatusBarPadding(attachedContext, appBarLayout);
        //显示导航
        leftBtn.setVisibility(View.INVISIBLE);
        leftBtn.setImageResource(R.drawable.ic_back_black);
        switch (webBean.getType()) {
            // Type 1 uses the right button as a share button; click builds share data from the
            // WebBean for it.
            case 1:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_share_black);
                break;

            // For type 2 the left button opens the main screen instead of going back, as handled
            // in click.
            case 2:
            case 17:
                leftBtn.setVisibility(View.VISIBLE);
                break;

            // Type 3 hides the whole bar; applyUrlParams can still show it again through
            // hideTopView.
            case 3:
                appBarLayout.setVisibility(View.GONE);
                break;

            case 4:
            case 5:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.VISIBLE);
                share_btn.setVisibility(View.VISIBLE);
                break;

            // Types 6, 8, 10, 11 and 12 ask the page for share data through getShareParams in
            // click; types 15 and 16 share the same bar but use stored or URL-based share data.
            case 6:
            case 8:
            case 10:
            case 11:
            case 12:
            case 15:
            case 16:
                leftBtn.setVisibility(View.VISIBLE);
                leftBtn.setImageResource(R.drawable.ic_back_black);
                share_btn.setImageResource(R.drawable.ic_share_black);
                share_btn.setVisibility(View.VISIBLE);
                break;

            case 9:
                leftBtn.setVisibility(View.INVISIBLE);
                leftBtn.setImageResource(R.drawable.ic_back_black);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                share_btn.setVisibility(View.VISIBLE);
                break;

            case 13:
                leftBtn.setVisibility(View.INVISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.VISIBLE);
                break;

            case 14:
                leftBtn.setVisibility(View.GONE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.GONE);
                share_btn.setVisibility(View.GONE);
                break;

            case 18:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.VISIBLE);
                share_btn.setVisibility(View.GONE);
                break;

            default:
                break;

        }
        if (!TextUtils.isEmpty(webBean.getTitle())) {
            titleTv.setText(webBean.getTitle());
            titleTv.setVisibility(View.VISIBLE);
            if (TextUtils.equals(webBean.getTitle(), "安全中心") || TextUtils.equals(webBean.getTitle(), "积分排行")) {
                share_btn.setVisibility(View.GONE);
            }
        }
        applyUrlParams(webBean.getUrl());
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_url;
    }

    /**
     * An empty URL shows a toast and finishes the host activity. With no network the web view and
     * progress bar are hidden and the error layout shown, and the user retries through the error
     * layout listener. Otherwise the URL loads with the theme flag.
     */
    protected void loadContent() {
        if (TextUtils.isEmpty(webBean.getUrl())) {
            ToastUtils.showToast(R.string.url_empty);
            activity.finish();
        } else if (NetworkUtils.getNetworkType(activity) == NetworkUtils.NetworkType.NONE) {
            webView.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            progressBar.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            webView.loadUrlWithTheme(webBean.getUrl(),true);
        }
    }

    @Override
    public void hideProgressBar() {
        super.hideProgressBar();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideTitleBar(boolean hide) {
        super.hideTitleBar(hide);
        // Per this mapping, true makes the bar visible and false hides it.
        appBarLayout.setVisibility(hide? View.VISIBLE: View.GONE);
    }

    @Override
    protected void onReceivedTitle(String s) {
        super.onReceivedTitle(s);

        // Type 9 keeps its bar title even when HTML titles are enabled; the activity check skips
        // titles arriving after the fragment is detached.
        if (htmlTitleEnabled &&  getActivity()!= null && webBean.getType() != 9) {
            titleTv.setText(s);
        }

    }

    @Override
    public void onProgressChanged(int progress) {
        // Updates only while the bar is still visible, so once hidden by a URL flag, page finish
        // or reaching 100 it stays hidden. Example: 40 sets progress and keeps it shown, 100 hides
        // it.
        if (NetworkUtils.getNetworkType(activity) != NetworkUtils.NetworkType.NONE && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setProgress(progress);
            progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    public void updateShareData(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }


    @OnClick({R.id.right_btn, R.id.left_btn, R.id.share_btn})
    public void click(View view) {
        // Dispatches the three bar buttons: the right button shares for type 1 and closes the
        // activity otherwise, and the left button opens the main screen for type 2 and otherwise
        // goes back.
        int id = view.getId();
        if (id == R.id.right_btn) {
            if (webBean.getType() == 1) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareUrl(webBean.getUrl());
                shareInfo.setShareTitle(webBean.getTitle());
                shareInfo.setShareSummary(webBean.getTitle());
                ShareHelper.getInstance().showDefaultShare(activity, shareInfo);
            } else {
                activity.finish();
            }
        } else if (id == R.id.left_btn) {
            if (webBean.getType() == 2) {
                ARouter.getInstance()
                        .build("/main/main")
                        .withTransition(R.anim.fade_in, R.anim.fade_out)
                        .navigation(getContext(), new GuideNavCallback(getContext()));
            } else {
                goBackUntilFinish();
            }
        } else if (id == R.id.share_btn) {
            // These types ask the page's getShareParams function for a JSON object with shareLink,
            // shareTitle, description and shareImage; an empty reply shares nothing and a
            // malformed one is only logged.
            if (webBean.getType() == 6 || webBean.getType() == 8 || webBean.getType() == 10
                    || webBean.getType() == 11 || webBean.getType() == 12) {
                if (activity != null) {
                    webView.evaluateJavascript("javascript:getShareParams()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // The result is handed to the UI thread before the share panel is
                            // opened.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(value)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(value);
                                            String shareLink = jsonObject.optString("shareLink");
                                            String shareTitle = jsonObject.optString("shareTitle");
                                            String description = jsonObject.optString("description");
                                            String shareImage = jsonObject.optString("shareImage");
                                            ShareInfo shareInfo = new ShareInfo();
                                            shareInfo.setShareUrl(shareLink);
                                            shareInfo.setShareTitle(shareTitle);
                                            shareInfo.setShareSummary(description);
                                            shareInfo.setSharePic(shareImage);
                                            ShareHelper.getInstance().setShareListener(shareListener);
                                            ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            } else {
                // Other types share data set through updateShareData when present, filling in the
                // WebBean URL if it has none. Otherwise they share the WebBean URL with the
                // shareTitle parameter, or the web view's current title when that is empty.
                if (webBean == null || activity == null) {
                    return;
                }
                ShareInfo shareInfo = new ShareInfo();
                if (this.shareInfo == null) {
                    shareInfo.setShareUrl(webBean.getUrl());
                    if (TextUtils.isEmpty(shareTitle)) {
                        shareInfo.setShareTitle(webView.getTitle());
                    } else {
                        shareInfo.setShareTitle(shareTitle);
                    }
                } else {
                    // Uses the stored object itself, so filling its URL also changes
                    // this.shareInfo.
                    shareInfo = this.shareInfo;
                    if (TextUtils.isEmpty(shareInfo.getShareUrl())) {
                        shareInfo.setShareUrl(webBean.getUrl());
                    }
                }
                ShareHelper.getInstance().setShareListener(shareListener);
                ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
            }
        }
    }

    /**
     * Reloads only for a non-null bean with a non-empty URL; it does not change the bar or reapply
     * URL parameters.
     */
    public void onRefresh(WebBean webBean) {
       if (webBean != null && !TextUtils.isEmpty(webBean.getUrl())) {
           webView.loadUrlWithTheme(webBean.getUrl(),true);
       }
    }

    /**
     * Any LoadUrlEvent is taken regardless of which fragment it targets; the URL is only stored
     * here and loaded in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(LoadUrlEvent loadUrlEvent) {
        if (loadUrlEvent != null) {
            this.pendingUrl = loadUrlEvent.getUrl();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(RefreshUrlEvent refreshUrlEvent) {
        // Refresh events name their target fragment, and only the matching instance changes its
        // webBean URL and reloads.
        if (refreshUrlEvent != null && refreshUrlEvent.getFragment() == this) {
            webBean.setUrl(refreshUrlEvent.getUrl());
            onRefresh(webBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(RefreshEvent refreshEvent) {
        if (refreshEvent != null && refreshEvent.getFragment() == this) {
            webView.reload();
        }
    }

    /**
     * Account cancellation: report the device and location for the variant that needs it, clear
     * the stored user, then return to the main screen after 1000 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancellation(CancellationEvent event) {
        if (event != null) {
            // Must run before the user info is cleared, because it reads the current token
            // synchronously while building the request.
            uploadDeviceInfo();
            //清除本地数据
            UserInfoManager.getInstance().saveUserInfo(null);
            webView.postDelayed(() -> resetToMain(), 1000);
        }
    }

    /**
     * Only for the variant where isVariantF is true; sends device client id, location and token if
     * any. The request runs on the IO scheduler and its response is ignored, errors are only
     * printed.
     */
    private void uploadDeviceInfo() {
        if (SiteFeatureUtils.isVariantF()) {
            ReporterUploadParams params = new ReporterUploadParams();
            params.setDeviceToken(PushManager.getInstance().getClientid(attachedContext));
            params.setLatitude(String.valueOf(SystemLocationManager.getInstance().getLatitude()));
            params.setLongitude(String.valueOf(SystemLocationManager.getInstance().getLongitude()));
            TokenInfoBean tokenInfo = UserInfoManager.getInstance().getUserInfo().getTokenInfo();
            if (tokenInfo != null) {
                params.setToken(tokenInfo.getToken());
            }
            RetrofitClient.getInstance().createService(UserApi.class).cancelLocation(params.getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
            }).subscribe(new Observer<CommonResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(CommonResponse response) {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Posts a LoginSuccessEvent with no user so listeners refresh for a logged-out state, then
     * opens the main screen with the cancellation flag.
     */
    private void resetToMain() {
        LoginSuccessEvent loginSuccessEvent = new LoginSuccessEvent(null);
        EventBus.getDefault().post(loginSuccessEvent);

        Postcard postcard = ARouter.getInstance().build("/main/main")
                .withBoolean("cancellation", true)
                .withTransition(R.anim.fade_in, R.anim.fade_out);
        postcard.navigation(activity, new GuideNavCallback(activity));
    }

    /**
     * 清空所有Cookie
     */
    public void clearCookies(){
        // The sync manager instance is created before CookieManager is used, then session and
        // persistent cookies are both removed.
        CookieSyncManager.createInstance(requireContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only type 6 pages have their cookies wiped when the fragment is destroyed.
        if (webBean != null && webBean.getType() == 6) {
            clearCookies();
        }
        shareListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets initWidget rebuild the view and load content again if the fragment gets a new view.
        initialized = false;
    }

    @Override
    protected void onNavigationStateChanged(boolean enable) {
        super.onNavigationStateChanged(enable);
        if ( backButton != null) {
            // Shows the floating back button only while the page reports it can navigate back.
            backButton.setVisibility(enable? View.VISIBLE: View.GONE);
        }
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        if (webView != null) {
            webView.onResume();
            // Tells the web view it is visible again so page content resumes after onPauseLoaded.
            webView.dispatchWindowVisibilityChanged(View.VISIBLE);
        }
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
            webView.dispatchWindowVisibilityChanged(View.INVISIBLE);
        }
        if (webJsInterface != null) {
            // The JS interface is paused on every pause; it is dropped on destroy.
            webJsInterface.pause();
        }
    }

    @Override
    public void onWebViewPageFinished(WebView tencentWebView, String url) {
        // Page finish always hides the progress bar, and hides the error view only while a network
        // is available.
        progressBar.setVisibility(View.GONE);
        if (NetworkUtils.getNetworkType(activity) != NetworkUtils.NetworkType.NONE) {
            emptyLayout.setVisibility(View.GONE);
        }
        // For type 6, once the user has navigated inside the page the current URL replaces the
        // bean URL, so retry and refresh start from the page reached.
        if (webBean.getType() == 6 && tencentWebView.canGoBack() && !TextUtils.isEmpty(url)) {
            webBean.setUrl(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // pendingUrl is cleared once loaded. It is kept when login is opened, so a later resume
        // tries it again.
        if (!TextUtils.isEmpty(pendingUrl) && webView!=null) {
            // Both checks send the user to login and return before clearing pendingUrl, so the URL
            // loads on a later resume once both pass.
            if (!UserInfoManager.getInstance().isLoggedIn()){
                NewsRouter.openLogin(activity);
                return;
            }

            if (!UserInfoManager.getInstance().isPhoneBound()){
                NewsRouter.openLogin(activity);
                return;
            }
            String url = pendingUrl;
            pendingUrl = null;
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
