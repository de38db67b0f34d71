/*
 * Shows a full-screen vertical short-video feed for one channel, with an optional slide-out side
 * list of child channels. onRefresh either asks the presenter for the child channel list (when
 * initialChannel's isShowSub is 1) or loads that channel's news directly, and NewsViewCallback
 * receives the results, builds the child-channel list and fills the inherited pager adapter.
 * Paging chains across child channels: when a channel reports no more data, updateNoMoreState sets
 * pendingChannelSwitch and loadMoreIfNeeded moves selectedChannel to the next child with
 * videoPageNum reset to 1. initialChannel must be injected and presenter created in initData
 * before onRefresh runs.
 */
package com.dravator.basic.main.shortvideo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.view.NewsFragmentViewKt;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ShortVideoChannelAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/main/ShortVideoFullscreenFragment")
public class ShortVideoFullscreenFragment extends ShortVideoListFragment {
    /**
     * Starts as the routed argument but is replaced when a child channel is tapped, so later
     * refreshes and load-more calls start from the tapped channel.
     */
    @Autowired(name = "channel")
    ChannelBean initialChannel;
    @BindView(R.id.motionLayout)
    MotionLayout motionLayout;
    @BindView(R.id.tvNavigation)
    TextView tvNavigation;
    @BindView(R.id.ivNavigation)
    ImageView ivNavigation;
    @BindView(R.id.ll_child_channel_navigation)
    LinearLayout llNavigation;
    @BindView(R.id.recycler_view_child_channel)
    RecyclerView rvChildChannel;

    /**
     * Holds the list from the last handleChannelListByCode response; it stays null when no child
     * list was requested and may also be null or empty from the response.
     */
    List<ChannelBean> childChannels;
    /**
     * Channel currently being paged through by auto-advance; null means initialChannel, and each
     * refresh result clears it back to null.
     */
    ChannelBean selectedChannel;
    int channelPageIndex = 1;

