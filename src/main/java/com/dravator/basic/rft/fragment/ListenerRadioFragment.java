/*
 * Shows a radio-listening screen: a horizontal list of live channels, an audio player for the
 * selected channel, and a tabbed pager of per-channel pages. The list is requested through an
 * RtfListWrapper presenter on lazy resume and on pull-to-refresh, and the result comes back in
 * handleLiveListResult, which picks a channel and hands it to selectChannel. selectChannel is the
 * single point that keeps the adapter's selection, the pager adapter, the player and page
 * analytics in step. A ChangeProgramEvent from the EventBus switches playback to a program, and
 * onPause/onResume share the wasPlaying flag to pause when the app goes to the background and
 * resume on return.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.XYRadioPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.ChannelPagerAdapter;
import com.dravator.basic.rft.adapter.RftRadioChannelAdapter;
import com.dravator.basic.rft.databinding.FragmentRftListenerRadioBinding;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.base.ActivityTracker;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;
import app.analytics.AnalyticsManager;
import rtfplayer.RtfPlayerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 收听广播Fragment
 */
@Route(path = "/rft/rftListenerRadioFragment")
public class ListenerRadioFragment
        extends BaseRecyclerFragment<FragmentRftListenerRadioBinding>
        implements RtfListWrapper.View {
    /**
     * Created lazily in requestLiveList when still null; setPresenter can also assign it, and
     * onDestroy destroys and clears it.
     */
    private RtfListWrapper.Presenter presenter;
    /**
     * Read from the "type" argument in initData and then also filled by ARouter injection; it is
     * sent with the list request and also picks the page-type codes in reportPageInfo and the
     * cover handling in onResume.
     */
    @Autowired
    int type;
    /**
     * Injected by ARouter; when set, its id chooses which channel is preselected after the list
     * loads, and its name labels the channel-stay analytics.
     */
    @Autowired(name = "channel")
    public ChannelBean channel;

    private ChannelPagerAdapter pagerAdapter;
    /**
     * Obtained in onCreate; onPause asks it whether the app has gone to the background before
     * pausing the player.
     */
    private ActivityTracker connectionMonitor;
    /**
     * Set only by the delayed check in onPause and cleared in onResume once playback is resumed,
     * so a pause caused by leaving the app can be undone on return.
     */
    private boolean wasPlaying;

    protected String getTagName() {
        return getClass().getSimpleName();
    }

    /**
     * Tab titles come from the rtf_radio_channels string array by tab index, so the array needs at
     * least as many entries as the pager has pages.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        String[] programs = context.getResources().getStringArray(R.array.rtf_radio_channels);
        tab.setText(programs[position]);
    }

    private void onShareClick(View v) {
        // Shares whichever channel the adapter currently marks as selected.
        ShareInfo mShare = ShareInfo.getShareInfo(((RftRadioChannelAdapter) adapter).getSelectedChannel());
        ShareHelper.getInstance().showShareWithOptions(getActivity(), mShare, false, true);
    }

    /**
     * Rebuilds the player for one channel: resets it, lazily sets up the stream URL with the
     * channel name as title, and loads the cover image. Audio mode is on when the bean's
     * broadcast-image flag is 0.
     */
    private void setupPlayer(RTFLiveBean bean) {
        String videoUrl = bean.getUrl();
        XYRadioPlayer player = viewBinding.audioPlayer;
        player.setAudio(bean.getIsBroadcastImg() == 0);
        player.resetPlayer();
        player.setUpLazy(videoUrl, false, null, null, bean.getChannelName());
        player.loadCoverWithGlide(bean.getCoverImg(), R.drawable.vc_default_image_16_9);
        player.setLive(true);
        player.setThumbPlay(true);
        player.setShowSmall(false);

        player.hideCoverControls();
        player.setPlayButtonPosition(1);
        player.getBackButton().setVisibility(View.INVISIBLE);
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.marqueeTitle();

        // When a stream completes, leave fullscreen first if active, then release the shared video
        // manager.
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (player.isIfCurrentIsFullscreen()) {
                    player.onBackFullscreen();
                }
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
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);
        // Playback starts by simulating a start-button click only while the fragment is resumed,
        // so a list that loads while the screen is hidden does not start audio.
        if (isResumed()) {
            player.getStartButton().performClick();
        }

        // With an empty URL the player is still configured, so title and cover appear, but is then
        // released so nothing plays.
        if (TextUtils.isEmpty(videoUrl)) {
            player.release();
        }
    }

    private void showEmptyState(String message) {
        // The no-data view appears only when the list has no items; with channels loaded the
        // message is ignored, so callers can pass it unconditionally.
        if ((adapter == null || adapter.getItemCount() <= 0)) {
            emptyLoad.showNoDataWithImage(R.drawable.ic_no_data, message);
        }
    }

    /**
     * Stop and start are paired in onPause and onResume to measure how long the injected channel
     * is viewed; nothing is tracked when no channel was injected.
     */
    private void reportChannelStop() {
        if (channel != null) {
            AnalyticsManager.getInstance().trackChannelStay(false, channel.getName());
        }
    }

    private void reportChannelStart() {
        if (channel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, channel.getName());
        }
    }

    /**
     * Builds the page record from the program bean when isEPG is true and from the live channel
     * bean otherwise; if the chosen bean is null an empty PageInfoBean is still tracked. The
     * page-type code depends on whether type equals 2.
     */
    private void reportPageInfo(boolean isEPG, RTFLiveBean liveBean, EPGBean epgBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (isEPG) {
            if (epgBean != null) {
                pageInfoBean.setId(epgBean.getId());
                pageInfoBean.setTitle(epgBean.getTitle());
                pageInfoBean.setUrl(epgBean.getPlayBackUrl());
                pageInfoBean.setCreateTime(epgBean.getCreatetime());
                pageInfoBean.setPageType(type == 2 ? 27 : 26);
            }
        } else {
            if (liveBean != null) {
                pageInfoBean.setId(liveBean.getId());
                pageInfoBean.setTitle(liveBean.getChannelName());
                pageInfoBean.setUrl(liveBean.getUrl());
                pageInfoBean.setCreateTime(liveBean.getCreatetime());
                pageInfoBean.setPageType(type == 2 ? 23 : 22);
            }
        }
        StatisticsUtils.trackPageInfo(pageInfoBean);
    }

    /**
     * Returning true makes the base class register this fragment with the EventBus so onEvent
     * receives events; onDestroy unregisters it.
     */
    @Override
    public boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeProgramEvent event) {
        // 改变选中节目
        EPGBean epgBean = event.getEpgBean();
        // Program changes for any other channel are ignored, so a page that still belongs to a
        // previously selected channel cannot change what plays.
        RTFLiveBean liveBean = ((RftRadioChannelAdapter) adapter).getSelectedChannel();
        if (liveBean != null && TextUtils.equals(liveBean.getId(), event.getBelongToChannelId())) {
            boolean isLive = event.isLive();
            RTFLiveBean currentLiveBean = ((RftRadioChannelAdapter) adapter).getSelectedChannel();
            RtfPlayerHelper.INSTANCE.playProgram(type, isLive, viewBinding.audioPlayer, currentLiveBean, epgBean, true);
            reportPageInfo(true, currentLiveBean, epgBean);
        }
    }

    // 查询直播中的频道列表
    private void requestLiveList() {
        // Reuses one presenter across refreshes; requests are always made with the current type.
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams params = new LiveListParams();
        params.setType(type);
        presenter.requestLiveList(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        reportChannelStart();
        // wasPlaying is cleared only when playback actually resumes, so while the float window is
        // showing it stays set and a later resume tries again.
        if (wasPlaying) {  // 当切换程序时会暂停播放，在回到该界面时恢复播放
            // 悬浮球显示时 不进行播放操作
            if (!FloatWindowUtils.isShowing()) {
                wasPlaying = false;
                viewBinding.audioPlayer.onVideoResume();
            }
            // When type equals 2 the cover image is shown again whenever playback had been paused
            // by going to the background.
            if (type == 2) {
                viewBinding.audioPlayer.getmCoverImage().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        reportChannelStop();
        // The check is deferred by 600 ms so that the background state reported by the tracker has
        // time to update; a pause from a screen change inside the app leaves the player running.
        // Example: home pressed, isInBackground true after 600 ms, state 2 so wasPlaying becomes
        // true, then the player pauses.
        viewBinding.audioPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connectionMonitor.isInBackground()) {
                    if (viewBinding.audioPlayer.getCurrentState() == 2) {
                        wasPlaying = true;
                    }
                    viewBinding.audioPlayer.onVideoPause();
                }
            }
        }, 600);
    }

    @Override
    public boolean onBackPressed() {
        // A back press first goes to the video manager, which consumes it when it handles the
        // player; only otherwise does the base fragment handle it.
        if (VideoManager.handleBackPressed(context)) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Transparent 12-dimension gaps before the first, between and after the last channel item.
        return new ItemDividerDecoration.Builder(context).sizeResId(R.dimen.dimen12)
                .colorResId(R.color.trans)
                .showFirstDivider()
                .showLastDivider()
                .build();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Channels scroll horizontally in a single row.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    protected BaseQuickAdapter<RTFLiveBean, BaseViewHolder> getRecyclerAdapter() {
        return new RftRadioChannelAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // type is read directly from the arguments and then ARouter fills the autowired fields
        // from the same arguments.
        type = getArguments().getInt("type");
        emptyLoad.showLoading();
        ARouter.getInstance().inject(this);
    }


    /**
     * Marks the channel selected in the list, points every pager page at it and rebuilds them,
     * starts it in the player, and reports a live page view; every channel switch in this class
     * goes through here.
     */
    public void selectChannel(RTFLiveBean data) {
        ((RftRadioChannelAdapter) adapter).setSelectedChannel(data);

        pagerAdapter.setChannel(data);
        pagerAdapter.notifyDataSetChanged();

        setupPlayer(data);
        reportPageInfo(false, data, null);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        int themeColor = AppThemeInstance.getInstance().getThemeColorInt();

        // The pager adapter is built against this fragment and must exist before any list result
        // arrives, since selectChannel and onStart use it.
        pagerAdapter = new ChannelPagerAdapter(this);
        viewBinding.viewPager.setSaveEnabled(false);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side alive so switching tabs does not recreate them.
        viewBinding.viewPager.setOffscreenPageLimit(3);
        viewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the page at index 2 posts an RftStartTimeEvent so listeners on that
                // page can react.
                if (position == 2) {
                    RftStartTimeEvent event = new RftStartTimeEvent(true);
                    EventBus.getDefault().post(event);
                }
            }
        });

        viewBinding.tlTabs.setTabTextColors(ContextCompat.getColor(context, R.color.black), themeColor);
        viewBinding.tlTabs.setSelectedTabIndicatorColor(themeColor);
        // Tabs follow the pager and take titles from setTabTitle by position.
        new TabLayoutMediator(viewBinding.tlTabs, viewBinding.viewPager, this::setTabTitle).attach();

        // 查看所有
        viewBinding.ivAllChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps are ignored so the dialog is not opened twice.
                if (ClickUtils.isFastClick()) return;

                int[] location = new int[2];
                viewBinding.llChannelContainer.getLocationOnScreen(location);
                // The dialog is offset to the channel container's top minus the status bar height.
                // Example: container top at 300 px on screen with a 60 px status bar gives 240.
                AllChannelDialogFragment fragment = AllChannelDialogFragment.newInstance(
                        location[1] - StatusBarUtils.getStatusBarHeight(context),
                        ((RftRadioChannelAdapter) adapter).getSelectedChannel(),
                        (ArrayList<RTFLiveBean>) adapter.getData());
                fragment.setOnChannelSelectListener(o -> {
                    // Channels whose linkType is 1 open their other URL in the web page route
                    // instead of becoming the selection; others scroll the list to the item and
                    // select it.
                    if (o.getLinkType() == 1) {
                        ARouter.getInstance().build("/main/url")
                                .withParcelable("web_bean", new WebBean(4, o.getTitle(),
                                        o.getOtherUrl())).withBoolean("getHtmlTitle", true).navigation();
                    } else {
                        recyclerView.scrollToPosition(adapter.getItemPosition(o));
                        selectChannel(o);
                    }
                });
                fragment.show(getChildFragmentManager(), getClass().getSimpleName());
            }
        });

        // 分享
        viewBinding.ivShare.setOnClickListener(v -> onShareClick(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker must be set here, before onPause can run its delayed background check.
        connectionMonitor = ActivityTracker.getInstance();
    }

    @Override
    public void handleLiveListResult(LiveListResult response) {
        // Ends the refresh animation and clears the loading view before the result is applied.
        refreshLayout.finishRefresh();
        emptyLoad.restore();
        List<RTFLiveBean> data = response.getList();
        if (data != null && !data.isEmpty()) {
            ((RftRadioChannelAdapter) adapter).setList(data);
            // 如果有电台列表，默认选中第一个电台，没有则不选中
            RTFLiveBean selectBean = data.get(0);
            // Falls back to the first channel when no channel was injected or no id matches. The
            // loop has no break, so with duplicate ids the last match wins. Example: injected id
            // "b" with [a, b, c] selects b; id "x" selects a.
            if (channel != null) {
                String id = channel.getId();
                for (RTFLiveBean liveBean : data) {
                    if (TextUtils.equals(liveBean.getId(), id)) {
                        selectBean = liveBean;
                    }
                }
            }
            selectChannel(selectBean);
        } else {
            ((RftRadioChannelAdapter) adapter).setList(null);
        }

        // Shows the no-live-data message only if the list ended up empty.
        showEmptyState(getString(R.string.error_no_live_data));
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult response) {}

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestLiveList();
    }

    @Override
    public void onStart() {
        super.onStart();

       // Rebinds the visible pager page each time the fragment becomes visible again; skipped
       // before initWidget has created the adapter.
       if (pagerAdapter != null) {
            pagerAdapter.notifyItemChanged(viewBinding.viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The first list request is made on lazy resume rather than at creation, so it waits until
        // the fragment is actually shown.
        requestLiveList();
    }

    @Override
    public void handleError(boolean netError, String api, int errorCode, String errorDesc) {
        refreshLayout.finishRefresh();
        // The error text is used only when the list is empty, so a failed refresh keeps channels
        // already shown.
        showEmptyState(errorDesc);

        // Only a failure of the live-list request stops playback; errors from other APIs leave the
        // player running.
        if (RequestRTFLiveListLogic.class.getName().equalsIgnoreCase(api)) { // 直播列表异常
            if (viewBinding.audioPlayer != null) {
                viewBinding.audioPlayer.release();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the player is released so a late ChangeProgramEvent cannot reach a
        // released player.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        XYRadioPlayer player = viewBinding.audioPlayer;
        player.releasePlayer();
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        RftRadioChannelAdapter channelAdapter = (RftRadioChannelAdapter) adapter;
        RTFLiveBean rtfBaseBean = channelAdapter.getItem(position);
        // Tapping the channel that is already selected does nothing, which avoids restarting its
        // stream.
        if (!TextUtils.equals(rtfBaseBean.getId(), channelAdapter.getSelectedChannel().getId())) {
            // Channels whose linkType is 1 open their other URL in the web page route instead of
            // becoming the selection.
            if (rtfBaseBean.getLinkType() == 1) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4,
                                rtfBaseBean.getTitle(), rtfBaseBean.getOtherUrl()))
                        .withBoolean("getHtmlTitle", true).navigation();
            } else {
                selectChannel(rtfBaseBean);
            }
        }
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        // Allows the presenter to be supplied from outside instead of being created in
        // requestLiveList.
        this.presenter = presenter;
    }

    @Override
    public void handleEPGResult(EPGResult response) {
      // These result types are not handled by this screen and fall through to the interface's
      // default handling.
      RtfListWrapper.View.super.handleEPGResult(response);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
      RtfListWrapper.View.super.handleNewsLiveProgramList(response);
    }

    @Override
    public void handleVodClassificationResult(VodProgramBaseResult response) {
      RtfListWrapper.View.super.handleVodClassificationResult(response);
    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult response) {
      RtfListWrapper.View.super.handleVodIsClassification(response);
    }

    @Override
    public void handleVodProgramList(VodProgramListResult response) {
      RtfListWrapper.View.super.handleVodProgramList(response);
    }

}
