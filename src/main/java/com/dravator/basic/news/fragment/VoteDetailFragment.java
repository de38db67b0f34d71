/*
 * Shows a vote page in a web view with back and share buttons, a progress bar and an empty layout
 * for loading and error states. initWidget sets up the views and calls readArguments, which loads
 * contentUrl at once when given and then asks the presenter for the vote detail and a timestamp.
 * The detail drives the share button, statistics and, if nothing was loaded yet, the page URL; the
 * timestamp goes to the JS interface. Each resume rewrites the user agent, and onDestroy reports
 * the stay and releases the presenter.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.EditTextUtils;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.news.RequestVoteDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.presenter.news.VoteDetailPresenter;
import com.dravator.basic.dao.utils.DeviceIdUtils;
import com.dravator.basic.dao.wrapper.news.VoteDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.analytics.AnalyticsManager;
import app.common.AppConstants;

@Route(path = "/news/VoteDetailFragment")
public class VoteDetailFragment extends BaseWebViewFragment implements VoteDetailWrapper.View {


    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fl_video)
    FrameLayout mLayout;
    /**
     * 投票id
     */
    private String voteId;


    /**
     * 资源类型
     */
    private int contentType;

    /**
     * 统计需要
     */
    private int codeFlag;

    /**
     * Created by requestData when still null, or handed in through setPresenter; onDestroy
     * destroys it and clears the field.
     */
    private VoteDetailWrapper.Presenter presenter;

    /**
     * 稿件详情
     */
    private VoteDetailResult voteDetail;
    private String contentUrl;
    /**
     * Set once contentUrl has been loaded, so a later detail result does not load its own URL over
     * it.
     */
    private boolean urlLoaded;
    /**
     * What the last resume appended to the agent string; the next resume takes it out first.
     */
    private String addedAgent = "";

    /**
     * Both requests go out on every call, including each retry from the empty layout; an existing
     * presenter is reused.
     */
    private void requestData() {
        if (presenter == null) {
            presenter = new VoteDetailPresenter(getContext(), this);
        }
        VoteDetailParams params = new VoteDetailParams();
        params.setVoteId(voteId);
        presenter.requestVoteDetailResult(params);
        presenter.requestVoteTimeStamp();
    }

    private void onRetryClick(View v) {
        requestData();
    }

    @Override
    protected void onCustomViewAdded(View customView) {
        mLayout.addView(customView);
        mLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCustomViewRemoved(View customView) {
        mLayout.removeView(customView);
        mLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }



    /**
     * Until a detail has arrived the bean is returned empty, which is what onDestroy reports if
     * the page closes before the result.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfo = new PageInfoBean();
        if (voteDetail != null) {
            pageInfo.setContentType(contentType);
            pageInfo.setContentId(voteDetail.getId());
            pageInfo.setPublishTime(voteDetail.getPublishTime());
            pageInfo.setUrl(voteDetail.getUrl());
            pageInfo.setTitle(voteDetail.getTitle());
            pageInfo.setPageType(AppConstants.PAGE_TYPE_VOTE);
        }
        return pageInfo;
    }

    /**
     * Needs the arguments and the bound emptyView and webView. With no contentUrl the empty layout
     * shows loading until the detail result; with one, the page loads at once and the layout is
     * hidden.
     */
    protected void readArguments() {
        voteId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");
        if (TextUtils.isEmpty(contentUrl)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            webView.loadUrl(contentUrl);
            urlLoaded = true;
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        emptyView.setOnLayoutClickListener(this::onRetryClick);
        requestData();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    @Override
    public void handleError(boolean refresh, String flag, int code, String msg) {
        // Only failures flagged with the vote detail request's class name change the screen;
        // errors under any other flag are ignored.
        if (flag.equals(RequestVoteDetailLogic.class.getName())) {
            emptyView.showError(9, msg);
        }
    }

    @Override
    public void handleVoteDetailResult(VoteDetailResult baseResult) {
        this.voteDetail = baseResult;

        //数据统计
        if (codeFlag == 0) {
            // The page view is reported only when code_flag was 0, and even for a null result, in
            // which case the page info is empty.
            StatisticsUtils.reportPageView(buildPageInfo());
        }

        // A null result shows the network error layout, whose click runs requestData again.
        if (voteDetail == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (!urlLoaded) {
                webView.loadUrl(baseResult.getUrl());
            }
            // Sharing is offered only when isShare is 1; any other value hides the button.
            if (voteDetail.getIsShare() == 1) {
                rightBtn.setVisibility(View.VISIBLE);
            } else {
                rightBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleVoteTimeStamp(TimeStampResult baseResult) {
        // The timestamp is passed on only when the base class has a JS interface and a result
        // arrived; otherwise it is dropped.
        if (webJsInterface != null && baseResult != null) {
            webJsInterface.setTimestamp(baseResult.getTimestamp());
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Must be assigned before readArguments, which loads into it.
        webView = rootView.findViewById(R.id.webView);
        // A transparent colour plus a zero-alpha background lets whatever lies behind the web view
        // show through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        progressBar.setProgressDrawable(EditTextUtils.getProgressDrawable(requireContext()));
        readArguments();
    }


    @Override
    public void onDestroy() {
        // The stay report below uses enterTime and the page info built from the detail so far; the
        // analytics event is sent only once a detail exists.
        super.onDestroy();

        //统计
        StatisticsUtils.reportPageStay(buildPageInfo(), 1.0, enterTime);

        //用户行为统计
        if (voteDetail != null) {
            // Closes, with false, the stay event that onResume opens with true for the same vote.
            AnalyticsManager.getInstance().trackPageStay(false, voteDetail.getId(), voteDetail.getTitle(), voteDetail.getUrl(), null, null);
        }

        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);

        // Below 100 the bar shows the value, e.g. 45; at 100 it hides.
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            String userId = "";
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserId())) {
                userId = UserInfoManager.getInstance().getUserId();
            }
            // The markers replace those of the last resume, so the agent holds one set with the
            // current user id.
            String agent = webSettings.getUserAgentString().replace(addedAgent, "");
            webSettings.setUserAgentString(agent + " newsapp MediaHub appId/" + DeviceIdUtils.getDeviceId() + " userId/" + userId);
            if (!TextUtils.equals("newsapp", "newsapp MediaHub")) {
                webSettings.setUserAgent(webSettings.getUserAgentString() + " newsapp");
            }
            // Whatever the setters appended after the stripped agent is remembered, e.g. " newsapp
            // MediaHub appId/<device id> userId/7" and what follows it, so the next resume removes
            // exactly that.
            addedAgent = webSettings.getUserAgentString().substring(agent.length());
        }

        //用户行为统计
        if (voteDetail != null) {
            // Each resume with a detail loaded opens a stay event that onDestroy closes.
            AnalyticsManager.getInstance().trackPageStay(true, voteDetail.getId(), voteDetail.getTitle(), voteDetail.getUrl(), null, null);
        }
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            // Back walks the web history first and finishes the host activity only when there is
            // none.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (i == R.id.right_btn) {
            // Built from voteDetail; in this class rightBtn is made visible only by
            // handleVoteDetailResult, after voteDetail is set.
            ShareInfo shareInfo = ShareInfo.getShareInfo(voteDetail);
            ShareHelper.getInstance().showShareWithFlag(getActivity(), shareInfo, false);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setPresenter(VoteDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
