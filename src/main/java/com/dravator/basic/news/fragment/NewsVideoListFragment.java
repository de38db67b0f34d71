/*
 * Plays a dark, full-screen style list of videos that opens on a prebuilt list and start position
 * passed in its arguments. initData builds the auto-play helper and renders that list locally. On
 * the first non-empty render it scrolls to the start position, fires an auto-play event after
 * 200ms, and installs a one-shot scroll listener. At the first idle scroll state that listener is
 * swapped for the full listener. The full listener keeps the helper's visible range current,
 * releases a playing video that scrolls out of range, and triggers load-more when the helper
 * signals it. EventBus events on the main thread drive play requests and the highlighting of the
 * item whose video tag matches.
 */
package com.dravator.basic.news.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.DarkVideoAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.holder.NewsVideoDarkHolder;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.VideoAutoPlayHelper;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;
import com.dravator.basic.core.utils.NewsRouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class NewsVideoListFragment extends NewsFragment {

   private boolean firstLoad = true;
    /**
     * When true, scroll callbacks still compute the visible range but do not pass it to the
     * helper.
     */
    protected boolean skipVisibleUpdate = false; //是否跳过更新可见范围

    private VideoAutoPlayHelper videoScrollHelper;
    private ArrayList<NewsItemBean> newsList;
    private int startPosition;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Attached only after the first auto-play, so the scroll to the start position does not run
     * the full listener's logic. The first idle state hands over to resetScrollListener.
     */
    private void addScrollListener() {
        scrollListener = new RecyclerView.OnScrollListener() {
            //首次滚动停止后换成完整的滚动监听
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    resetScrollListener();
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void resetScrollListener() {
        // The one-shot listener removes itself here, and the full listener is added once in its
        // place.
        recyclerView.removeOnScrollListener(scrollListener);
        //添加滚动监听器，处理自动播放和可见范围更新

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            //防止重复更新
            int firstVisible;
            int lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more runs only while the refresh layout is idle or pulling down, when the
                // helper's state handler returns true, and when noMoreData is false.
                if ((refreshLayout.getState() == RefreshState.None || refreshLayout.getState() == RefreshState.PullDownToRefresh) && videoScrollHelper.onScrollStateChanged(recyclerView, newState)) {
                    if (!noMoreData) {
                        onLoadMore(refreshLayout);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                if (firstVisible == layoutManager.findFirstVisibleItemPosition()) {
                    return;
                }
                // firstVisible is in data coordinates with headers subtracted, and lastVisible is
                // an exclusive adapter position. For example, with one header and adapter rows 3
                // to 5 on screen, firstVisible is 2 and lastVisible is 6.
                firstVisible = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();

                lastVisible = layoutManager.findLastVisibleItemPosition() + 1;
                if (!skipVisibleUpdate) {
                    videoScrollHelper.setVisibleRange(firstVisible, lastVisible);
                }
                //当播放器位置(滚动中)有效 且不在可见位置范围内， 释放视频
                int playPosition = VideoManager.getInstance().getPlayPosition();
                // Both bounds are compared in data coordinates. Continuing the example,
                // lastVisible minus one header is 5, so a player at data position 2, 3 or 4 keeps
                // playing and any other position is released. Nothing is released while a
                // fullscreen player is showing.
                if (playPosition >= 0 && (playPosition < firstVisible || playPosition >= lastVisible - adapter.getHeaderLayoutCount())) {
                    if (!VideoManager.isFullscreenShowing((Activity) context)) {
                        VideoManager.releaseVideo();
                    }
                }
            }
        });
    }

    /**
     * Uses the same range arithmetic as the scroll listener. The center video is auto-played even
     * when there is no layout manager.
     */
    private void updateVisibleRange() {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisible = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();

            int lastVisible = layoutManager.findLastVisibleItemPosition() + 1;
            if (!skipVisibleUpdate) {
                videoScrollHelper.setVisibleRange(firstVisible, lastVisible);
            }
        }
        videoScrollHelper.autoPlayCenterVideo(recyclerView);
    }

    /**
     * The bundle keys used here must match the ones read in initBundle.
     */
    public static NewsVideoListFragment newInstance(ChannelBean channel, ArrayList<NewsItemBean> list, int position, int pageNum) {
        NewsVideoListFragment newsVideoListFragment = new NewsVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        bundle.putParcelableArrayList("newsList", list);
        bundle.putInt("position", position);
        bundle.putInt("pageNum", pageNum);
        newsVideoListFragment.setArguments(bundle);
        return newsVideoListFragment;
    }

    private void refreshVisibleRange() {
        updateVisibleRange();
    }

    private void scrollToItem(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    private void autoPlayAt(int position) {
        videoScrollHelper.smoothScrollToCenter(recyclerView, position);
    }

    private void playVideoOnEvent(NewsListVideoAutoPlayEvent event) {
        // The +1 undoes the -1 used when the first-load event is built. A first-load event for
        // startPosition therefore looks up adapter position startPosition.
        int position = event.getPosition() + 1;
            XYVideoPlayer player = videoScrollHelper.findPlayer(recyclerView, position, R.id.video_view);
            // If no player is bound at that position yet, the list scrolls there first. After 50ms
            // it centers the item and auto-plays.
            if (player == null) {
                //滚到指定位置,播放视频，并滚到中心
                recyclerView.post(() -> scrollToItem(position));
                recyclerView.postDelayed(() -> autoPlayAt(position), 50);
            } else {
                // Playback starts only when the player's state is 0 or 7; a player in any other
                // state is left as it is.
                if (player.getCurrentPlayer().getCurrentState() == 0 || player.getCurrentPlayer().getCurrentState() == 7) {
                    videoScrollHelper.startPlay(player);
                    videoScrollHelper.smoothScrollToCenter(recyclerView, position);
                }
            }
    }

    private void initVideoScrollHelper() {
        //自动播放控制类：播放器容器id、可见区域上边界、可见区域下边界
        int screenHeight = CommonUtil.getScreenHeight(context);
        // The helper's visible band runs from dimen49 plus the status bar height down to the
        // screen height minus dimen49 and the navigation bar height.
        int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.dimen49) + StatusBarUtils.getNavigationBarHeight(context);
        int topPadding = context.getResources().getDimensionPixelSize(R.dimen.dimen49) + CommonUtil.getStatusBarHeight(context);
        videoScrollHelper = new VideoAutoPlayHelper(R.id.video_view, topPadding, screenHeight - bottomPadding);
    }

    @Override
    public void renderNewsResult(NewsContentResult newsData) {
        super.renderNewsResult(newsData);
        List<NewsItemBean> newsItems = newsData.getList();
        if (newsItems != null && !newsItems.isEmpty()) {
            // firstLoad becomes false only after a non-empty render. An empty first result keeps
            // it true, and onRefresh stays blocked.
            if (firstLoad) {
                recyclerView.post(new Runnable() {
                    private void startAutoPlay(NewsListVideoAutoPlayEvent event) {
                        onAutoPlayEvent(event);
                        addScrollListener();
                    }

                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(startPosition);
                        // The helper's range is narrowed to the start item alone until real scroll
                        // callbacks take over.
                        videoScrollHelper.setVisibleRange(startPosition, startPosition);
                        final NewsListVideoAutoPlayEvent event = new NewsListVideoAutoPlayEvent(startPosition - 1,false,"");
                        recyclerView.postDelayed(() -> startAutoPlay(event),200);
                    }
                });
            }else {
                // After a later pull-to-refresh, the range is recomputed after 200ms and the
                // center video is auto-played.
                if (isRefresh) {
                    recyclerView.postDelayed(() -> refreshVisibleRange(), 200);
                }
            }
            firstLoad = false;
        }
    }

    @Override
    protected void openNewsItem(View view, NewsItemBean itemBean) {
        AudioBean audioBean = new AudioBean();
        // For content types 5 and 15 the audio bean's from type is set to 2. Other types pass a
        // default bean.
        if (itemBean.getContentType() == 5 || itemBean.getContentType() == 15) {
            audioBean.setFromType(2);
        }
        NewsRouter.clickNewsItemWithChannel(view, context, itemBean, audioBean, getCurrentChannel(), false);
    }

    @Override
    public void getData() {
        // Requests only the news list with all three flags false, using the current channel rather
        // than the inherited channel field.
        presenter.requestNewsData(false, false, false, getCurrentChannel(), pageNum);
    }

    @Override
    protected boolean isRequestNewsPropertiesList() {
        return true;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new ItemDivider.Builder(context)
                .sizeResId(R.dimen.dimen6)
                .colorResId(R.color.white_p10)
                .build();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new DarkVideoAdapter(context);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            pageNum = bundle.getInt("pageNum");
            // If the key is absent, newsList is null, and the render in initData skips the
            // first-load branch.
            newsList = bundle.getParcelableArrayList("newsList");
            startPosition = bundle.getInt("position");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initVideoScrollHelper();
        if (adapter instanceof NewsItemAdapter) {
            ((NewsItemAdapter) adapter).setChannel(getCurrentChannel());
        }
        // The first page comes from the arguments instead of a network request. Later pages come
        // through getData.
        NewsContentResult result = new NewsContentResult();
        result.setList(newsList);
        renderNewsResult(result);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView.setBackgroundResource(R.color.black);
    }

    @Override
    public void itemViewClick(BaseClickAdapter baseAdapter, View view, int position) {
        super.itemViewClick(baseAdapter, view, position);
        int id = view.getId();
        // Praise taps use getItemSafe, while title taps check the item type before opening it and
        // switch the adapter to dark mode.
        if (id == R.id.fl_praise) {
            onClickPraiseBtn(position, (NewsItemBean) baseAdapter.getItemSafe(position));
        } else if (id == R.id.tv_news_title) {
            Object obj = baseAdapter.getItem(position);
            if (obj instanceof NewsItemBean) {
                openNewsItem(view, (NewsItemBean) obj);
                ((DarkVideoAdapter)baseAdapter).setDarkMode(true);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoPlayEvent(final NewsListVideoAutoPlayEvent event) {
        // Returning from full screen waits 300ms before playing, and other events wait 10ms.
        recyclerView.postDelayed(() -> playVideoOnEvent(event), event.isBackFullScreen() ? 300 : 10);
    }

    @Override
    protected void onLazyLoadResume() {
        startChannelStat();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh is ignored until the first non-empty render has finished.
        if (firstLoad) {
            return;
        }
        super.onRefresh(refreshLayout);
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        // Dark mode is turned off on resume; a title click turns it on before the item opens.
        if (adapter != null) {
            ((DarkVideoAdapter) adapter).setDarkMode(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoNetEvent(final String tag) {
        if (adapter == null) {
            return;
        }
        DarkVideoAdapter adapter = (DarkVideoAdapter) this.adapter;
        // An empty or null tag changes nothing. Otherwise, each item with a bound holder of view
        // type 109 is marked selected if its video tag matches and unselected if not. Items
        // without a bound holder are skipped.
        if (!TextUtils.isEmpty(tag)) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                NewsItemBean itemBean = (NewsItemBean) adapter.getData().get(i);
                NewsVideoDarkHolder holder = (NewsVideoDarkHolder) adapter.findHolder(109, adapter.getItemKey(itemBean));
                if (holder == null) {
                    continue;
                }
                String holderTag = holder.getVideoTag(itemBean);
                if (TextUtils.equals(tag, holderTag)) {
                    itemBean.setSelect(true);
                } else {
                    if (!TextUtils.equals(tag, holderTag)) {
                        if (itemBean.isSelect()) {
                            itemBean.setSelect(false);
                        }
                    }
                }
                // The payload 888 lets the holder apply a partial update. The header count shifts
                // the data index to the adapter position.
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount(), 888);
            }
        }
    }

    @Override
    protected void setBgColor() {
        // Overrides the parent so the background is always black.
        rootView.setBackgroundResource(R.color.black);
    }
}
