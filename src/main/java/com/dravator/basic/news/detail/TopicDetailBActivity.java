/*
 * Shows a topic page reached through the /news/TopicDetailBActivity route: a collapsing header
 * with an optional logo image, a title, a foldable description and a carousel, above a child
 * fragment picked by isChild. initView2 injects the launch extras, moves the bars below the status
 * bar and calls loadTopicDetail, which asks the presenter for the topic. Results come back through
 * handleTopicDetail, handleTopicDetailJson or handleError. Both success callbacks fill topicDetail
 * and isChild before showTopicDetail renders them, and sharing, page statistics and the child
 * fragment all read those fields afterwards. While a logo is shown, onOffsetChanged fades the
 * title bar background in as the header collapses and swaps the icons and status bar style at half
 * opacity.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import app.common.AppConstants;
import app.analytics.AnalyticsManager;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.presenter.news.TopicDetailPresenter;
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.carousel.OnItemClickListener;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import java.util.List;

@Route(path = "/news/TopicDetailBActivity")
public class TopicDetailBActivity extends BaseActivity<TopicDetailPresenter> implements TopicDetailWrapper.View, AppBarLayout.OnOffsetChangedListener, OnItemClickListener<NewsItemBean> {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tl_fix)
    Toolbar toolbar;
    @BindView(R.id.v_title_bar_bg)
    View vTitleBarBg;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.carousel_view_theme_detail)
    CommonCarouselView<NewsItemBean> carouselView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    EndTextView tvContent;
    @BindView(R.id.v_divider)
    View contentDividerView;
    @BindView(R.id.fl_fragment)
    FrameLayout flContent;

    /**
     * -1 means the kind of topic is not known yet. Both success callbacks overwrite it, and
     * showDetailFragment adds a fragment only for 0 or 1, so -1 leaves the content area empty.
     */
    @Autowired
    int isChild = -1;
    @Autowired
    String contentId;
    @Autowired
    String detailJsonPath;
    @Autowired
    String title, url;
    @Autowired
    String channelId, channelName;

    /**
     * Set by either success callback and read by the share handler and buildPageInfo; null until
     * the first result arrives.
     */
    private TopicDetailResult topicDetail;
    /**
     * Set only on the JSON path and also passed to the child fragment; it stays null when the
     * topic came through handleTopicDetail.
     */
    private TopicDetailJsonResponse topicDetailJson;
    /**
     * Cached AppBarLayout scroll range, used as the divisor in onOffsetChanged and refreshed
     * whenever the layout reports a different value.
     */
    private int totalScrollRange;
    /**
     * Title bar opacity at which the icons and status bar style switch between the white and black
     * sets.
     */
    private static final float ALPHA_THRESHOLD = 0.5f;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_b_detail;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView2() {
        // Injection has to come first, because every extra read below and in loadTopicDetail comes
        // from these fields. onNewIntent also relies on this call to pick up the new extras.
        ARouter.getInstance().inject(this);
        titleBar.setTitleBarBackgroundRes(R.color.trans);
        titleBar.setLeftBtn(0, R.drawable.ic_back_black, this::onBackClick);
        titleBar.setRightBtn(0, R.drawable.ic_more_black, this::onShareClick);

        // With a transparent status bar the content draws under it. The title bar is pushed down
        // by the status bar height, and its background and the toolbar grow by the same amount so
        // they still cover it.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams titleBarLayoutParams = (FrameLayout.LayoutParams) titleBar.getLayoutParams();
        titleBarLayoutParams.topMargin = statusBarHeight;
        titleBar.setLayoutParams(titleBarLayoutParams);
        FrameLayout.LayoutParams vBgLayoutParams = (FrameLayout.LayoutParams) vTitleBarBg.getLayoutParams();
        vBgLayoutParams.height += statusBarHeight;
        vTitleBarBg.setLayoutParams(vBgLayoutParams);
        FrameLayout.LayoutParams toolbarLayoutParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarLayoutParams.height += statusBarHeight;
        toolbar.setLayoutParams(toolbarLayoutParams);

        contentDividerView.setBackgroundColor(AppThemeInstance.getInstance().getThemeColorRes());

        // Places the empty/error layout below the toolbar, whose height already includes the
        // status bar.
        FrameLayout.LayoutParams errLayoutParams = (FrameLayout.LayoutParams) emptyView.getLayoutParams();
        errLayoutParams.topMargin = toolbarLayoutParams.height;
        emptyView.setBackgroundColor(Color.WHITE);
        // Tapping the error layout repeats the whole load.
        emptyView.setOnLayoutClickListener(this::onRetryClick);

        loadTopicDetail();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onShareClick(View v) {
        // Does nothing until a result has arrived. Either ShareInfo gets the channel id and name
        // from the launch extras.
        if (topicDetail != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(topicDetail);
            shareInfo.setChannelId(channelId);
            shareInfo.setChannelName(channelName);
            ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
        } else if (topicDetailJson != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(topicDetailJson.getTopicDetail());
            shareInfo.setChannelId(channelId);
            shareInfo.setChannelName(channelName);
            ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
        }
    }

    private void onRetryClick(View v) {
        loadTopicDetail();
    }

    private void loadTopicDetail() {
        // Shows the loading state; a callback later replaces it with the error state or hides it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);

        // Creates the presenter only if none exists yet, so a retry reuses it.
        if (presenter == null) {
            presenter = new TopicDetailPresenter(this, this);
        }
        TopicArticleParams params = new TopicArticleParams();
        params.setDetailJsonPath(detailJsonPath);
        params.setTopicId(contentId);
        // pageNum and pageSize are inherited, and every load restarts at page 1.
        pageNum = 1;
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestTopicDetail(params);
    }

    @Override
    public void setPresenter(TopicDetailWrapper.Presenter presenter) {
        this.presenter = (TopicDetailPresenter) presenter;
    }

    @Override
    public void handleError(boolean isLoadMore, String errTitle, int errno, String errMsg) {
        titleBar.setRightBtnOnlyText("");
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleTopicDetail(NewsDetailResult result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result != null && result.getTopicDetailResult() != null) {
            titleBar.setRightBtnOnlyText("");
            isChild = result.getTopicDetailResult().getIschild();
            topicDetail = result.getTopicDetailResult();
            showTopicDetail(topicDetail);
            NewsPropertiesUtils.onNewsClick(new NewsItemBean(topicDetail.getId(), 6));
        }
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse response) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (response != null) {
            topicDetailJson = response;
            topicDetail = topicDetailJson.getTopicDetail();
            isChild = topicDetailJson.isHasChild() ? 1 : 0;
            topicDetail.setCarouselList(topicDetailJson.getCarouseList());
            showTopicDetail(topicDetail);
            NewsPropertiesUtils.onNewsClick(new NewsItemBean(topicDetail.getId(), 6));
        }
    }

    private void showTopicDetail(TopicDetailResult result) {
        // With a logo, the header image sits behind the bar, so white icons are used and the
        // offset listener is registered to fade the bar in on collapse. Without a logo there is no
        // image to scroll under the bar. The title is moved down by status bar height plus action
        // bar size (e.g. 63 + 147 = 210 px), and the bar is drawn fully opaque with black icons.
        if (!TextUtils.isEmpty(result.getMTopicLogo())) {
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_white);
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_white);
            ivTop.setVisibility(View.VISIBLE);
            ImageSizeHelper.getInstance().loadImageWithAspectRatio(this, ivTop, result.getMTopicLogo());
            appBarLayout.addOnOffsetChangedListener(this);
        } else {
            ivTop.setVisibility(View.GONE);
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            titleLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this) + getResources().getDimensionPixelSize(R.dimen.actionBarSize);
            StatusBarUtils.setDarkStatusBar(this);

            vTitleBarBg.setAlpha(1f);
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_black);
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_black);
        }
        tvTitle.setText(result.getTitle());

        String description = result.getDescription();
        // An empty description hides both the text and the divider under it.
        if (TextUtils.isEmpty(description)) {
            tvContent.setVisibility(View.GONE);
            contentDividerView.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            contentDividerView.setVisibility(View.VISIBLE);
            // Folds the description to three lines at full screen width, with the open suffix in
            // the theme colour and no close suffix.
            tvContent.setOpenSuffixColor(AppThemeInstance.getInstance().getThemeColorRes());
            tvContent.initWidth(DensityUtils2.getScreenWidth(this));
            tvContent.setMaxLines(3);
            tvContent.setOpenSuffix(" 展开");
            tvContent.setCloseSuffix("");
            tvContent.setOriginalText(description);
        }

        List<NewsItemBean> carouselList = result.getCarouselList();
        // An empty list makes the carousel INVISIBLE rather than GONE, so it still takes up its
        // space in the layout.
        if (carouselList.size() > 0) {
            carouselView.setVisibility(View.VISIBLE);
            showCarousel(carouselList);
        } else {
            carouselView.setVisibility(View.INVISIBLE);
        }

        // The fragment is chosen from the isChild value the callback just set, and page statistics
        // start only once data is shown.
        showDetailFragment();
        StatisticsUtils.onPageStart(buildPageInfo());
    }

    private void showCarousel(List<NewsItemBean> carouselList) {
        // Copies each item's carousel image URL into the carousel image field, then hands the list
        // to the view with the theme's carousel type and colour.
        if (carouselList != null) {
            for (NewsItemBean item : carouselList) {
                item.setCarouselImg(item.getCarouselImgUrl());
            }
            if (!carouselList.isEmpty()) {
                carouselView.setDataWithStyle(this, carouselList, AppThemeInstance.getInstance().getCarouselType(),
                        AppThemeInstance.getInstance().getThemeColorRes());
            }
        }
    }

    // isChild 0: topic without sub-channels, 1: topic with sub-channels
    private void showDetailFragment() {
        // Both branches pass the same arguments and differ only in the route; topicDetailJson is
        // null on the server path.
        if (isChild == 0) {
            Fragment detailFragment = (Fragment) ARouter.getInstance().build("/news/TopicBWithoutChannelFragment")
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJson)
                    .withString("channelId", channelId)
                    .withString("channelName", channelName)
                    .navigation(context);
            switchFragment(R.id.fl_fragment, detailFragment);
        } else if (isChild == 1) {
            Fragment detailFragment = (Fragment) ARouter.getInstance().build("/news/TopicBChannelFragment")
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJson)
                    .withString("channelId", channelId)
                    .withString("channelName", channelName)
                    .navigation(context);
            switchFragment(R.id.fl_fragment, detailFragment);
        }
    }

    private PageInfoBean buildPageInfo() {
        // Returns an empty bean when no topic has loaded, e.g. when the activity is closed while
        // still loading. sourceId takes whatever AppConstants.emptyString holds at that moment,
        // which onItemClick overwrites with the id of the last tapped carousel item.
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (topicDetail != null) {
            pageInfoBean.setContentId(topicDetail.getId());
            pageInfoBean.setTitle(topicDetail.getTitle());
            pageInfoBean.setUrl(topicDetail.getUrl());
            pageInfoBean.setPublishTime(topicDetail.getPublishTime());
            pageInfoBean.setContentType(6);
            pageInfoBean.setSourceId(AppConstants.emptyString);
        }
        return pageInfoBean;
    }

    @Override
    public void onBackPressed() {
        // When VideoManager reports the back press as handled, the activity stays open.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // enterTime is inherited, and the page-end event is built from the same page info as the
        // start event.
        StatisticsUtils.onPageEnd(buildPageInfo(), 1.0, enterTime);
        // The video is released only when no float window is showing, so a video in the float
        // window is left alive.
        if (!FloatWindowUtils.isShowing()) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initView2 so that inject reads the new extras; the whole
        // setup and load then run again.
        setIntent(intent);
        initView2();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Re-reads the scroll range when it is unset or has changed, e.g. after the logo image
        // loads and the header grows.
        if (totalScrollRange == 0 || totalScrollRange != appBarLayout.getTotalScrollRange()) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
        }

        // verticalOffset runs from 0 when expanded to minus the scroll range when collapsed, so
        // the fraction runs from 0 to 1. For example, -150 with a range of 300 gives 0.5.
        float fraction = Math.abs(verticalOffset) * 1f / totalScrollRange;
        float oldAlpha = vTitleBarBg.getAlpha();
        vTitleBarBg.setAlpha(fraction);

        // Switch icons and status bar style when the title bar background crosses half opacity
        if (oldAlpha <= ALPHA_THRESHOLD && fraction > ALPHA_THRESHOLD) {
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_black);
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_black);
            StatusBarUtils.setDarkStatusBar(this);
        } else if (oldAlpha >= ALPHA_THRESHOLD && fraction < ALPHA_THRESHOLD) {
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_white);
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_white);
            StatusBarUtils.setLightStatusBar(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause reports page stay with false and resume with true, both using the launch extras
        // rather than the loaded topic.
        VideoManager.pauseVideo();
        AnalyticsManager.getInstance().trackPageStay(false, contentId, title, url, channelId, channelName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.resumeVideo();
        AnalyticsManager.getInstance().trackPageStay(true, contentId, title, url, channelId, channelName);
    }

    @Override
    public void onItemClick(NewsItemBean data, int position) {
        if (data != null) {
            AppConstants.emptyString = data.getId();
            NewsRouter.openNewsItem(this, data);
        }
    }
}
