/*
 * Shows the newest newspaper issue in a web view. initViews asks the presenter for the
 * latest-period list, and handlePaperLastPeriod keeps that list and loads the first entry's name
 * and URL through updateUI. The header buttons go back, open SelectedNewsPaperActivity with the
 * list, or share the current page. onResume reads the static lastPeriodBean and isSelected; when
 * the flag is set it resets it and loads that bean again, and reloadHistory makes
 * onWebViewPageFinished clear the back history once the new page finishes. Speech from
 * SpeechHelper's synthesizer is paused on back and on pause, and the helper is released when the
 * view is destroyed.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.iflytek.cloud.SpeechSynthesizer;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.SpeechHelper;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.presenter.main.ReadNewsPaperPresenter;
import com.dravator.basic.dao.wrapper.main.ReadNewsPaperWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.SelectedNewsPaperActivity;

import java.util.ArrayList;

@Route(path = "/main/paperFragment")
public class ReadNewsFragment extends BaseWebViewFragment implements ReadNewsPaperWrapper.View {

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_read_pic)
    ImageView ivReadPic;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rec_read)
    LRecyclerView rec_read;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;


    /**
     * Read from the "SHOW_LEFT_BACK" argument. When true the back arrow is shown and the header
     * keeps its layout height; when false the header grows by the status bar height instead.
     */
    private boolean showLeftBack = false;
    /**
     * Read from the "openList" argument. When true, the picker activity opens as soon as a
     * non-empty issue list arrives.
     */
    private boolean openList = false;

    private ReadNewsPaperWrapper.Presenter presenter;
    /**
     * Every list the presenter returns is appended here and never cleared, so a second successful
     * response adds its entries after the first.
     */
    private ArrayList<LastPeriodBean> paperList = new ArrayList<LastPeriodBean>();
    /**
     * Public and static, so it is shared by all instances. It is set to the first entry of each
     * non-empty response, then read by onResume and by the share button for its id and fallback
     * title.
     */
    public static LastPeriodBean lastPeriodBean;
    /**
     * The last non-empty title the web view reported; sharing prefers it over the issue name.
     */
    private String pageTitle;
    /**
     * Checked and reset to false in onResume; when it is true, lastPeriodBean is loaded again.
     */
    public static boolean isSelected = false;

    /**
     * Set in onResume just before a reload and consumed by the next onWebViewPageFinished, so
     * history is cleared only for that one load.
     */
    private boolean reloadHistory;


    @Override
    public void setPresenter(ReadNewsPaperWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Expects the fragment to have arguments, since getArguments() is dereferenced without a null
     * check. A presenter passed in through setPresenter is kept; otherwise one is created here.
     * The request is sent before the arguments are read.
     */
    private void initViews() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new ReadNewsPaperPresenter(getContext(), this);
        }
        // The response arrives later in handlePaperLastPeriod on success, or in handleError on
        // failure.
        presenter.requestPaperLastPeriod();

        showLeftBack = getArguments().getBoolean("SHOW_LEFT_BACK", false);
        openList = getArguments().getBoolean("openList", false);

        // Example: with a 24px status bar and dp2px(49) returning 147px, the header becomes 171px
        // tall with 24px of top padding, so its content sits below the status bar.
        if (!showLeftBack) {
            // 头部让出状态栏高度
            int statusBarHeight = DensityUtils2.getStatusBarHeight(activity);
            // The cast requires rlHead's parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlHead.getLayoutParams();
            layoutParams.height = DensityUtils2.dp2px(49.0F) + statusBarHeight;
            rlHead.setLayoutParams(layoutParams);
            rlHead.setPadding(0, statusBarHeight, 0, 0);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }

        // Tapping the empty or error view repeats the same request.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestPaperLastPeriod();
            }
        });
    }

    private void setHeadWhiteStyle() {
        if (showLeftBack) {
            setHeadThemeColor();
        } else if (AppThemeInstance.getInstance().isShowStatusBarBg()) {
            rlHead.setBackgroundResource(R.drawable.status_bar_bg);
        } else {
            setHeadThemeColor();
        }
        ivShare.setBackgroundResource(R.drawable.share_white_img);
        tvName.setTextColor(ContextCompat.getColor(activity, R.color.white));
        ivReadPic.setImageResource(R.drawable.ic_read_top_white);
    }

    private void setHeadThemeColor() {
        int themeColor = ContextCompat.getColor(activity,
                AppThemeInstance.getInstance().getThemeStyle() == 0 ? R.color.color_theme_blue
                        : R.color.color_theme_red);
        rlHead.setBackgroundColor(themeColor);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_read_news;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The web view is assigned here, before any response can reach updateUI, which loads the
        // page into it.
        webView = rootView.findViewById(R.id.webView);
        initViews();

        // Empty titles are ignored, so the last real title stays available for sharing.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (!TextUtils.isEmpty(title)) {
                    pageTitle = title;
                }
            }
        });


    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        // Clearing history after a newly selected issue loads means back navigation does not
        // return to the previous issue's pages. The flag is then reset, so later in-page
        // navigation keeps its history.
        if (reloadHistory) {
            view.clearHistory();
        }
        reloadHistory = false;
        // Null-checked because this callback can run after the bound views have been cleared.
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        initFontSize();
    }

    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public boolean onBackPressed() {
        // Speech is paused only when the base class consumed the back press. When it returns false
        // the host handles back, and speech is left to onPause.
        if (super.onBackPressed()) {
            SpeechSynthesizer synthesizer = SpeechHelper.getInstance().getSynthesizer();
            synthesizer.pauseSpeaking();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void handlePaperLastPeriod(PaperLastPeriodResult lastPeriodResult) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (lastPeriodResult.getList() != null) {
            paperList.addAll(lastPeriodResult.getList());
        }
        if (lastPeriodResult.getList() == null || lastPeriodResult.getList().isEmpty()) {
            emptyView.setErrorType(9);
        } else {

            ivReadPic.setVisibility(View.VISIBLE);
            lastPeriodBean = lastPeriodResult.getList().get(0);
            updateUI(lastPeriodBean);
            if (openList) {
                SelectedNewsPaperActivity.startPaperActivity(activity, paperList);
            }

        }

    }

    /**
     * Any failure shows the network-error state; tapping it retries through the listener set in
     * initViews.
     */
    @Override
    public void handleError(boolean success, String tag, int code, String msg) {
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so a later resume does not reload again unless it
        // is set anew.
        if (ReadNewsFragment.isSelected) {
            ReadNewsFragment.isSelected = false;
            reloadHistory = true;
            updateUI(ReadNewsFragment.lastPeriodBean);
        }
    }

    /**
     * The share button becomes visible only after an issue has been loaded, so lastPeriodBean is
     * set by the time it can be tapped.
     */
    public void updateUI(LastPeriodBean lastPeriodBean) {
        tvName.setText(lastPeriodBean.getName());
        webView.loadUrlWithTheme(lastPeriodBean.getUrl(), true);
        ivShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        SpeechSynthesizer synthesizer = SpeechHelper.getInstance().getSynthesizer();
        // The synthesizer is null-checked here, so pausing is skipped when SpeechHelper has none.
        if (synthesizer != null) {
            synthesizer.pauseSpeaking();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and dropped once, and later calls skip it.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The speech helper is released together with the view, while the presenter lives until
        // onDestroy.
        SpeechHelper.getInstance().release();
    }

    @OnClick({R.id.iv_back, R.id.ll_change, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_change:
                // The picker opens only after at least one issue has been received.
                if (paperList.size() > 0) {
                    SelectedNewsPaperActivity.startPaperActivity(activity, paperList);
                }
                break;
            case R.id.iv_share:
                ShareInfo shareInfo = new ShareInfo();
                // The web view's current URL is used, which can differ from the issue URL after
                // in-page navigation.
                shareInfo.shareUrl = webView.getUrl();
                // The issue name is used when the page has not reported a title.
                shareInfo.shareTitle = TextUtils.isEmpty(pageTitle) ? lastPeriodBean.getName() : pageTitle;
                shareInfo.shareSummary = null;
                shareInfo.id = lastPeriodBean.getId();
                shareInfo.hideReport = true;
                ShareHelper.getInstance().showShareWithFlag(getActivity(), shareInfo, false);
                break;
            default:
        }
    }
}
