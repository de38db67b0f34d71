/*
 * Shows a page of live channels: a swipeable carousel of channel covers kept in step with a
 * horizontal channel strip, a featured-program row for the selected channel, and a paged on-demand
 * list underneath. Loading starts in requestLiveList, which creates the presenter;
 * handleLiveListResult builds the carousel and strip, chooses a channel (the saved one if still
 * listed, else the first) and asks for live-program names and today's guide.
 * handleNewsLiveProgramList fills liveProgramMap, sets channelId and then requests the featured
 * list. handleEPGResult fills epgList, and scheduleEpgRefresh shows and plays the current guide
 * item and sets a Timer for the next start time. Changing carousel page tears the player down and
 * rebuilds it inside the new page's container.
 */
package com.dravator.basic.rft.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.TimeUtils;
import com.dravator.basic.common.widget.divider.CardItemDivider;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.DateUtils2;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType2;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYTVPlayer;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.ChannelAdapter;
import com.dravator.basic.rft.adapter.ProgramAdapter;
import com.dravator.basic.rft.adapter.VodProgramAdapter;
import com.dravator.basic.rft.databinding.FragmentRftEerduosBinding;
import com.dravator.basic.rft.widget.CenterLayoutManger;
import com.dravator.carousel.CarouselItemBinder;
import com.dravator.carousel.OnPageChangeListener;
import com.dravator.xinhuasdk.base.ActivityTracker;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.analytics.AnalyticsManager;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rtfplayer.RtfPlayerHelper;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Implements the presenter's View contract, so the handle* methods below receive the results of
 * the requests this class starts through RtfListWrapper.Presenter.
 */
@Route(path = "/rft/rftEEDSFragment")
public class RftEerduosFragment extends BaseRecyclerFragment<FragmentRftEerduosBinding> implements RtfListWrapper.View {

