/*
 * Web channel page built on UrlFragment that adds floating back and share buttons over the WebView
 * and reports time spent in the channel to analytics. Loading waits until onLazyLoadResume, which
 * also starts a five-second timer that hides the buttons. A touch interceptor shows the share
 * button on touch, cancels the pending hide and posts it again. The share button is added only for
 * URLs carrying showSideShareMenu=1, and the back button is built here only in top style. Enter
 * and leave events are sent only when a channel was passed in, and a login event reloads the page.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.base.TouchInterceptor;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.widget.web.TouchAwareWebClient;
import com.dravator.basic.core.widget.web.WebUrlHelper;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.main.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/LinkChannelFragment")
public class LinkChannelFragment extends UrlFragment {

    /**
     * Null until applyUrlParams adds a share button; when several are added it holds the latest.
     */
    private ImageView shareView;
    // Hides the floating buttons after the page has not been touched for a while
    private final Runnable hideControlsTask = this::hideControls;
    /**
     * Read from the "channel" argument in initBundle; while it is null no enter or leave events
     * are sent.
     */
    private ChannelBean channel;


    public static LinkChannelFragment newInstance(WebBean webBean) {
        return newInstance(webBean, false);
    }

    /**
     * Built through the router so the arguments arrive under "web_bean" and "SHOW_LEFT_BACK"; the
     * cast assumes the route yields this fragment.
     */
    public static LinkChannelFragment newInstance(WebBean webBean, boolean showLeftBack) {
        return (LinkChannelFragment) ARouter.getInstance().build("/main/LinkChannelFragment")
                .withParcelable("web_bean", webBean)
                .withBoolean("SHOW_LEFT_BACK", showLeftBack)
                .navigation();
    }

    /**
     * With web history it steps back a page; with none it only hides the button and does not leave
     * the fragment.
     */
    private void onBackClick(View v) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (backButton != null) {
                backButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each button is checked because either one may never have been created.
     */
    private void hideControls() {
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }
        if (shareView != null) {
            shareView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the web bean's title as the channel name; call sites also require channel, so both must
     * be non-null for an event.
     */
    private void reportPageLeave() {
        if (webBean != null) {
            AnalyticsManager.getInstance().trackChannelStay(false, webBean.getTitle());
        }
    }

    private void reportPageEnter() {
        if (webBean != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, webBean.getTitle());
        }
    }

    @Override
    protected void addBackButton() {
        // In top style the button is created only once, placed 16dp from the start and 20dp from
        // the top, and starts hidden; other styles keep the base behavior.
        if (SiteFeatureUtils.isTopStyle()) {
            if (backButton != null) return;

            backButton = new ImageView(context);
            backButton.setImageResource(R.drawable.ic_back_link_channel);
            backButton.setOnClickListener(this::onBackClick);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(20f), 0, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            pageContainer.addView(backButton, layoutParams);
            backButton.setVisibility(View.GONE);

        } else {
            super.addBackButton();
        }

    }

    @Override
    protected void applyUrlParams(String url) {
        super.applyUrlParams(url);

        if (!TextUtils.isEmpty(url)) {
            // URLs with the innerModule: prefix hide both the web view and the progress bar.
            if (url.startsWith("innerModule:")) {
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }

        // Requires the query flag showSideShareMenu=1 on a page that is not a special one. Each qualifying call
        // adds a new share view.
        if (!TextUtils.isEmpty(url) && url.contains("showSideShareMenu=1") && !WebUrlHelper.UrlMatcher.isSpecialUrl(url)) {
            shareView = new ImageView(context);
            shareView.setImageResource(R.drawable.ic_share_home_channel);
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no page-supplied shareInfo, a new one is built from the current URL and
                    // shareTitle, or the page title when shareTitle is empty. Otherwise the stored
                    // object itself is reused, its URL filled in if empty, and a channel logo
                    // overwrites its picture.
                    ShareInfo shareInfo = new ShareInfo();
                    if (LinkChannelFragment.this.shareInfo == null) {
                        shareInfo.setShareUrl(webView.getUrl());
                        if (TextUtils.isEmpty(shareTitle)) {
                            shareInfo.setShareTitle(webView.getTitle());
                        } else {
                            shareInfo.setShareTitle(shareTitle);
                        }
                    } else {
                        shareInfo = LinkChannelFragment.this.shareInfo;
                        if (TextUtils.isEmpty(LinkChannelFragment.this.shareInfo.getShareUrl())) {
                            LinkChannelFragment.this.shareInfo.setShareUrl(webView.getUrl());
                        }
                    }

                    if (channel != null) {
                        shareInfo.setSharePic(channel.getLogo());
                    }
                    ShareHelper.getInstance().setShareListener(shareListener);
                    ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
                }
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Top style pins the button 20dp below the top edge and other styles 20dp above the
            // bottom edge, both at the end side.
            if (SiteFeatureUtils.isTopStyle()) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                layoutParams.setMargins(0, SizeUtils.dp2px(20f), 0, 0);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(20));
            }
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            pageContainer.addView(shareView, layoutParams);
        }
    }

    @Override
    protected void loadContent() {
        // Loading is started from onLazyLoadResume instead
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The base class reads its own arguments first; this adds only the channel.
        channel = bundle.getParcelable("channel");
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Must call super. Calling loadContent() here would hit the empty override and load
        // nothing.
        super.loadContent();
        if (channel != null) {
            reportPageEnter();
        }
        // The buttons hide 5000 ms after the page appears unless a touch cancels it.
        webView.postDelayed(hideControlsTask, 5000);
        // Touch handling is installed only when the web view's client is a TouchAwareWebClient.
        if (webView.mWebViewCallbackClient instanceof TouchAwareWebClient) {
            ((TouchAwareWebClient) webView.mWebViewCallbackClient)
                    .setTouchInterceptor(new TouchInterceptor() {
                        @Override
                        public boolean onConsumeTouch(MotionEvent event) {
                            webView.postDelayed(hideControlsTask, 5000);
                            // Both handlers return false so the touch still reaches the web page.
                            return false;
                        }

                        @Override
                        public boolean onInterceptTouch(MotionEvent event) {
                            // A touch updates the back-button state, shows the share button and
                            // cancels the pending hide.
                            onNavigationStateChanged(webView.canGoBack());
                            if (shareView != null) {
                                shareView.setVisibility(View.VISIBLE);
                            }
                            webView.removeCallbacks(hideControlsTask);
                            return false;
                        }
                    });
        }
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        if (channel != null) {
            // Paired with onResumeLoaded so each visible stretch is reported as one enter and one
            // leave.
            reportPageLeave();
        }
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        if (channel != null) {
            reportPageEnter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent data) {
        // The reload is skipped while the web view does not exist yet.
        if (webView != null) {
            webView.reload();
        }
    }


}
