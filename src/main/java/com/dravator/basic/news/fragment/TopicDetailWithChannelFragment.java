/*
 * Shows a topic page made of a header (logo, description, carousel) above one TopicView per
 * channel, stacked inside a scroll view with a MagicIndicator tab strip. Data comes from a
 * TopicDetailJsonResponse passed in the arguments, which is shown at once, or else from the
 * presenter: loadTopicDetail sends the request and the results come back through
 * handleTopicDetail, handleTopicDetailJson and handleTopicChannel. Header binding reads the shared
 * topicDetail and newsContent, so both must be set before bindTopicHeader runs. Tab clicks and
 * user scrolling share currentIndex and userScrolling, so a tab tap scrolls to its channel and a
 * manual scroll re-selects the tab.
 */
package com.dravator.basic.news.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.widget.CustomScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.CenteredImageSpan;
import com.dravator.basic.core.utils.CarouselUtils;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.presenter.news.TopicChannelDetailPresenter;
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.TopicView;
import com.dravator.carousel.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.AppConstants;

@Route(path = "/news/TopicDetailWithChannelFragment")
public class TopicDetailWithChannelFragment extends TopicCardFragment implements TopicChannelDetailWrapper.View, OnItemClickListener<NewsItemBean> {
    @BindView(R.id.iv_pic)
    ImageView topicIv;
    @BindView(R.id.end_tv_desc)
    EndTextView endTVDesc;
    @BindView(R.id.magic_indicator_topic)
    MagicIndicator magicIndicatorTopic;
    @BindView(R.id.banner)
    CommonCarouselView<NewsItemBean> banner;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.ll_header_view)
    LinearLayout headerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Autowired
    TopicDetailResult topicDetail;
    @Autowired
    TopicDetailJsonResponse topicDetailJsonResponse;
    @Autowired
    String channelId, channelName;
    private List<String> imageUrls = new ArrayList<>();
    private List<String> videoUrls = new ArrayList<>();
    private TopicChannelDetailPresenter presenter;
    /**
     * Copied from topicDetail in initView and sent with every request built by loadTopicDetail.
     */
    String topicId, detailJsonPath;
    private List<String> channelNames = new ArrayList<>();
    private List<NewsItemBean> articles = new ArrayList<>();
    /**
     * Index of the highlighted tab, written by tab clicks and by highlightChannel so the indicator
     * is re-selected only when the index changes.
     */
    private int currentIndex = 0;
    /**
     * Kept parallel to channelNames: index i in both lists is the same channel, which the tab
     * click handler and the scroll callback rely on.
     */
    private List<TopicView> topicViews = new ArrayList<>();
    protected LRecyclerViewAdapter refreshAdapter;
    /**
     * Set true on finger-down and false on a tab tap, so the smooth scroll started by a tap does
     * not re-pick tabs while it animates.
     */
    private boolean userScrolling;
    private NewsContentResult newsContent;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Builds request params from topicId, detailJsonPath and the inherited pageNum/pageSize,
     * creates the presenter on first use, and leaves the result to arrive through the handle
     * callbacks.
     */
    private void loadTopicDetail(boolean isLoadCache) {
        TopicArticleParams params = new TopicArticleParams();
        params.setDetailJsonPath(detailJsonPath);
        params.setTopicId(topicId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        if (presenter == null) {
            presenter = new TopicChannelDetailPresenter(getContext(), this);
        }
        presenter.requestTopicDetail(isLoadCache, params);
    }

    /**
     * Rebuilds the tabs and channel views from scratch, hides the empty view and ends the refresh
     * spinner. A null or empty list leaves zero tabs and an empty container, but the indicator and
     * listeners are still set up.
     */
    private void showChannelList(List<TopicChannelBean> list) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mRefreshLayout.finishRefresh();
        // Clearing first keeps a pull-to-refresh from appending duplicate tabs and channel views.
        channelNames.clear();
        articles.clear();
        topicViews.clear();
        container.removeAllViews();
        if (list != null && list.size() > 0) {
            for (TopicChannelBean channel : list) {
                channelNames.add(channel.getName());
                TopicView topicView = new TopicView(getContext());
                topicView.setTopicBean(channel);
                topicViews.add(topicView);
                container.addView(topicView);
            }
        }
        // Runs after the lists are filled because the navigator adapter reads channelNames.size()
        // and channelNames.get(index).
        setupMagicIndicator();
        setupScrollListeners();
    }

    /**
     * Binds the logo, description and carousel. newsContent must already be set, because its list
     * decides whether the banner is shown.
     */
    private void bindTopicHeader() {
        if (!TextUtils.isEmpty(topicDetail.getMTopicLogo())) {
            topicIv.setVisibility(View.VISIBLE);
            ImageSizeHelper.getInstance().loadImageWithAspectRatio(getContext(), topicIv, topicDetail.getMTopicLogo());
        } else {
            topicIv.setVisibility(View.GONE);
        }
        if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getDescription())) {
            endTVDesc.setVisibility(View.VISIBLE);
            endTVDesc.initWidth(DensityUtils2.getScreenWidth(getContext()));
            endTVDesc.setMaxLines(4);
            // The two leading spaces reserve character 0 for the icon span and keep character 1 as
            // a gap, so "Intro" becomes "  Intro" with the icon replacing the first space.
            final SpannableString spannable = new SpannableString("  " + topicDetail.getDescription());
            Drawable drawable = getResources().getDrawable(R.mipmap.news_icon_summary_tag);
            // Bounds are set to the drawable's minimum size; the span draws the drawable within
            // these bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
            spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            endTVDesc.setCloseSuffix("");
            // The text is set 500 ms later, and the null check covers endTVDesc having been
            // cleared by unbinding before the runnable fires.
            endTVDesc.postDelayed(new Runnable() {
                public void run() {
                    if (endTVDesc != null) {
                        endTVDesc.setOriginalText(spannable);
                    }
                }
            }, 500);
        } else {
            endTVDesc.setVisibility(View.GONE);
        }
        // The banner is shown only when the carousel list is non-null and non-empty.
        if (newsContent.getList() != null && newsContent.getList().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            setupBanner();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    private void setupMagicIndicator() {
        // Skips setup when the indicator view is not bound.
        if (magicIndicatorTopic == null) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channelNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                // Unselected titles use the related-title color and the selected title uses the
                // common title color.
                pagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.news_related_title));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.common_title));
                pagerTitleView.setTextSize(16);
                pagerTitleView.setText(channelNames.get(index));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops the scroll callback from overriding the tapped tab while the
                        // smooth scroll runs.
                        userScrolling = false;
                        int scrollY = topicViews.get(index).getTop();
                        // The target is the channel's top inside container, plus the header
                        // height, minus the indicator height. For example, top 800, header 400 and
                        // indicator 120 give a scroll target of 1080.
                        scrollView.smoothScrollTo(0, scrollY + headerView.getHeight() - magicIndicatorTopic.getHeight());
                        // Selecting the page and scrolling it with offset 0 moves the underline
                        // straight to the tapped tab.
                        magicIndicatorTopic.onPageSelected(index);
                        magicIndicatorTopic.onPageScrolled(index, 0.0f, 0);
                        currentIndex = index;
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                // The underline color is parsed from the app theme's detail tab underline setting.
                indicator.setColors(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getScene().getDetailTabUnderLine()));
                return indicator;
            }
        });
        magicIndicatorTopic.setNavigator(commonNavigator);
    }

    private void setupScrollListeners() {
        // Only ACTION_DOWN is handled. Returning false lets the scroll view still receive and
        // process the touch.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    userScrolling = true;
                }
                return false;
            }
        });
        scrollView.setCallbacks(new CustomScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChanged(final int l, final int t, int oldl, int oldt) {
                // The tab strip appears only once the scroll offset passes 100 px, and hides again
                // above that.
                if (t > 100) {
                    magicIndicatorTopic.setVisibility(View.VISIBLE);
                } else {
                    magicIndicatorTopic.setVisibility(View.GONE);
                }
                if (userScrolling) {
                    // Select the last channel whose top has scrolled under the indicator
                    for (int i = topicViews.size() - 1; i >= 0; i--) {
                        // Converts the scroll offset into container coordinates, the inverse of
                        // the tap formula. For example, t 1080, header 400 and indicator 120 give
                        // 800.
                        int top = t - headerView.getHeight() + magicIndicatorTopic.getHeight();
                        // The 10 px slack lets a channel at top 800 count as reached when top is
                        // 800, since 800 > 790.
                        if (top > topicViews.get(i).getTop() - 10) {
                            highlightChannel(i);
                            break;
                        }
                    }
                }
            }
        });
        // Only pull-down refresh is enabled, and it repeats the request with the current params.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh and the empty-view tap both pass true for isLoadCache, as does
                // the first load in initView.
                loadTopicDetail(true);
            }
        });
    }

    private void setupBanner() {
        // Both URL lists are replaced on every banner setup.
        imageUrls = CarouselUtils.getImageUrls(newsContent);
        videoUrls = CarouselUtils.getVideoUrls(newsContent);
        List<NewsItemBean> carouselSource = newsContent.getList();
        if (null != carouselSource) {
            for (NewsItemBean newsItemBean : carouselSource) {
                // Copies each item's carousel image URL into its carousel image before the banner
                // reads the items.
                newsItemBean.setCarouselImg(newsItemBean.getCarouselImgUrl());
            }
            if (!carouselSource.isEmpty()) {
                // Theme type 0 uses the blue text color, and any other theme type uses red.
                int textColor = AppThemeInstance.getInstance().getThemeType() == 0 ? getResources().getColor(R.color.color_theme_blue) : getResources().getColor(R.color.color_theme_red);
                banner.setDataWithStyle(getContext(), carouselSource, AppThemeInstance.getInstance().getCarouselType(), textColor);

            }
        }
    }

    /**
     * The indicator is updated only when the index changes, so repeated scroll events on the same
     * channel do not restart it. currentIndex is stored in either case.
     */
    private void highlightChannel(int index) {
        if (currentIndex != index) {
            magicIndicatorTopic.onPageSelected(index);
            magicIndicatorTopic.onPageScrolled(index, 0.0f, 0);
        }
        currentIndex = index;
    }

    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform status-bar dimension by name. getIdentifier returns 0 when it is
        // absent, and the method then returns 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    @Override
    public void handleError(boolean isLoadCache, String localMsg, int apiType, String apiErrorMsg) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        emptyView.setErrorType(EmptyLayout.NODATA);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse result) {

    }

    @Override
    public void handleTopicDetail(NewsDetailResult result) {
        // A null topic detail is replaced with an empty one so bindTopicHeader can call its
        // getters. This callback rebinds only the header, not the channel list.
        topicDetail = result.getTopicDetailResult();
        if (topicDetail==null) topicDetail = new TopicDetailResult();
        newsContent = new NewsContentResult();
        newsContent.setList(topicDetail.getCarouselList());
        bindTopicHeader();
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse result) {
        // The header is rebound only on the first page, while the channel list is rebuilt on every
        // response.
        if (pageNum == 1) {
            topicDetail = result.getTopicDetail();
            if (topicDetail==null) topicDetail = new TopicDetailResult();
            newsContent = new NewsContentResult();
            newsContent.setList(result.getCarouseList());
            bindTopicHeader();
        }
        showChannelList(result.getChannelList());
    }

    @Override
    public void handleTopicChannel(TopicChannelArticleListResponse result) {
        showChannelList(result.getChannelList());
    }

    @Override
    protected void initView() {
        emptyView.setBackgroundColor(Color.WHITE);
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTopicDetail(true);
            }
        });
        if (topicDetailJsonResponse != null) {
            topicDetail = topicDetailJsonResponse.getTopicDetail();
            if (topicDetail==null) topicDetail = new TopicDetailResult();
            // Moves the response's carousel list onto topicDetail so the next block builds
            // newsContent from it.
            topicDetail.setCarouselList(topicDetailJsonResponse.getCarouseList());
        }
        // With neither argument passed, topicId and detailJsonPath stay null and the request goes
        // out with them unset.
        if (topicDetail != null) {
            topicId = topicDetail.getId();
            detailJsonPath = topicDetail.getDetailJsonPath();
            newsContent = new NewsContentResult();
            if (topicDetail != null && topicDetail.getCarouselList() != null)
                newsContent.setList(topicDetail.getCarouselList());
            bindTopicHeader();
        }
        if (topicDetailJsonResponse != null) {
            showChannelList(topicDetailJsonResponse.getChannelList());
        } else {
            loadTopicDetail(true);
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readCountChange(ReadCountEvent event) {

    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_detail_with_channel;
    }

    @Override
    public void onItemClick(NewsItemBean item, int position) {
        // Null items are ignored. Otherwise the item id is stored in AppConstants.emptyString, and
        // the item is opened in the channel given by the autowired channelId and channelName.
        if (null != item) {
            AppConstants.emptyString = item.getId();
            NewsRouter.openNewsItemInChannelById(getContext(), item, null, channelId, channelName);
        }
    }

    @Override
    public void setPresenter(TopicChannelDetailWrapper.Presenter presenter) {
        // The cast throws ClassCastException if a presenter of any other implementation is passed.
        this.presenter = (TopicChannelDetailPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
