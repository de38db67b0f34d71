/*
 * Shows a survey page in a WebView and controls its loading, exit and sharing. initWidget prepares
 * the WebView and exit dialog, then loadArgumentsAndData reads the arguments, preloads a supplied
 * URL if there is one, and asks the presenter for the survey detail and a timestamp.
 * handleSurveyDetailResult stores the detail, loads its URL only when nothing was preloaded, and
 * shows or hides the share button. Back press and the left button step back through web history
 * first; with no history left they ask the page script isAlert() whether to confirm before
 * finishing. The stored surveyDetail feeds sharing and the page-stay and page-enter/leave
 * statistics.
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
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.EditTextUtils;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.news.RequestSurveyDetailLogic;
import com.dravator.basic.dao.model.events.EntryUserIdEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.news.SurveyDetailPresenter;
import com.dravator.basic.dao.wrapper.news.SurveyDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import org.greenrobot.eventbus.EventBus;

import app.analytics.AnalyticsManager;
import app.common.AppConstants;

@Route(path = "/news/SurveyDetailFragment")
public class SurveyDetailFragment extends BaseWebViewFragment implements SurveyDetailWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton                      leftBtn;
    @BindView(R.id.right_btn)
    ImageButton                      rightBtn;
    @BindView(R.id.empty_view)
    EmptyLayout                      emptyView;
    @BindView(R.id.progress_bar)
    ProgressBar                      progressBar;
    /**
     * Container that takes over the screen while the WebView shows a custom view, such as
     * fullscreen video.
     */
    @BindView(R.id.fl_video)
    FrameLayout                      mLayout;


    private String contentId;
    private String contentUrl;
    /**
     * codeFlag is read from the "code_flag" argument, which newInstance never writes, so for
     * fragments built there it is 0 and page-enter is reported.
     */
    private int contentType, codeFlag;
    /**
     * Set when an argument URL was preloaded, so the later detail result does not load the page a
     * second time.
     */
    private boolean urlLoaded;
    /**
     * Null until the presenter delivers a detail, and also after a null result; sharing and
     * analytics read it.
     */
    private SurveyDetailResult surveyDetail;
    private SurveyDetailWrapper.Presenter presenter;

    /**
     * Passes an empty URL, which loadArgumentsAndData treats as "no preload" and shows the loading
     * state instead.
     */
    public static SurveyDetailFragment newInstance(String contentId,int contentType){
        return  newInstance(contentId,contentType,"");
    }

    public static SurveyDetailFragment newInstance(String contentId,int contentType,String contentUrl){
        SurveyDetailFragment fragment  = new SurveyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contentId",contentId);
        bundle.putInt("contentType",contentType);
        bundle.putString("contentUrl",contentUrl);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The WebView is made INVISIBLE rather than GONE, so it keeps its layout space while the
     * custom view is shown.
     */
    @Override
    protected void onCustomViewAdded(View view) {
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
     * Needs webView and emptyView already bound, so it runs as the last step of initWidget.
     */
    protected void loadArgumentsAndData() {
        contentId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");
        // TextUtils.isEmpty covers both a missing (null) and an empty URL.
        if (TextUtils.isEmpty(contentUrl)){
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }else{
            //预加载
            webView.loadUrl(contentUrl);
            urlLoaded = true;
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // Tapping the empty layout repeats both presenter requests.
        emptyView.setOnLayoutClickListener(this::retryLoad);

        // The detail is requested even after a preload, because sharing, the share button and
        // analytics all depend on it.
        requestSurveyData();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }


    /**
     * Only errors tagged with the survey-detail request's class name reach the empty view; all
     * other errors are ignored here.
     */
    @Override
    public void handleError(boolean isShowTipsMsg, String into_lrecyclerview, int what, String msg) {
        if (into_lrecyclerview.equals(RequestSurveyDetailLogic.class.getName())){
            emptyView.setErrorMessage(9, msg);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ARouter.getInstance().inject(this);
        // webView must be assigned here, before loadArgumentsAndData and the callbacks use it.
        webView = rootView.findViewById(R.id.webView);
        // A transparent color plus a zero-alpha background lets the fragment's own background show
        // behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        progressBar.setProgressDrawable(EditTextUtils.getProgressDrawable(requireContext()));
        initConfirmDialog();
        loadArgumentsAndData();
    }

    private CommonDialogFragment confirmDialog;

    /**
     * The builder receives bindConfirmDialogButtons as the callback that wires the dialog's two
     * buttons once its view exists.
     */
    private void initConfirmDialog() {
        confirmDialog = new CommonDialogFragment.Builder()
                .setLayoutRes(R.layout.pop_confirm)
                .create(this::bindConfirmDialogButtons);
    }

    /**
     * Asynchronous: the page's isAlert() result comes back as a string, and only exactly "1" shows
     * the confirm dialog; any other value finishes the activity at once.
     */
    private void showExitConfirm() {
        webView.evaluateJavascript("javascript:isAlert()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (value.equals("1")){
                    confirmDialog.showDialog(getChildFragmentManager());
                }else {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * The left button only closes the dialog; the right button finishes the hosting activity.
     */
    private void bindConfirmDialogButtons(View view) {
        view.findViewById(R.id.tv_left).setOnClickListener(this::dismissConfirmDialog);
        view.findViewById(R.id.tv_right).setOnClickListener(this::exitPage);
    }

    private void exitPage(View view) {
        getActivity().finish();
    }

    private void dismissConfirmDialog(View view) {
        confirmDialog.dismiss();
    }

    private void retryLoad(View view) {
        requestSurveyData();
    }

    /**
     * The bar stays visible below 100; for example 60 shows it, and 100 hides it.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Calls the page script App.resize with the body's rendered height, so the page's own code can
     * size itself after loading.
     */
    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.INVISIBLE);
        //网页高度自适应
        webView.loadUrl("javascript:App.resize" +
                "(document.body.getBoundingClientRect().height)");
    }

    /**
     * While a WebView exists the back press is always consumed, by going back in history or by
     * starting the exit check; only a null WebView falls through to the base class.
     */
    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }else{
                showExitConfirm();
                return true;
            }
        }
        return super.onBackPressed();
    }

    /**
     * EntryUserIdEvent is posted only when both the logged-in user id and the JS interface's entry
     * user id are non-empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null&&webJsInterface!=null) {
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserId())&&!TextUtils.isEmpty(webJsInterface.getEntryUserId())) {
                EventBus.getDefault().post(new EntryUserIdEvent(webJsInterface.getEntryUserId(), UserInfoManager.getInstance().getUserId()));
            }
        }
        if (surveyDetail!=null){
            // Page-stay start is tracked only once a survey detail has arrived.
            AnalyticsManager.getInstance().trackPageStay(true, surveyDetail.getId(),surveyDetail.getTitle(),surveyDetail.getUrl(),null,null);
        }
    }

    /**
     * The left button does the same as back press; the right button builds share info from the
     * current survey detail.
     */
    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            if (webView.canGoBack()){
                webView.goBack();
            }else{
                showExitConfirm();
            }
        } else if (id == R.id.right_btn) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(surveyDetail);
            ShareHelper.getInstance().showShareWithFlag(getActivity(),shareInfo,false);
        }
    }

    @Override
    public void setPresenter(SurveyDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Page leave is always reported, with empty page info if no detail arrived, then the presenter
     * is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        StatisticsUtils.reportPageLeave(buildPageInfo(),1.0,enterTime);
        if (surveyDetail != null) {
            AnalyticsManager.getInstance().trackPageStay(false, surveyDetail.getId(),surveyDetail.getTitle(),surveyDetail.getUrl(),null,null);
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * The presenter is created lazily, so a retry reuses the same one; each call issues both the
     * detail and the timestamp request.
     */
    private void requestSurveyData() {
        if (presenter == null) {
            presenter = new SurveyDetailPresenter(getContext(), this);
        }
        SurveyDetailParams params = new SurveyDetailParams();
        params.setSurveyId(contentId);
        presenter.requestSurveyDetailResult(params);
        presenter.requestSurveyTimeStamp();
    }

    @Override
    public void handleSurveyDetailResult(SurveyDetailResult result) {
        surveyDetail = result;
        // Page-enter is reported before the null check, so a null result still reports it, with
        // empty page info.
        if (codeFlag==0){
            StatisticsUtils.reportPageEnter(buildPageInfo());
        }
        if (surveyDetail == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Loads the detail's URL only if no argument URL was preloaded, so the page is not loaded
        // twice.
        if (!urlLoaded) {
            webView.loadUrl(result.getUrl());
        }
        // Only isShare == 1 shows the share button; every other value hides it.
        if (surveyDetail.getIsShare() == 1) {
            rightBtn.setVisibility(View.VISIBLE);
        }else{
            rightBtn.setVisibility(View.GONE);
        }
    }

    /**
     * All fields stay unset when no detail has arrived; contentType fills both the content type
     * and the page type.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfo = new PageInfoBean();
        if (surveyDetail != null) {
            pageInfo.setContentType(contentType);
            pageInfo.setContentId(surveyDetail.getId());
            pageInfo.setPublishTime(surveyDetail.getPublishTime());
            pageInfo.setUrl(surveyDetail.getUrl());
            pageInfo.setTitle(surveyDetail.getTitle());
            pageInfo.setPageType(contentType);
        }
        return pageInfo;
    }

    /**
     * The timestamp is handed to the JS interface only when both the interface and the result
     * exist.
     */
    @Override
    public void handleSurveyTimeStamp(TimeStampResult result) {
        if(webJsInterface != null && result != null){
            webJsInterface.setTimestamp(result.getTimestamp());
        }
    }

}