    /**
     * Keyed by channel id and filled by handleNewsLiveProgramList. This class only puts into it,
     * so a channel keeps its last known live-program entry across refreshes; a missing key means
     * no name and no featured-list request for that channel yet.
     */
    public HashMap<String, NewsLiveProgramResponse> liveProgramMap = new HashMap<>();
    /**
     * Injected by ARouter.inject in initData and used only to name the channel in the stay
     * analytics; when null, both reports are skipped.
     */
    @Autowired(name = "channel")
    public ChannelBean channel;
    /**
     * Set from the "type" argument in initData and sent in every request. It also picks branches:
     * 1 pauses the player at once in onPause, and 2 enables the player notification, audio-only
     * playback and the background audio hand-off.
     */
    @Autowired
    int rtfType;
    private int selectedPageIndex = 1;
    /**
     * Created lazily in requestLiveList, so every other request method needs requestLiveList to
     * have run first.
     */
    private RtfListWrapper.Presenter presenter;
    private ChannelAdapter channelAdapter;
    private ProgramAdapter programAdapter;
    /**
     * The RecyclerView that ViewPager2 keeps as its first child, captured in setupCarousel so page
     * views can be found by position to host the video player.
     */
    private RecyclerView carouselRecycler;
    /**
     * At most one live player exists; setupPlayerInView builds it inside the current page's
     * container, and onPageSelected releases and nulls it before switching channel.
     */
    private XYTVPlayer player;
    /**
     * Created on the first background hand-off in onPause and reused after that; onResume compares
     * it with VideoManager's audio player to decide whether to close the float window.
     */
    private ListAudioPlayer audioPlayer;
    /**
     * Id taken from the selected channel's live-program response and sent with the featured list
     * and the "more" page; it keeps the earlier value when the new selection has no entry in
     * liveProgramMap.
     */
    private String channelId;
    private LinearSnapHelper snapHelper;
    /**
     * Today's guide for the selected channel, read in start-time order by scheduleEpgRefresh; it
     * may hold 24 hourly slots built locally when the server sends none.
     */
    private List<EPGBean> epgList = new ArrayList<>();
    private String currentProgramId;
    /**
     * One-shot timer for the next guide change; scheduleEpgRefresh(long) cancels it and makes a
     * new one each time.
     */
    private Timer epgTimer;
    private TimerTask epgRefreshTask = new TimerTask() {
        @Override
        public void run() {
            // Timer tasks run on the timer's own thread, so the view work is posted to the UI
            // thread.
            activity.runOnUiThread(() -> {
                // Skips the refresh while the fragment is resumed and visible and the player
                // reports state 5; in every other case the schedule is rebuilt from the current
                // guide.
                if (isResumed() && isVisible() && getUserVisibleHint() && player != null
                        && player.getCurrentState() == 5) {
                    return;
                }
                refreshEpgProgram();
            });
        }
    };
    /**
     * Shared tracker used only in onPause to check whether the whole app has gone to the
     * background.
     */
    private ActivityTracker floatWindowManager;
    /**
     * Set in onPause when the player was in a playing state other than 5; onResume restarts
     * playback only when this is set and no float window is showing.
     */
    private boolean pausedWhilePlaying;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getArguments() must be non-null here, since the type is read before ARouter injection
        // runs on the next lines.
        rtfType = getArguments().getInt("type");
        // The loading view stays until the first handle* callback calls emptyLoad.restore().
        emptyLoad.showLoading();
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The current program name and the program guide label both open the selected channel's
        // detail through openChannelDetail.
        viewBinding.tvCurrentProgramName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChannelDetail();
            }
        });
        viewBinding.tvProgramGuides.setOnClickListener(this::onProgramGuidesClick);
        viewBinding.tvFeaturedProgramsMore.setOnClickListener(this::openFeaturedMore);
    }

    /**
     * 播放视频
     */
    private void playVideoDelayed(RecyclerView finalCarouselRecyclerView, int position, EPGBean epgBean) {
        // Runs after 200 ms; setupPlayerInView looks up the page view by position and returns
        // without a player if that view is not laid out by then.
        finalCarouselRecyclerView.postDelayed(() -> {
            setupPlayerInView(finalCarouselRecyclerView, position, epgBean);
        }, 200);
    }

    private void requestVodList() {
        // Paging uses the base fields pageNum and pageSize, and the page arrives in
        // handleVodProgramList, which either replaces or appends depending on isRefresh.
        VodProgramListParams params = new VodProgramListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setProgramId("");
        params.setType(rtfType);
        presenter.requestVodProgramList(params);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Thin divider with side margins, drawn before the first and after the last row of the
        // on-demand list.
        return ((ItemDivider.Builder) new ItemDivider.Builder(context).sizeResId(R.dimen.dimen0_5)
                .colorResId(R.color.theme_small_bg_color).marginResId(R.dimen.dimen12).showFirstDivider()
                .showLastDivider()).build();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new VodProgramAdapter();
    }

    /**
     * Stamped on every player this fragment creates, so code can tell whether the shared
     * VideoManager is playing for this page before releasing it.
     */
    protected String getVideoPlayerTag() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean onBackPressed() {
        // The shared video manager gets the back press first; only if it does not consume it does
        // the base fragment handle it.
        if (VideoManager.handleBackPressed(context)) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        floatWindowManager = ActivityTracker.getInstance();
    }

    @Override
    public void onDestroy() {
        // Type 2 players are built with setNotify(true), so their notification is removed before
        // the fragment goes away.
        if (rtfType == 2) {
            if (player != null) {
                player.releaseNotification();
            }
        }
        // Unregisters only when registered, since isEventBus returns true for this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }

        // Cancels the guide timer so no task posts refreshEpgProgram to the UI thread after
        // destruction.
        if (epgTimer != null) {
            epgTimer.cancel();
            epgTimer = null;
        }

        if (epgRefreshTask != null) {
            epgRefreshTask.cancel();
            epgRefreshTask = null;
        }

        // Releases the shared video only when its play tag matches this fragment's, so playback
        // owned by another screen is left alone; getPlayTag() must not return null here.
        if (VideoManager.getInstance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // Rows are VodProgramBean, and the bundle keys are what the VOD detail route chosen by
        // getVodDetailPath(rtfType) reads. The RTFType value here comes from the bean's own type,
        // not from rtfType, and the whole bean is also passed as a Parcelable.
        VodProgramBean programBean = (VodProgramBean) adapter.getItem(position);
        Bundle b = new Bundle();
        b.putString("channelId", programBean.getChannelId());
        b.putString("programId", programBean.getProgramId());
        b.putString("programCover", programBean.getCoverImg());
        b.putInt("RTFType", programBean.getType());
        b.putString("programName", programBean.getTitle());
        b.putString("share_url", programBean.getShareUrl());
        b.putString("roomId", programBean.getRoomId());
        b.putInt("chatRoomType", programBean.getChatRoomType());
        b.putInt("chatType", programBean.getChatType());
        b.putString("roomId", programBean.getRoomId());
        b.putParcelable("RTFFrom", programBean);
        NewsRouter.navigate(com.dravator.basic.dao.utils.SiteFeatureUtils.getVodDetailPath(rtfType), b);
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The live list must be requested first: requestLiveList creates the presenter that
        // requestVodList calls directly.
        requestLiveList();
        requestVodList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Fetches the next on-demand page; with isRefresh false, handleVodProgramList appends
        // rather than replaces.
        requestVodList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics stay that onResume opened.
        reportPageExit();
        if (player != null) {
            // Remembers that playback was active so onResume can restart it.
            if (player.isInPlayingState() && player.getCurrentState() != 5) {
                pausedWhilePlaying = true;
            }

            // Type 1 pauses at once. Other types wait 600 ms and pause only if the whole app is
            // then in the background, so a pause caused only by leaving this fragment keeps
            // playing.
            if (rtfType == 1) {
                player.onVideoPause();
            } else {
                player.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (floatWindowManager.isInBackground() && player.isInPlayingState() && player.getCurrentState() != 5) {
                            player.onVideoPause();
                            // Past this point the stream is handed to a floating audio player, and
                            // only on variant F with rtfType 2.
                            if (!SiteFeatureUtils.isVariantF()) {
                                return;
                            }
                            if (rtfType == 2) {
                                // The float window is shown through BaseActivity, so the hand-off
                                // is skipped when the top activity is any other type.
                                Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                                if (activity instanceof BaseActivity) {
                                    String videoUrl = player.getPlayUrl();
                                    if (audioPlayer == null) {
                                        audioPlayer = new ListAudioPlayer(activity);
                                    }
                                    // Wraps the current stream URL and cover in a one-item news
                                    // list because ListAudioPlayer is set up from a list of
                                    // NewsItemBean.
                                    NewsItemBean newsItemBean = new NewsItemBean();
                                    newsItemBean.setContentType(5);
                                    NewsArticleBean newsArticleBean = new NewsArticleBean();
                                    newsArticleBean.setMCoverImg_s(player.getmCoverOriginUrl());
                                    newsArticleBean.setMoVideoPath(videoUrl);
                                    newsItemBean.setArticleBean(newsArticleBean);

                                    List<NewsItemBean> itemBeans = new ArrayList<>();
                                    itemBeans.add(newsItemBean);
                                    audioPlayer.setUp(itemBeans, true, 0);
                                    audioPlayer.setMediaType(MediaType2.audio, channelId);
                                    // Starts the audio by clicking its start button, then
                                    // registers it with VideoManager; onResume relies on that
                                    // registration to recognise it.
                                    audioPlayer.getStartButton().performClick();
                                    VideoManager.getInstance().setAudioPlayer(audioPlayer);
                                    ((BaseActivity) activity).showFloatWindowDelay();
                                }
                            }
                        }
                    }
                }, 600);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        // Releases this fragment's video before reloading, so the old player does not keep playing
        // while setupCarousel rebuilds the pages.
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager videoManager = VideoManager.getInstance();

        if (videoManager.isPlaying()) {
            if (videoManager.getPlayTag().equals(getVideoPlayerTag())) {
                VideoManager.releaseVideo();
            }
        }

        // Same order as onLazyLoadResume: the live list first, then page one of the on-demand
        // list.
        requestLiveList();
        requestVodList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the analytics stay that onPause closes.
        reportPageEnter();
        if (audioPlayer != null) {
            // If the floating audio started by onPause is still VideoManager's active audio, the
            // float window is closed now that the page is back; context must be a BaseActivity
            // here.
            if (VideoManager.getInstance().getAudioPlayer() == audioPlayer) {
                ((BaseActivity) context).closeFloatWindow();
            }
        }
        if (player != null && pausedWhilePlaying) {
            if (!FloatWindowUtils.isFloatWindowShowing()) {// 下面的播放器悬浮了不用处理 交给那边处理
                pausedWhilePlaying = false;
                // Clicks start only when the player is not already playing, since the start button
                // toggles playback.
                if (player.getCurrentState() != GSYVideoView.CURRENT_STATE_PLAYING) {
                    player.getStartButton().performClick();
                }
            }
            if (rtfType == 2) {
                // Type 2 shows the cover image again after resuming.
                player.getmCoverImage().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Only the visible fragment reacts. When nested, the parent must also be visible; then the
        // list scrolls to the top and a refresh starts after 100 ms.
        if (isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            } else if (parentFragment == null) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            }
        }
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleVodClassificationResult(VodProgramBaseResult result) {
        // Defers to the interface's default handling; this page does not use classified VOD
        // results.
        RtfListWrapper.View.super.handleVodClassificationResult(result);
    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {
        RtfListWrapper.View.super.handleVodIsClassification(result);
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        // A featured-list response of any size ends the pull-to-refresh and removes the loading
        // view.
        finishRefreshLayout();
        emptyLoad.restore();
        List<ProgramBean> programBeans = result.getList();

        if (programBeans != null && programBeans.size() > 0) {
            viewBinding.rlFeaturedPrograms.setVisibility(View.VISIBLE);
            // Adapter, click listener and card divider are set up once and reused for later
            // responses; the divider count check keeps repeated setup from stacking dividers.
            if (programAdapter == null) {
                programAdapter = new ProgramAdapter();
                programAdapter.setOnItemClickListener((adapter, view, position) -> RftEerduosFragment.this.onProgramItemClick(adapter, view, position));
                viewBinding.programRecyclerview.setAdapter(programAdapter);
                if (viewBinding.programRecyclerview.getItemDecorationCount() == 0) {
                    viewBinding.programRecyclerview.addItemDecoration(new CardItemDivider(context));
                }
            }
            programAdapter.setList(result.getList());
        } else {
            // An empty or null list clears the row and hides the featured section. The empty view
            // appears only if the live and on-demand lists are empty too.
            if (programAdapter != null) {
                programAdapter.setList(null);
            }
            viewBinding.rlFeaturedPrograms.setVisibility(View.GONE);
            showEmptyIfNoData(getString(R.string.error_nodata));
        }
    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        finishRefreshLayout();
        emptyLoad.restore();
        List<VodProgramBean> programBeans = result.getList();

        if (programBeans != null && programBeans.size() > 0) {
            // isRefresh comes from the base class: a refresh replaces the rows and a load-more
            // appends them.
            if (isRefresh) {
                ((VodProgramAdapter) adapter).setList(programBeans);
            } else {
                ((VodProgramAdapter) adapter).addData(programBeans);
            }
        } else {
            // An empty load-more page leaves the existing rows untouched; only an empty refresh
            // clears the list and may show the empty state.
            if (isRefresh) {
                ((VodProgramAdapter) adapter).setList(new ArrayList<>());
                showEmptyIfNoData(getString(R.string.error_nodata));
            }
        }
    }

    @Override
    public void handleLiveListResult(LiveListResult result) {

        refreshLayout.finishRefresh();

        emptyLoad.restore();

        List<RTFLiveBean> liveBeans = result.getList();

        List<String> channelIds = new ArrayList<>();

        // The carousel is built from the list before the null check, so it is made visible even
        // when the response has no channels.
        setupCarousel(liveBeans);

        if (liveBeans != null && !liveBeans.isEmpty()) {
            // Joins the ids with commas and drops the trailing one: ids "a" and "b" give "a,b,"
            // and then "a,b".
            StringBuilder channelIdBuilder = new StringBuilder();

            for (RTFLiveBean liveBean : liveBeans) {
                channelIds.add(liveBean.getId());
                channelIdBuilder.append(liveBean.getId()).append(",");
            }

            String channelIdsStr = "";
            if (channelIdBuilder.length() > 0) {
                channelIdsStr = channelIdBuilder.substring(0, channelIdBuilder.length() - 1);
            }

            if (!TextUtils.isEmpty(channelIdsStr)) {
                NewsLiveProgramParams params = new NewsLiveProgramParams();
                params.setChannelIds(channelIdsStr);
                if (presenter != null) {
                    // One request fetches the live-program names for every listed channel; its
                    // result fills liveProgramMap in handleNewsLiveProgramList.
                    presenter.requestLiveProgram(params);
                }
            }

            viewBinding.rlChannelContainer.setVisibility(View.VISIBLE);

            // The strip is set up only once: click listener, snap helper and a horizontal
            // CenterLayoutManger. Later responses only replace its data.
            if (channelAdapter == null) {
                channelAdapter = new ChannelAdapter();

                channelAdapter.setOnItemClickListener((adapter, view, position) -> RftEerduosFragment.this.onChannelItemClick(adapter, view, position));

                snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(viewBinding.channelRecyclerview);

                viewBinding.channelRecyclerview.setLayoutManager(new CenterLayoutManger(context, RecyclerView.HORIZONTAL, false));

                viewBinding.channelRecyclerview.setAdapter(channelAdapter);
            }

            channelAdapter.setList(liveBeans);

            // Restores the channel saved in onPageSelected if it is still listed, moving the
            // carousel to its index; otherwise the first channel is selected.
            String lastRtfChannelId = new LocalDataManager(context).getLastRtfChannelId();

            if (!TextUtils.isEmpty(lastRtfChannelId) && channelIds.contains(lastRtfChannelId)) {
                channelAdapter.setSelectedChannelId(lastRtfChannelId);

                ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
                if (viewPager2 != null) {
                    viewPager2.setCurrentItem(channelIds.indexOf(lastRtfChannelId));
                }
            } else {
                channelAdapter.setSelectedChannelId(liveBeans.get(0).getId());
            }
            // Requests today's guide for whichever channel ended up selected.
            requestEpg(channelAdapter.getSelectedChannelId());
        } else {
            if (channelAdapter != null) {
                channelAdapter.setList(null);
            }
            viewBinding.rlChannelContainer.setVisibility(View.GONE);
            showEmptyIfNoData(getString(R.string.error_nodata));
        }
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse result) {
        // Merges the new entries into liveProgramMap, overwriting older entries for the same
        // channel id.
        List<NewsLiveProgramResponse> list = result.getList();
        if (list != null && !list.isEmpty()) {
            for (NewsLiveProgramResponse item : list) {
                liveProgramMap.put(item.getChannelId(), item);
            }
        }

        // channelAdapter is set up before this request is made, in handleLiveListResult, so the
        // lookup assumes it exists.
        NewsLiveProgramResponse response = liveProgramMap.get(channelAdapter.getSelectedChannelId());

        if (response != null) {
            // The featured list is requested only once the selected channel's id is known from
            // this response.
            channelId = response.getChannelId();
            //获取精品节目列表
            requestChoiceList();
        }

        if (response != null && !TextUtils.isEmpty(response.getLiveProgramName())) {
            viewBinding.tvCurrentProgramName.setText(response.getLiveProgramName());
        }
    }

    @Override
    public void handleEPGResult(EPGResult result) {
        // Clears first, so a response whose status is not 200 leaves the guide empty and schedules
        // nothing.
        epgList.clear();
        refreshLayout.finishRefresh();
        if (result.status == 200) {
            epgList.addAll(result.getList());

            RTFLiveBean rtfLiveBean = null;

            // The channel is the one at the carousel's current page, read from the strip adapter
            // at the same index, since both are filled from the same live list.
            ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
            if (viewPager2 != null) {
                int currentItem = viewPager2.getCurrentItem();
                rtfLiveBean = channelAdapter.getItem(currentItem);
            }

            // When there is no guide but the channel has recording enabled, 24 hourly "highlight"
            // slots are built for the response's date. For example, i = 9 gives a slot starting at
            // 09:00:00 and ending at 09:59:59, and its id is the start time in milliseconds as a
            // string.
            if ((epgList == null || epgList.isEmpty()) && rtfLiveBean != null && rtfLiveBean.isOpenRecord()) {

                epgList = new ArrayList<>();

                Calendar calendar = Calendar.getInstance();
                Date date = DateUtils2.parseDateTime(result.getDateTime(), "yyyy-MM-dd");
                calendar.setTime(date);
                for (int i = 0; i < 24; i++) {
                    calendar.set(Calendar.HOUR_OF_DAY, i);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    long startTime = calendar.getTimeInMillis();
                    EPGBean epgBean = new EPGBean();
                    epgBean.setId(String.valueOf(startTime));
                    epgBean.setTitle(context.getString(R.string.highlight));
                    epgBean.setChannelId(rtfLiveBean.getId());
                    epgBean.setStartTime(startTime);
                    epgBean.setIsBroadcastImg(rtfLiveBean.getIsBroadcastImg());

                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    long endTime = calendar.getTimeInMillis();
                    epgBean.setEndTime(endTime);
                    epgList.add(epgBean);
                }
            }
            // Finds the slot playing now, shows and plays it, and times the next change.
            scheduleEpgRefresh();
        }
    }

    @Override
    public void handleError(boolean fromCache, String process, int code, String msg) {

        // Every error ends the pull-to-refresh and shows the message only when all three lists are
        // empty.
        refreshLayout.finishRefresh();

        showEmptyIfNoData(msg);

        // The failing request is named by its logic class; a live-list failure also releases the
        // player, since there is no channel list to play from.
        boolean isLiveListError = RequestRTFLiveListLogic.class.getName().equalsIgnoreCase(process);

        if (isLiveListError) {
            if (player != null)
                player.release();
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * 轮播图
     */
    private void setupCarousel(List<RTFLiveBean> liveBeans) {
        // Each page inflates layout_item_rtf_cover, loads the channel cover with a placeholder,
        // and wires the share icon to that page's channel.
        viewBinding.carousel.setVisibility(View.VISIBLE);
        viewBinding.carousel.setMarginToParent(16.0F);
        viewBinding.carousel.setPages(new CarouselItemBinder<RTFLiveBean>() {


            @Override
            public int getLayoutId() {
                return R.layout.layout_item_rtf_cover;
            }

            @Override
            public void bindView(View view, RTFLiveBean item) {
                ImageView ivImg = view.findViewById(R.id.iv_img);
                ImageView ivShare = view.findViewById(R.id.iv_share);
                ImageLoaderManager.newBuilder(context)
                        .placeholder(R.drawable.vc_default_image_16_9)
                        .load(item.getCoverImg())
                        .into(ivImg);
                ivShare.setOnClickListener(v -> shareItem(item, v));
            }

            private void shareItem(RTFLiveBean item, View view) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(item);
                ShareHelper.getInstance().showShareWithOptions(getActivity(), shareInfo, false, true);
            }
        }, liveBeans);

        // Reaches the ViewPager2's internal RecyclerView, its first child, so page views can be
        // found by position for the video container.
        ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (viewPager2 != null) {
            View childAt = viewPager2.getChildAt(0);
            if (childAt instanceof RecyclerView) {
                carouselRecycler = ((RecyclerView) childAt);
            }
        }

        viewBinding.carousel.setOnPageChangeListener(new OnPageChangeListener() {

            private void smoothScrollTo(int position) {
                viewBinding.channelRecyclerview.smoothScrollToPosition(position);
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page resets the per-channel state, scrolls the strip after 500 ms,
                // stores the new channel as the last one, updates the name and featured list, and
                // rebuilds playback.
                selectedPageIndex = 1;
                currentProgramId = null;
                viewBinding.channelRecyclerview.postDelayed(() -> smoothScrollTo(position), 500);
                channelAdapter.setSelectedChannelId(liveBeans.get(position).getId());

                // Saved so the next live-list load in handleLiveListResult can restore this
                // channel.
                new LocalDataManager(context).saveLastRtfChannelId(channelAdapter.getSelectedChannelId());

                // If the live-program entry has not arrived yet, channelId and the featured list
                // keep the previous channel's values and the label falls back to the channel name.
                NewsLiveProgramResponse response = liveProgramMap.get(channelAdapter.getSelectedChannelId());

                if (response != null) {
                    channelId = response.getChannelId();
                    requestChoiceList();
                }

                if (response != null && !TextUtils.isEmpty(response.getLiveProgramName())) {
                    viewBinding.tvCurrentProgramName.setText(response.getLiveProgramName());
                } else {
                    viewBinding.tvCurrentProgramName.setText(liveBeans.get(position).getChannelName());
                }

                // Tear-down happens only when the inner RecyclerView was found. The old player is
                // released and containers in all attached pages are emptied before VideoManager's
                // media player is released and its listener told the media completed.
                if (carouselRecycler != null) {
                    int childCount = carouselRecycler.getChildCount();
                    if (player != null) {
                        player.release();
                        player = null;
                    }
                    for (int i = 0; i < childCount; i++) {
                        View view = carouselRecycler.getChildAt(i);
                        if (view != null) {
                            ViewGroup container = view.findViewById(R.id.video_player_container);
                            container.removeAllViews();
                        }
                    }
                    VideoManager.getInstance().releaseMediaPlayer();
                    if (VideoManager.getInstance().listener() != null) {
                        VideoManager.getInstance().listener().onCompletion();
                    }

                    // Autoplay starts only for channels with a stream URL; the guide is requested
                    // either way, and its current slot may then replace that stream.
                    if (!TextUtils.isEmpty(liveBeans.get(position).getUrl())) {
                        playVideoDelayed(carouselRecycler, position, null);
                    }
                    requestEpg(channelAdapter.getSelectedChannelId());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 请求精品列表(无分类版)
     */
    private void requestChoiceList() {
        ChoiceListParams params = new ChoiceListParams();
        // Always page 1: the featured row shows only the first page, and openFeaturedMore opens
        // the full list.
        params.setPageNum(1);
        params.setPageSize(pageSize);
        params.setType(rtfType);
        params.setChannelId(channelId);
        presenter.requestVodNoCategoryList(params);
    }

    /**
     * 获取直播列表
     */
    private void requestLiveList() {// 直播列表请求成功后再去请求精品列表 防止频道id为空
        if (presenter == null) {
            // The only place the presenter is created, which is why every load path starts with
            // this method.
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams liveListParams = new LiveListParams();
        liveListParams.setType(rtfType);
        presenter.requestLiveList(liveListParams);
    }

    /**
     * 设置播放器
     */
    private void setupPlayerInView(RecyclerView recyclerView, int position, EPGBean epgBean) {

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Returns with no player when the fragment has no context or the page view at this
        // position is not laid out.
        if (context == null || layoutManager == null) return;

        View carouselView = layoutManager.findViewByPosition(position);

        if (carouselView == null) return;

        ViewGroup container = carouselView.findViewById(R.id.video_player_container);

        // Releases any previous player so only one stays attached.
        if (player != null) {
            player.release();
        }
        player = new XYTVPlayer(context);
        // The tag lets onDestroy and onRefresh release the shared video only when it belongs to
        // this fragment.
        player.setPlayTag(getVideoPlayerTag());
        player.setNotify(rtfType == 2);
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                currentProgramId = null;
                if (player.isIfCurrentIsFullscreen()) {
                    player.onBackFullscreen();
                }
                //释放所有
                VideoManager.releaseVideo();
            }
        });
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startWindowFullscreen(context, false, true);
            }
        });
        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        player.setReleaseWhenLossAudio(true);
        //全屏动画
        player.setShowFullAnimation(false);
        //小屏时不触摸滑动
        player.setIsTouchWiget(false);
        player.setThumbPlay(true);
        player.getBackButton().setVisibility(View.INVISIBLE);
        container.addView(player);

        // Uses the strip adapter's item at the carousel position, relying on both lists coming
        // from the same live list in the same order.
        RTFLiveBean dataItemBean = channelAdapter.getItem(position);

        // Without a guide item the channel's live stream is played; with one, RtfPlayerHelper
        // plays that program.
        if (epgBean == null) {
            startPlayback(player, dataItemBean.getIsBroadcastImg(), dataItemBean.getCoverImg(), dataItemBean.getUrl());
        } else {
            RtfPlayerHelper.INSTANCE
                    .playProgram(rtfType, true, player, dataItemBean, epgBean, false);
        }
    }

    private void onProgramItemClick(BaseQuickAdapter adapter, View view, int position) {

        ProgramBean programBean = programAdapter.getItem(position);
        // 1 marks a program that is live now and opens the live detail route; any other value
        // opens the VOD detail route for rtfType.
        if (1 == programBean.getIsLiving()) {//直播
            Bundle b = new Bundle();
            b.putString("channelId", programBean.getChannelId());
            b.putString("roomId", programBean.getRoomId());
            b.putInt("chatRoomType", programBean.getChatRoomType());
            b.putInt("chatType", programBean.getChatType());
            b.putInt("RTFType", rtfType);
            NewsRouter.navigate("/rft/RftLiveDetailActivity", b);
        } else {// 点播
            Bundle b = new Bundle();
            b.putString("channelId", programBean.getChannelId());
            b.putString("programId", programBean.getId());
            b.putString("programCover", programBean.getCover());
            b.putInt("RTFType", rtfType);
            b.putString("programName", programBean.getProgramName());
            b.putString("share_url", programBean.getShareUrl());
            b.putString("roomId", programBean.getRoomId());
            b.putInt("chatRoomType", programBean.getChatRoomType());
            b.putInt("chatType", programBean.getChatType());
            NewsRouter.navigate(com.dravator.basic.dao.utils.SiteFeatureUtils.getVodDetailPath(rtfType), b);
        }

        // Posts a count event for the tapped program, with a different second argument for type 2
        // and for every other type.
        if (2 == rtfType) {
            EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 27, 0));
        } else {
            EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 26, 0));
        }
    }

    private void onChannelItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only moves the carousel; its page listener then syncs the strip, the name, the featured
        // list and playback.
        ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(position);
        }
    }

    /**
     * Opens the full featured list for channelId, the last channel whose live-program entry was
     * found.
     */
    private void openFeaturedMore(View view) {
        Bundle b = new Bundle();
        b.putInt("RTFType", rtfType);
        b.putString("title", getString(R.string.rft_choice_channel));
        b.putString("channelId", channelId);
        NewsRouter.navigate("/rft/RftVodMoreActivity", b);
    }

    /**
     * 设置播放器
     */
    private void startPlayback(XYTVPlayer player, int isBroadcastImg, String coverImg, String streamUrl) {
        // Type 2 is audio-only when the channel's isBroadcastImg is 0 and loads its cover with
        // Glide; other types always play video and use the other cover loader.
        if (rtfType == 2) {
            player.setAudio(isBroadcastImg == 0);
            player.loadCoverWithGlide(coverImg, R.drawable.vc_default_image_16_9);
        } else {
            player.setAudio(false);
            player.loadCoverWithImageLoaderType5(coverImg, R.drawable.vc_default_image_16_9);
        }
        player.setLive(true);
        player.setShowSmall(false);
        player.hideCoverControls();
        player.setPlayButtonPosition(1);
        // Lazy set-up stores the stream URL without starting it; playback begins with the
        // start-button click below.
        player.setUpLazy(streamUrl, false, null, null, "");
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.marqueeTitle();
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                currentProgramId = null;
                if (player.isIfCurrentIsFullscreen()) {
                    player.onBackFullscreen();
                }
                //释放所有
                VideoManager.releaseVideo();
            }
        });
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startWindowFullscreen(context, false, true);
            }
        });
        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        player.setReleaseWhenLossAudio(true);
        //全屏动画
        player.setShowFullAnimation(false);
        //小屏时不触摸滑动
        player.setIsTouchWiget(false);
        player.setThumbPlay(true);
        // Autostarts only while resumed, so a delayed set-up that lands after onPause does not
        // start playback in the background.
        if (isResumed()) {
            player.getStartButton().performClick();
        }
    }

    private void requestEpg(String channelId) {
        EPGParams epgParams = new EPGParams();
        epgParams.setChannelId(channelId);
        // The date is today's date on the device clock, formatted yyyy-MM-dd.
        String today = TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        epgParams.setDateTime(today);
        presenter.requestEPG(epgParams);
    }

    private void showEmptyIfNoData(String msg) {
        // The empty state shows only when the on-demand, channel and featured lists are all empty
        // or not yet created.
        if ((adapter == null || adapter.getItemCount() <= 0) && (channelAdapter == null || channelAdapter.getItemCount() <= 0)
                && (programAdapter == null || programAdapter.getItemCount() <= 0)) {
            emptyLoad.showNoDataWithImage(R.drawable.ic_no_data, msg);
        }
    }

    private void openChannelDetail() {
        // Ignores rapid repeat taps, then opens the detail of the strip's selected channel through
        // RFTFragment.skipChannelDetail.
        if (ClickUtils.isFastClick()) {
            return;
        }
        String selectedChannelId = channelAdapter.getSelectedChannelId();
        if (TextUtils.isEmpty(selectedChannelId)) return;
        for (RTFLiveBean liveBean : channelAdapter.getData()) {
            if (TextUtils.equals(liveBean.getId(), selectedChannelId)) {
                RFTFragment.skipChannelDetail(liveBean, rtfType);
                break;
            }
        }
    }

    private void scheduleEpgRefresh() {
        long now = System.currentTimeMillis();
        int currentIndex = -1;
        int nextIndex = -1;
        int i = 0;
        // Walks the guide in order and stops at the first slot that either starts in the future or
        // has not ended. For example, at 10:30 with hourly slots, the 10:00 slot becomes current
        // and the 11:00 slot is next, so the delay is 30 minutes.
        for (; i < epgList.size(); i++) {
            if (epgList.get(i).getStartTime() > now) {
                nextIndex = i;
                break;
            }
            if (epgList.get(i).getEndTime() >= now) {
                currentIndex = i;
                nextIndex = i + 1;
                break;
            }
        }

        // No slot is shown when now falls before the first start or after the last end; in the
        // second case nextIndex stays -1 and nothing is scheduled.
        if (currentIndex > -1) {
            showEpgProgram(epgList.get(currentIndex));
        }

        if (nextIndex < epgList.size() && nextIndex >= 0 && epgList.get(nextIndex) != null) {
            long delayTime = epgList.get(nextIndex).getStartTime() - now;
            // A next slot that has already started gives a delay of zero or less, so later slots
            // are searched for the first one still in the future.
            if (delayTime <= 0) {
                for (int j = nextIndex + 1; j < epgList.size(); j++) {
                    delayTime = epgList.get(j).getStartTime() - now;
                    if (delayTime > 0) {
                        scheduleEpgRefresh(delayTime);
                        break;
                    }
                }
            } else {
                scheduleEpgRefresh(delayTime);
            }
        }
    }

    private void scheduleEpgRefresh(long delayTime) {
        // Cancels the previous timer and task, so only one guide change is ever pending.
        if (epgTimer != null) {
            epgTimer.cancel();
            epgRefreshTask.cancel();
        }
        epgTimer = new Timer();
        epgRefreshTask = new TimerTask() {
            @Override
            public void run() {
                // Each firing calls refreshEpgProgram, which re-runs the schedule, so the chain
                // continues from one slot to the next through the day.
                activity.runOnUiThread(() -> {
                    refreshEpgProgram();
                });
            }
        };
        epgTimer.schedule(epgRefreshTask, delayTime);
    }

    private void reportPageExit() {
        if (channel != null) {
            // Reports the end of the stay on this channel; paired with reportPageEnter in
            // onResume.
            AnalyticsManager.getInstance().trackChannelStay(false, channel.getName());
        }
    }

    private void reportPageEnter() {
        if (channel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, channel.getName());
        }
    }

    private void refreshEpgProgram() {
        // Re-runs the scan against the current time, showing the slot that has just begun and
        // timing the next one.
        scheduleEpgRefresh();
    }

    private void onProgramGuidesClick(View view) {
        openChannelDetail();
    }

    public void showEpgProgram(EPGBean epgBean) {
        // Needs the strip adapter and the carousel pager; the channel at the carousel's current
        // page is the one whose program is shown.
        if (channelAdapter == null) return;
        ViewPager2 viewPager2 = viewBinding.carousel.findViewById(R.id.viewPager2_carousel);
        if (viewPager2 == null) return;
        int currentPosition = viewPager2.getCurrentItem();

        RTFLiveBean rtfLiveBean = channelAdapter.getItem(currentPosition);

        if (epgBean.isShield() ||
                rtfLiveBean.isOpenRecord()) {
            viewBinding.tvCurrentProgramName.setText(epgBean.getTitle());
        } else {
            viewBinding.tvCurrentProgramName.setText(epgBean.getTitle());
        }

        // An existing player is switched to this program through RtfPlayerHelper; otherwise a new
        // player is built in the current page after the usual 200 ms delay.
        if (player != null) {
            RtfPlayerHelper.INSTANCE
                    .playProgram(rtfType, true, player, rtfLiveBean, epgBean, false);
        } else {
            playVideoDelayed(carouselRecycler, currentPosition, epgBean);
        }
    }
}