    public NewsFragmentWrapper.Presenter presenter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The guard keeps an existing presenter if initData runs again.
        if (null == presenter) {
            presenter = new NewsFragmentPresenter(attachedContext, new NewsViewCallback(), this);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        View backView = findViewById(R.id.ic_back);
        backView.setVisibility(View.GONE);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        rvChildChannel.setLayoutManager(new LinearLayoutManager(attachedContext, LinearLayoutManager.VERTICAL, false));
        // The count check stops repeated initWidget calls from stacking extra dividers on the
        // child list.
        if (rvChildChannel.getItemDecorationCount() == 0) {
            rvChildChannel.addItemDecoration(new ItemDivider.Builder(attachedContext).size(R.dimen.dimen20).build());
        }
        // Tapping the empty layout retries through onLazyLoadResume, which shows the loading state
        // and refreshes.
        emptyLayout.setOnLayoutClickListener(view -> onLazyLoadResume());

        motionLayout.addTransitionListener(new TransitionAdapter() {
            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                super.onTransitionCompleted(motionLayout, currentId);
                // The newlines stack the label one character per line; the start state shows the
                // navigation label with the arrow unrotated, the end state the collapse label with
                // the arrow turned 180 degrees.
                if (currentId == R.id.start_short_video_navigation) {
                    tvNavigation.setText("视\n频\n导\n航");
                    ivNavigation.setRotation(0);
                    llNavigation.setBackgroundResource(R.drawable.shape_side_child_channel_navigation_start);
                } else if (currentId == R.id.end_short_video_navigation) {
                    tvNavigation.setText("收\n起");
                    ivNavigation.setRotation(180);
                    llNavigation.setBackgroundResource(R.drawable.ic_short_video_fullscreen_navigation_end2);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_short_video_fullscreen;
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The loading state is set before the request so the empty layout covers the feed until a
        // result arrives.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh(refreshLayout);
    }


    /**
     * Receives presenter results; only the channel-list and news-list handlers act locally, three
     * others hand off to NewsFragmentViewKt helpers with this callback, and the rest are empty.
     */
    private class NewsViewCallback implements NewsFragmentWrapper.View {
        @Override
        public void handleStyleCardContents(NewsContentResult newsContentResult) {

        }

        @Override
        public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams followMediaParams) {

        }

        @Override
        public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {

        }

        @Override
        public void handleMergeEPGNewsListResult(NewsContentResult data) {
            NewsFragmentViewKt.showNewsList(this, data);
        }

        @Override
        public void handleBannerResult(NewsContentResult data) {

        }

        @Override
        public void handleChannelListByCode(ChannelListResult data) {
            // Both branches load initialChannel's news first; with no children the navigation
            // panel is hidden and childChannels stays null or empty, so updateNoMoreState just
            // forwards the no-more flag.
            childChannels = data.getList();
            if (null == childChannels || childChannels.isEmpty()) {
                loadChannelNews(initialChannel);
                rvChildChannel.setVisibility(View.GONE);
                llNavigation.setVisibility(View.GONE);
            } else {
                loadChannelNews(initialChannel);
                ShortVideoChannelAdapter adapter = new ShortVideoChannelAdapter(childChannels);
                adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {

                        // Calling the base onRefresh resets paging without the overridden version,
                        // which would request the child list again; the playing video is released
                        // before the tapped channel loads, and the panel collapses back to its
                        // start state.
                        initialChannel = childChannels.get(position);
                        ShortVideoFullscreenFragment.super.onRefresh(refreshLayout);
                        VideoManager.releaseVideo();

                        loadChannelNews(initialChannel);
                        adapter.setSelectedPosition(position);
                        motionLayout.transitionToStart();
                    }
                });
                rvChildChannel.setAdapter(adapter);
                rvChildChannel.setVisibility(View.VISIBLE);
                llNavigation.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void handleLeaderCardData(LeaderHomeCardBean data) {
            NewsFragmentViewKt.showLeaderCard(this, data);
        }

        @Override
        public void handleError(boolean showRequestResultFail, String showMsg, int errCode, String extra) {

        }

        @Override
        public void handleChannelInfo(ChannelInfoResponse channelInfo) {

        }

        @Override
        public void setPresenter(NewsFragmentWrapper.Presenter presenter) {

        }

        @Override
        public void handleNewsListResult(NewsContentResult data) {
            // Any news result clears a pending switch, so a channel advance only fires from the
            // response that set it.
            pendingChannelSwitch = false;
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // After a refresh, paging restarts from initialChannel.
            if (isRefresh) {
                selectedChannel = null;
            }
            // This runs before the list is updated and may already start a request for the next
            // child channel.
            updateNoMoreState(data);
            finishRefreshLayout();
            List<NewsItemBean> newDatas = data.getList();
            // An empty page clears the list only on refresh; on load-more the existing items stay
            // and the empty state appears only if nothing was loaded before.
            if (null == newDatas || newDatas.isEmpty()) {
                if (isRefresh) {
                    adapter.setList(new ArrayList<>());
                    if (adapter.getItemCount() == 0) {
                        emptyLayout.setErrorType(23);
                    }
                } else {
                    if (adapter.getData().size() == 0) {
                        emptyLayout.setErrorType(23);
                    }
                }
            } else {
                if (isRefresh) {
                    adapter.setList(data.getList());
                    // The pager jumps to the first item without animation, and playback is posted
                    // so it starts after the pager has laid out the new pages.
                    viewPager2.setCurrentItem(0, false);
                    viewPager2.post(new Runnable() {
                        @Override
                        public void run() {
                            startPlayerAt(0);
                        }
                    });
                } else {
                    adapter.addData(data.getList());
                }
            }
        }

        @Override
        public void handleNewsLiveProgramList(NewsLiveProgramResponse data) {

        }

        @Override
        public void updateStyleCardData(String cardId) {
            NewsFragmentViewKt.onNewsClicked(this, cardId);
        }
    }

    /**
     * Set when the current child channel is exhausted, consumed by loadMoreIfNeeded, and cleared
     * by every news result.
     */
    boolean pendingChannelSwitch;

    /**
     * Every request passes the same three false flags; only the channel and the inherited
     * videoPageNum vary.
     */
    private void loadChannelNews(ChannelBean channel) {
        // videoPageNum decides which page of the channel is fetched. Switching channels resets it to
        // 1.
        presenter.requestNewsData(false, false, false, channel, videoPageNum);
    }

    /**
     * Keeps the side list in step with the feed: the first child whose id matches the visible
     * item's channelId is highlighted and the panel is collapsed. The local adapter here is the
     * child-channel adapter, shadowing the pager adapter used above.
     */
    @Override
    protected void onPageChanged(int position) {
        if (adapter == null || adapter.getData().isEmpty() || null == childChannels) {
            return;
        }
        NewsItemBean leftBean = (NewsItemBean) adapter.getData().get(position);
        if (null == leftBean) {
            return;
        }
        for (int i = 0; i < childChannels.size(); i++) {
            ChannelBean rightBean = childChannels.get(i);
            if (StringUtils.equals(leftBean.getChannelId(), rightBean.getId())) {
                ShortVideoChannelAdapter adapter = (ShortVideoChannelAdapter) rvChildChannel.getAdapter();
                if (null != adapter) {
                    adapter.setSelectedPosition(i);
                    motionLayout.transitionToStart();
                    break;
                }

            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more continues whichever channel auto-advance has reached, falling back to
        // initialChannel.
        ChannelBean channel = null == selectedChannel ? initialChannel : selectedChannel;
        loadChannelNews(channel);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // With isShowSub equal to 1 the news load waits for the child list, since
        // handleChannelListByCode issues it; any other value loads the channel directly.
        if (initialChannel.getIsShowSub() == 1) {
            ChannelListParams params = new ChannelListParams();
            params.setCode(initialChannel.getAlias());
            params.setJsonPath(initialChannel.getChannelInfoJsonPath());
            params.setUseCache(true);
            params.setLongCode(initialChannel.getLongCode());
            presenter.requestChannelListByCode(params);

        } else {
            loadChannelNews(initialChannel);
        }
    }

    // When the current child channel has no more data, continue with the next child channel
    // unless it is already the last one.
    private void updateNoMoreState(NewsContentResult data) {
        // With no child channels there is nothing to advance to, so the server's flag is used as
        // is.
        if (null == childChannels || childChannels.size() <= 0) {
            noMoreData(data.noMoreData());
            return;
        }
        ChannelBean curChannel = null == selectedChannel ? initialChannel : selectedChannel;
        // indexOf compares with equals, so a channel not in the list gives -1. With three
        // children: at index 0 and no more data, the switch is armed and loadMoreIfNeeded moves to
        // index 1; at index 2, the last, noMoreData(true) ends paging; at -1 the switch lands on
        // child 0.
        int childIndex = childChannels.indexOf(curChannel);
        boolean needSwitchToNextChannel = data.noMoreData();
        if (needSwitchToNextChannel) {
            if (childIndex == -1 || childIndex != childChannels.size() - 1) {
                noMoreData(false);
                pendingChannelSwitch = true;
                loadMoreIfNeeded();
            } else {
                noMoreData(true);
            }
        } else {
            noMoreData(false);
        }
    }

    @Override
    protected void loadMoreIfNeeded() {
        Log.e("onPreNextPager", "onPreNextPager：");
        if (pendingChannelSwitch) {
            pendingChannelSwitch = false;
            // Without children the pending flag is dropped and no request is made.
            if (null != childChannels && childChannels.size() > 0) {
                if (null == selectedChannel) {
                    selectedChannel = initialChannel;
                }
                int childIndex = childChannels.indexOf(selectedChannel);
                // A channel with this alias always restarts at the first child, whatever its
                // index.
                if ("smallvideo_fullscreen".equals(selectedChannel.getAlias())) {
                    selectedChannel = childChannels.get(0);
                    Log.e("onPreNextPager", "preChannel：" + selectedChannel.getName());
                    // The new channel's paging starts from its first page.
                    videoPageNum = 1;
                    channelPageIndex++;
                    loadChannelNews(selectedChannel);
                } else {
                    // A channel that is not in the list (index -1) moves to the first child.
                    if (childIndex < childChannels.size() - 1) {
                        selectedChannel = childChannels.get(childIndex + 1);
                        Log.e("onPreNextPager", "preChannel：" + selectedChannel.getName());
                        videoPageNum = 1;
                        channelPageIndex++;
                        loadChannelNews(selectedChannel);
                    } else {
                        // The last child falls back to loading the next page of the same
                        // channel.
                        onLoadMore(refreshLayout);
                    }
                }
            }
        } else {
            // Without a pending switch this is an ordinary next-page load of the current channel.
            onLoadMore(refreshLayout);
        }
    }
}
