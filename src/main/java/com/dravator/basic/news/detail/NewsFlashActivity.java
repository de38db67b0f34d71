/*
 * Shows a paged news list for the channel of the StyleCardBean handed in at launch, under a
 * collapsing header image, and keeps the title set to the publish time of the top visible item.
 * initView2 injects the extras, builds the list and sends the first request; requestNewsList posts
 * channelId, pageNum and pageSize to the presenter, and answers come back through
 * handleNewsListResponse or handleError. A page with items replaces newsItems and goes through
 * appendNewsItems to the adapter, which moves pageNum on. onNewIntent resets paging and reruns
 * initView2, and video playback follows the activity lifecycle and rows leaving the screen.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.news.NewsListPresenter;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.TodayNewsAdapter;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻
 */
@Route(path = "/news/NewsFlashActivity")
public class NewsFlashActivity extends BaseActivity<NewsListPresenter> implements NewsListWrapper.View {
    @Autowired
    String contentId;
    /**
     * Supplies channelId and the header image; it must be non-null when initView2 runs, as both
     * are read without a check.
     */
    @Autowired
    StyleCardBean styleCardBean;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerView;
    protected LRecyclerViewAdapter lRecyclerAdapter;
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_bg)
    ImageView mIvBg;
    @BindView(R.id.left_btn_normal)
    ImageButton ibCloseNormal;
    private long lastUpdateTime;
    /**
     * Copied from the card in initView2; sent with every request and attached to the AudioBean on
     * item clicks.
     */
    private String channelId;
    private TodayNewsAdapter newsAdapter;
    /**
     * Holds only the latest non-empty page, not the whole list: each such response clears and
     * refills it before appendNewsItems runs.
     */
    private List<NewsItemBean> newsItems = new ArrayList<>();
    /**
     * Created on the first request unless setPresenter has already supplied one.
     */
    private NewsListWrapper.Presenter presenter;
    /**
     * Reused across requests; channel, page number and page size are overwritten before each send.
     */
    private NewsContentListParams requestParams;
    /**
     * Stays false until a page-1 response arrives; the scroll listener reads adapter items only
     * after that, and only while the adapter holds some.
     */
    private boolean firstPageLoaded;
    /**
     * Total reported by the latest response; once the adapter holds this many items, loading more
     * is switched off.
     */
    private int totalCount;

    private void followMedia(String mediaId, boolean isSubscribe) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserInfoManager.getInstance().getUserId());
    }

    /**
     * Checks only items marked as subscribe entries; each whose media id equals mediaId gets its
     * subscribed flag set to 1 or 0 and its position redrawn. mediaId must be non-null, as equals
     * is called on it.
     */
    private void updateSubscribeStatus(String mediaId, boolean isSubscribe) {
        if (newsItems != null && !newsItems.isEmpty()) {
            for (int i = 0; i < newsItems.size(); i++) {
                NewsItemBean item = newsItems.get(i);
                if (!item.isSubscribe())
                    continue;
                MediaBean mediaBean = item.getMediaBean();
                if (mediaId.equals(mediaBean.getMediaId())) {
                    mediaBean.setIsSubScribe(isSubscribe ? 1 : 0);
                    newsAdapter.notifyItemChanged(i);
                }
            }
        }
    }


    /**
     * Requests page pageNum as it stands; the page number moves on only in appendNewsItems, so
     * repeated calls before a successful page ask for the same page again.
     */
    private void requestNewsList() {
        if (presenter == null) {
            presenter = new NewsListPresenter(context, this);
        }
        if (requestParams == null) {
            requestParams = new NewsContentListParams();
        }
        requestParams.setChannelId(channelId);
        requestParams.setPageNum(pageNum);
        requestParams.setPageSize(pageSize);
        presenter.requestNewsList(requestParams);
    }

    /**
     * Joins the page's non-empty ids with commas only to learn whether any exist: ids a, empty and
     * b give a,b, trimmed to a,b. If every id is empty, nothing reaches the adapter and pageNum
     * stays, so the next load asks for the same page.
     */
    private void appendNewsItems(NewsContentResult newsContentResult) {
        String ids = "";
        for (NewsItemBean bean : newsContentResult.getList()) {
            if (!TextUtils.isEmpty(bean.getId())) {
                ids += bean.getId() + ",";
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }

        if (!TextUtils.isEmpty(ids)) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // newsItems was just refilled with this non-empty page, so when called from
            // handleNewsListResponse this test fails and the page goes to the adapter, with the
            // flag true only for page 1.
            if (newsItems.size() == 0 && newsAdapter.getItemCount() == 0) {
                emptyView.setErrorType(9);
            } else {
                newsAdapter.updateItems(pageNum == 1, newsItems);
            }
            // For example, a total of 25 with ten items per page turns the footer to its end state
            // once the third page brings the adapter to 25.
            if (newsAdapter.getItemCount() >= totalCount) {
                recyclerView.setNoMore(true);
            }
            pageNum++;

        }
    }

    /**
     * Runs on every initView2 call, so after onNewIntent a fresh adapter replaces the old one and
     * the attach and scroll listeners are added again alongside the earlier ones.
     */
    private void initRecyclerView() {
        leftBtn.setOnClickListener(v -> onBackClick(v));
        newsAdapter = new TodayNewsAdapter(context);
        lRecyclerAdapter = new LRecyclerViewAdapter(newsAdapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Loading more asks for the current pageNum, which appendNewsItems has already moved past
        // the last shown page.
        recyclerView.setOnLoadMoreListener(() -> onLoadMore());
        recyclerView.setOnRefreshListener(() -> onRefresh());

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            // When a row holding a player leaves the window while not in fullscreen, its playback
            // is released if running, unless VideoManager reports a fullscreen view showing for
            // the activity.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                XYVideoPlayer videoView = view.findViewById(R.id.video_play);
                if (null != videoView && !videoView.isIfCurrentIsFullscreen()) {
                    if (VideoManager.isFullscreenShowing(activity)) {
                        return;
                    }
                    if (videoView.isInPlayingState()) {
                        VideoManager.releaseVideo();
                    }
                }
            }
        });

        newsAdapter.setItemClickListener((position, item, view) -> onItemClick(position, item, view));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the list holds no story (before the first page, after a page without one,
                // or after a new card), reading the items would index an empty list.
                if (!firstPageLoaded || newsAdapter.getItems().isEmpty()) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisiblePosition = 0;
                    LinearLayoutManager tmpLayoutManager = (LinearLayoutManager) layoutManager;
                    // The two tests together mean a position above 1; positions 0 and 1 both map
                    // to item 0, and position 5, for example, maps to item 4.
                    if (tmpLayoutManager.findFirstVisibleItemPosition() != 0 && tmpLayoutManager.findFirstVisibleItemPosition() > 1) {
                        firstVisiblePosition = tmpLayoutManager.findFirstVisibleItemPosition() - 1;
                    }
                    // show the publish time of the first visible item as the title
                    int contentType = ((NewsItemBean) newsAdapter.getItems().get(firstVisiblePosition)).getContentType();
                    // Each group of content types reads its publish time from a different bean;
                    // types 12, 16 and anything above 17 leave the title unchanged.
                    if (contentType < 6 || contentType == 8 || contentType == 9 || contentType == 10) {
                        titleTv.setText(DateUtils.formatDate(((NewsItemBean) newsAdapter.getItems().get(firstVisiblePosition)).getArticleBean().getPublishTime()));
                    } else if (contentType == 6) {
                        titleTv.setText(DateUtils.formatDate(((NewsItemBean) newsAdapter.getItems().get(firstVisiblePosition)).getTopicBean().getPublishTime()));
                    } else if (contentType == 7) {
                        titleTv.setText(DateUtils.formatDate(((NewsItemBean) newsAdapter.getItems().get(firstVisiblePosition)).getLiveBean().getPublishTime()));
                    } else if (contentType == 11 || contentType == 13 || contentType == 14 || contentType == 15 || contentType == 17) {
                        titleTv.setText(DateUtils.formatDate(((NewsItemBean) newsAdapter.getItems().get(firstVisiblePosition)).getMediaBean().getPublishTime()));
                    }
                }

            }
        });

    }

    private void retryLoad() {
        loadNextPage();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onLoadMore() {
        loadNextPage();
    }

    private void onRefresh() {
        refreshNews();
    }

    /**
     * Casts the clicked item to NewsItemBean and opens it through NewsRouter together with an
     * AudioBean built with 2 and tagged with this channel.
     */
    private void onItemClick(int position, Object item, View view) {
        NewsItemBean bean = (NewsItemBean) item;
        AudioBean audioBean = new AudioBean(2);
        audioBean.setChannelId(channelId);
        NewsRouter.openNewsItemWithAudio(context, bean, audioBean);
    }

    private void loadNextPage() {
        requestNewsList();
    }

    /**
     * Starts again from page 1 and re-enables the load-more footer; the page-1 response then
     * passes true to updateItems.
     */
    private void refreshNews() {
        pageNum = 1;
        recyclerView.setNoMore(false);
        requestNewsList();
    }

    /**
     * Order matters: injection must precede reading styleCardBean, and the adapter must exist
     * before the request whose response fills it. Also called from onNewIntent with the new
     * Intent.
     */
    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        channelId = styleCardBean.getChannelId();
        initRecyclerView();
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (TextUtils.isEmpty(styleCardBean.getHeadImg())) {
            mIvBg.setBackgroundResource(R.drawable.ic_news_flash_bg);
        } else {
            ImageLoader.loadImage(0, mIvBg.getContext(), mIvBg, styleCardBean.getHeadImg(), R.drawable.ic_news_flash_bg, R.drawable.ic_news_flash_bg);
        }

        requestNewsList();
        // Gives the toolbar a top margin equal to the status bar height, keeping it clear of the
        // status bar area.
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(layoutParams);
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // A ratio of 1 means the bar is fully collapsed: with a range of 300, offset -300
                // gives 1 and shows the solid toolbar, while -150 gives 0.5 and a clear status
                // bar. Float division keeps a zero range from throwing; at offset 0 it yields NaN
                // and takes the expanded branch.
                if (((float) Math.abs(verticalOffset)) / totalScrollRange >= 1) {
                    leftBtn.setImageResource(R.drawable.ic_left_back_black);
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.login_register_bg));
                    StatusBarUtils.setDarkStatusBar(activity);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.login_register_bg));
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.INVISIBLE);
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#00000000"));
                    StatusBarUtils.setDarkStatusBar(activity);
                }
            }
        });
        ibCloseNormal.setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * Acts only on errors whose class name matches RequestNewsListLogic, ignoring case, and ends
     * the loading footer before anything else.
     */
    @Override
    public void handleError(boolean isNetWorkError, String className, int code, String message) {
        if (RequestNewsListLogic.class.getName().equalsIgnoreCase(className)) {
            recyclerView.refreshComplete(pageSize);
            if (newsAdapter.getItemCount() <= 0) {
                emptyView.setErrorType(9);
            } else {
                // With items on screen, the footer's retry reloads the same pageNum, since a
                // failed request never advanced it.
                recyclerView.setOnNetWorkErrorListener(() -> retryLoad());
            }
            ToastUtils.show(message);
        }
    }

    @Override
    public void handleNewsListResponse(NewsContentResult newsContentResult) {
        // The total is stored before appendNewsItems, which compares the adapter size with it.
        totalCount = newsContentResult.getTotal();
        if (pageNum == 1) {
            firstPageLoaded = true;
        }
        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            newsItems.clear();
            newsItems.addAll(newsContentResult.getList());
            recyclerView.refreshComplete(pageSize);
            appendNewsItems(newsContentResult);
        } else {
            // An empty page leaves pageNum as is; with an empty adapter the empty view shows state
            // 9, otherwise a first-page answer turns loading more off.
            recyclerView.refreshComplete(pageSize);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (newsAdapter.getItemCount() == 0) {
                emptyView.setErrorType(9);
            }else if (pageNum == 1) {
                recyclerView.setNoMore(true);
            }
        }


    }

    @Override
    public void onBackPressed() {
        // VideoManager gets the press first; when it reports the press handled, the activity stays
        // open.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any playback after the activity's own teardown.
        VideoManager.releaseVideo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored Intent lets the injection in initView2 read the new card's extras.
        setIntent(intent);
        // The new card's list starts again from its first page, as a refresh does.
        pageNum = 1;
        recyclerView.setNoMore(false);
        initView2();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps video in step with the activity being in the
        // foreground.
        VideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.resumeVideo();

    }

    @Override
    protected int getLayoutId() {
        // Sets the status bar color and dark status-bar style before the layout id is handed back.
        StatusBarUtils.setStatusBarColor(this, 0);
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_news_flash_more;
    }

    /**
     * Replaces any presenter; requestNewsList creates its own only when this field is still null.
     */
    @Override
    public void setPresenter(NewsListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

}
