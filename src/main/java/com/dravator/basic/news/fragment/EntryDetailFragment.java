/*
 * Shows a vote entry page in a web view and fetches the entry's details and a vote timestamp
 * through a presenter. initWidget sets up the web view and buttons, then readArguments loads the
 * passed URL if there is one and calls requestEntryData. The presenter answers through
 * handleEntryDetailResult, handleEntryTimeStamp and handleError. The detail result is stored in
 * entryDetailResult, which page statistics, the share button, onResume and onDestroy all read.
 * urlLoaded records whether the argument URL was loaded, so the result's URL is used only as a
 * fallback.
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.EditTextUtils;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.model.events.EntryUserIdEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.news.EntryDetailPresenter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import org.greenrobot.eventbus.EventBus;

import app.analytics.AnalyticsManager;
import app.common.AppConstants;

/**
 * 投票页面
 */
@Route(path = "/news/EntryDetailFragment")
public class EntryDetailFragment extends BaseWebViewFragment implements EntryDetailWrapper.View {
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Sent as the entry id of each detail request; read from the "contentId" argument.
     */
    private String entryId;
    private int contentType;
    private EntryDetailResult entryDetailResult;
    private EntryDetailWrapper.Presenter presenter;
    @BindView(R.id.fl_video)
    FrameLayout mLayout;
    private String contentUrl;
    /**
     * Set true only in readArguments when the argument URL is non-empty. handleEntryDetailResult
     * never sets it, so without an argument URL every detail result loads its own URL again.
     */
    private boolean urlLoaded;
    /**
     * When 0, each detail result records page statistics. Bundle.getInt returns 0 for a missing
     * "code_flag", so the default case records them.
     */
    private int codeFlag;

    /**
     * The presenter is created lazily so that retries reuse it. Each call sends two separate
     * requests, and their answers arrive in separate callbacks.
     */
    private void requestEntryData() {
        if (presenter == null) {
            presenter = new EntryDetailPresenter(getContext(), this);
        }
        EntryDetailParams params = new EntryDetailParams();
        params.setEntryId(entryId);
        presenter.requestEntryDetailResult(params);


        presenter.requestVoteTimeStamp();

    }

    /**
     * The clicked view is ignored; a retry from the empty layout simply sends both requests again.
     */
    private void reloadEntryData(View v){
        requestEntryData();
    }

    /**
     * Before any result arrives this returns an empty PageInfoBean. For example, leaving the page
     * before the response arrives makes onDestroy record stay time against a blank bean.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean mPageInfo = new PageInfoBean();
        if (entryDetailResult != null) {
            mPageInfo.setContentType(contentType);
            mPageInfo.setContentId(entryDetailResult.getId());
            mPageInfo.setPublishTime(entryDetailResult.getPublishTime());
            mPageInfo.setUrl(entryDetailResult.getUrl());
            mPageInfo.setTitle(entryDetailResult.getTitle());
            mPageInfo.setPageType(AppConstants.ENTRY_PAGE_TYPE);

        }
        return mPageInfo;
    }


    @Override
    protected void onCustomViewAdded(View view) {
        // The custom view is shown in the fl_video container. The web view is set INVISIBLE rather
        // than GONE, so it keeps its place in the layout until onCustomViewRemoved restores it.
        mLayout.addView(view);
        mLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCustomViewRemoved(View view) {
        mLayout.removeView(view);
        mLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);

    }

    /**
     * Needs webView and emptyView to be ready, so initWidget calls it last. A fragment created
     * without arguments would fail on getArguments().
     */
    protected void readArguments() {
        entryId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");
        // With no URL, the loading state stays until handleEntryDetailResult supplies one or shows
        // an error.
        if (TextUtils.isEmpty(contentUrl)) {//链接为空
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            webView.loadUrl(contentUrl);//链接不为空，加载链接
            urlLoaded = true;
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

        // 重试按钮点击事件
        emptyView.setOnLayoutClickListener(v -> {
            reloadEntryData(v);
        });
        // The detail is requested even when a URL was passed, because the result drives the share
        // button and statistics.
        requestEntryData();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    @Override
    public void handleEntryDetailResult(EntryDetailResult result) {
        entryDetailResult = result;
        // Statistics are recorded before the null check, so a null result with codeFlag 0 records
        // a blank PageInfoBean.
        if (codeFlag == 0) {
            StatisticsUtils.recordPageInfo(buildPageInfo());
        }
        if (entryDetailResult == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

        if (!urlLoaded) {
            webView.loadUrl(result.getUrl());
        }
        // Only an isShare value of 1 shows the share button; any other value hides it.
        if (entryDetailResult.getIsShare() == 1) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }


    @Override
    public void handleEntryTimeStamp(TimeStampResult result) {
        // The timestamp is dropped if the JS interface is not yet set or the result is null.
        if (webJsInterface != null && result != null) {
            webJsInterface.setTimestamp(result.getTimestamp());
        }
    }

    @Override
    public void handleError(boolean invoker, String invokerName, int errCode, String errMsg) {
        // Only failures of the detail request show the error view; a failed timestamp request
        // changes nothing. A null invokerName would throw here.
        if (invokerName.equals(RequestEntryDetailLogic.class.getName()))
            emptyView.showError(9, errMsg);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ARouter.getInstance().inject(this);
        // webView is assigned here from the root view. This must come before the styling below and
        // before readArguments, both of which use it.
        webView = rootView.findViewById(R.id.webView);
        webView.setBackgroundColor(Color.TRANSPARENT);//背景透明
        webView.getBackground().setAlpha(0);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);

        progressBar.setProgressDrawable(EditTextUtils.getProgressDrawable(requireContext()));


        readArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stay is recorded with a ratio of 1.0 and the enterTime kept by the base class.
        StatisticsUtils.recordPageStay(buildPageInfo(), 1.0, enterTime);
        if (entryDetailResult != null) {

            // Closes the stay that onResume opened with true. It runs only if a detail result
            // arrived.
            AnalyticsManager.getInstance().trackPageStay(false, entryDetailResult.getId(), entryDetailResult.getTitle(), entryDetailResult.getUrl(), null, null);
        }


        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        // A value of 100 or more hides the bar; onWebViewPageFinished also hides it when the page
        // ends.
        if (newProgress >= 100) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event is posted only when both the logged-in user id and the page's entry user id
        // are non-empty.
        if (webView != null && webJsInterface != null && !TextUtils.isEmpty(UserInfoManager.getInstance().getUserId()) && !TextUtils.isEmpty(webJsInterface.getEntryUserId()))//设置用户ID
            EventBus.getDefault().post(new EntryUserIdEvent(webJsInterface.getEntryUserId(), UserInfoManager.getInstance().getUserId()));
        if (entryDetailResult != null) {
            AnalyticsManager.getInstance().trackPageStay(true, entryDetailResult.getId(), entryDetailResult.getTitle(), entryDetailResult.getUrl(), null, null);
        }
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            // Back moves through the web view's history first and finishes the activity only when
            // there is none.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (i == R.id.right_btn) {
            // Share info is built from the latest detail result.
            ShareInfo shareInfo = ShareInfo.getShareInfo(entryDetailResult);
            ShareHelper.getInstance().showShareWithFlag(getActivity(), shareInfo, false);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView web, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setPresenter(EntryDetailWrapper.Presenter presenter) {
        // Replaces the current presenter; requestEntryData only creates one when this field is
        // null.
        this.presenter = presenter;
    }

}
