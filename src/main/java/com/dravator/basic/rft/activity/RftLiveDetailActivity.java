/*
 * Runs a broadcast channel's playback screen: a video player above a pager with schedule,
 * on-demand and, outside store builds, chat-room tabs, plus a popup list of channel activities.
 * initView2 reads the intent, builds the views at once when a channel bean was passed, and
 * otherwise waits for handleRTFLiveInfo to build them; it then asks for activities and starts the
 * chat login. Presenter callbacks, EventBus events and chat messages from the superclass feed
 * results back into the player, the activity list and the shared startTimeEvent. The shared
 * VideoManager's play tag is compared with getTagName so that pause, resume and release act only
 * while this screen owns the player.
 */
package com.dravator.basic.rft.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.TypefaceTransitionPagerTitleView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.adapter.ActivityAdapter;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.gift.fragment.LivePresentActivity;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.PermissionHelper;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.rtf.GetRftImAddrLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RftChatRefreshEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.events.RtfFinishVodNettyEvent;
import com.dravator.basic.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.RtfUpdateActivityEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.RTFLiveInfoParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.dravator.basic.dao.utils.DeviceIdUtils;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.utils.SecretUtil;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RftVodListFragment;
import com.dravator.luck.picture.lib.tools.ScreenUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rtfplayer.RtfPlayerHelper;

/**
 * 广电直播 广电点播 视频播放页
 */
@Route(path = "/rft/RftLiveDetailActivity")
public class RftLiveDetailActivity extends LivePresentActivity implements ProgramVodDetailWrapper.View {

    @BindView(R.id.videoPlayer)
    XYVideoPlayer videoPlayer;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.tv_activity)
    TextView tv_activity;

    // 直播
    private List<String> titles = new ArrayList<>();
    /**
     * Parallel lists: the title at index i labels the fragment at index i, so initTabs must add to
     * both in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until the first initTabs run; handleRTFLiveInfo uses that null to tell whether
     * the views still need building.
     */
    private MainPagerAdapter pagerAdapter;
    private String channelId;
    private String programId;
    /**
     * Read from the RTFType extra with a default of 1; 2 switches the player to audio mode, and 1
     * enables the small-window button.
     */
    private int rtfType;
    private RTFLiveBean rtfLiveBean;
    /**
     * Starts true and changes only when a ChangeProgramEvent arrives from the schedule tab.
     */
    private boolean live = true;
    /**
     * Set once and never cleared here, so video points are awarded at most once per activity
     * instance.
     */
    private boolean prepared;
    private EPGBean epgBean;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    private ProgramVodDetailWrapper.Presenter vodDetailPresenter;

    private LRecyclerView activityList;

    /**
     * Rebuilt by setupActivityPopup on each activity refresh while it isn't showing;
     * showActivityPopup sets its height just before display.
     */
    private PopupWindow popupWindow;
    private TextView cancelView;
    private ActivityAdapter activityAdapter;
    /**
     * Kept so onDestroy can close the same statistics page that updatePageInfo last opened.
     */
    private PageInfoBean pageInfo;
    /**
     * Captured in onPause so onResume only restarts playback that was running when the screen
     * left.
     */
    private boolean wasPlaying = false;
    /**
     * One instance is reused, so every later post, including the one on page change, carries the
     * flag from the latest setStartTime call.
     */
    private RftStartTimeEvent startTimeEvent;


    /**
     * Picks the schedule entry or the channel as the source and returns an empty PageInfoBean when
     * that source is null. Type by case: launched from the schedule with rtfType 2 gives 27,
     * otherwise 26; live with rtfType 2 gives 23, otherwise 22.
     */
    private PageInfoBean buildPageInfo(boolean isLaunchedFromEpg) {
        PageInfoBean info = new PageInfoBean();
        pageInfo = info;
        if (isLaunchedFromEpg) {
            if (epgBean != null) {
                info.setId(epgBean.getId());
                pageInfo.setTitle(epgBean.getTitle());
                pageInfo.setUrl(epgBean.getPlayBackUrl());
                pageInfo.setCreateTime(epgBean.getCreatetime());
                pageInfo.setType(rtfType == 2 ? 27 : 26);
            }
        } else {
            if (rtfLiveBean != null) {
                info.setId(rtfLiveBean.getId());
                pageInfo.setTitle(rtfLiveBean.getChannelName());
                pageInfo.setUrl(rtfLiveBean.getUrl());
                pageInfo.setCreateTime(rtfLiveBean.getCreatetime());
                pageInfo.setType(rtfType == 2 ? 23 : 22);
            }
        }
        return pageInfo;
    }

    /**
     * Logged-in users send type "1"; guests send "0" and add the device id as myUserId. The result
     * comes back through handleGetUserSig, or through handleError when it fails.
     */
    private void requestUserSig() {
        LiveUserSignParams params = new LiveUserSignParams();
        params.setType(UserInfoManager.getInstance().isLoggedIn() ? "1" : "0");
        params.setHeadImg(UserInfoManager.getInstance().getUserInfo().getHeadimg());
        // The channel type sent is maxRetryCount, which initView2 reads from the chatType extra.
        params.setChannelType(maxRetryCount);
        params.setUserName(UserInfoManager.getInstance().getUserInfo().getUsername());
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            params.setMyUserId(DeviceIdUtils.getDeviceId());
        }
        vodDetailPresenter.getUserSig(params);
    }

    /**
     * This runs on every activity refresh and builds a new popup each time, unless one is showing.
     * The adapter is created once and kept, so its items survive rebuilds. The popup is focusable,
     * and outside touches do not dismiss it.
     */
    private void setupActivityPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View popupView = LayoutInflater.from(context)
                .inflate(R.layout.pop_activity_chart, null, false);
        activityList = popupView.findViewById(R.id.irc_activity);
        cancelView = popupView.findViewById(R.id.tv_chart_cancel);
        cancelView.setOnClickListener(v -> dismissPopup(v));
        activityList.setLayoutManager(new LinearLayoutManager(context));
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter<>(context);
        }
        activityAdapter.setActivityType(2);
        LRecyclerViewAdapter wrapperAdapter =
                new LRecyclerViewAdapter(
                        activityAdapter);
        activityList.setAdapter(wrapperAdapter);
        activityList.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        activityList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityList.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        activityList.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        // Refresh and paging are off because requestActivities always asks for a single first page
        // of up to 60 items.
        activityList.setLoadMoreEnabled(false);
        activityList.setPullRefreshEnabled(false);
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.dialog_style);
        // Undoes the 0.5 dimming that showActivityPopup applies, whether the popup closes by the
        // cancel text or by an item click.
        popupWindow.setOnDismissListener(() -> restoreWindowAlpha());
        // Set on every rebuild, because the popup is recreated around the same adapter.
        activityAdapter.setItemClickListener((pos, item, v) -> onActivityItemClick(pos, item, v));
    }

    /**
     * Runs from initView2, on RtfUpdateActivityEvent, on each chat message and on notices that
     * carry an activity type.
     */
    private void requestActivities() {
        if (vodDetailPresenter == null) {
            return;
        }
        // The popup and its adapter are built before the request, so handleActivityResult always
        // finds an adapter to fill.
        setupActivityPopup();
        RftActivityParams activityParams = new RftActivityParams();
        // After initView2 replaces a missing intent bean with an empty one, rtfLiveBean is
        // non-null here, though its id may be empty.
        activityParams.setChannelId(rtfLiveBean.getId());
        activityParams.setPageNum(1);
        activityParams.setCurrentTimeMillis(System.currentTimeMillis());
        activityParams.setPageSize(60);
        vodDetailPresenter.requestActivityResult(activityParams);
    }

    /**
     * Decides how chat starts from roomId, retryCount and maxRetryCount, which initView2 reads
     * from the roomId, chatRoomType and chatType extras. Only when roomId is set, retryCount is 1
     * and maxRetryCount is 1 or 3 does it ask for a user signature; every other case posts the
     * event with startTime set to true.
     */
    private void startChatLogin() {
        startTimeEvent = new RftStartTimeEvent(false);
        connectOnResume = true;
        // With no room id there is nothing to join, so the event is posted once with startTime
        // true and the method stops.
        if (TextUtils.isEmpty(roomId)) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
            return;
        }
        // Posted with startTime still false before the branch below; the fallback paths then post
        // the same instance again with true.
        EventBus.getDefault().post(startTimeEvent);
        if (retryCount == 1) {
            if (maxRetryCount == 3) {
                requestUserSig();
            } else if (maxRetryCount == 1) {
                requestUserSig();
            } else {
                startTimeEvent.setStartTime(true);
                EventBus.getDefault().post(startTimeEvent);
            }
        } else {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        }

    }

    /**
     * 初始化 tab
     */
    private void initTabs() {
        // Schedule and on-demand tabs come first and always exist, so the optional chat tab can
        // only be the third page.
        titles.add("节目单");
        titles.add("点播");
        fragments.add(EPGFragment.newInstance(rtfLiveBean.isOpenRecord(), rtfLiveBean.getId(), rtfLiveBean.getIsBroadcastImg()));
        fragments.add(RftVodListFragment.newInstance(rtfLiveBean.getId(), rtfType));

        // 聊天室 tab 只在非应用商店版本中显示
        if (!AppThemeInstance.getInstance().isAndroidStoreMarket(activity)) {
            // The chat fragment is resolved through the router by path and receives the channel,
            // program, type and bean in its arguments.
            titles.add("聊天室");
            fragments.add(createChatFragment());
        }

        // Created once; a second call would only re-set the same adapter on the pager.
        if (pagerAdapter == null) {
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reposts the shared event on every tab change, so a newly shown fragment receives
                // the current start-time flag.
                EventBus.getDefault().post(startTimeEvent);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        initMagicIndicator();
    }


    /**
     * Builds the title strip from titles, so it has to run after initTabs has filled that list.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                // The count equals the number of tabs built, two or three.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                indicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TypefaceTransitionPagerTitleView titleView = new TypefaceTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(RftLiveDetailActivity.this.context, R.color.theme_black));
                titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColorRes());
                titleView.setTextSize(16);
                titleView.setPadding(DensityUtils2.dp2px(30), 0, DensityUtils2.dp2px(30), 0);
                titleView.setText(titles.get(index));
                // A tap on a title only moves the pager; the indicator follows through the binding
                // made below.
                titleView.setOnClickListener(v -> selectTab(index, v));
                return titleView;
            }

            private void selectTab(int position, View v) {
                viewPager.setCurrentItem(position);
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps indicator position and selection in step with pager swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * The keys here are the ones the chat fragment reads; renaming one on either side breaks the
     * handoff.
     */
    private Fragment createChatFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("programId", programId);
        bundle.putInt("RTFType", rtfType);
        bundle.putParcelable("rtfLiveBean", rtfLiveBean);
        return NewsRouter.navigateForFragment("/rft/RftChatFragment", bundle);
    }

    /**
     * Configures the shared player from rtfLiveBean and starts it when autoPlay is true. The
     * callbacks added here exit fullscreen and release the player when playback completes, and
     * award video points on the first prepare.
     */
    private void initVideoPlayer(boolean autoPlay) {
        // rtfType 2 is audio mode when getIsBroadcastImg() is 0 and never offers the fullscreen
        // button.
        if (rtfType == 2) {
            videoPlayer.setAudio(rtfLiveBean.getIsBroadcastImg() == 0);
            videoPlayer.hideFullscreenButton();
            videoPlayer.loadCoverWithGlide(rtfLiveBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        } else {
            videoPlayer.loadCoverWithGlide(rtfLiveBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        }
        videoPlayer.setLive(live);
        videoPlayer.setThumbPlay(true);
        // The small-window button appears only for rtfType 1.
        videoPlayer.setShowSmall(rtfType == 1);
        videoPlayer.hideCoverControls();
        videoPlayer.setPlayButtonPosition(1);
        // The player is set up lazily with the live URL; nothing loads until startPlayLogic or a
        // tap.
        videoPlayer.setUpLazy(rtfLiveBean.getUrl(), false, null, null,
                rtfLiveBean.getChannelName());
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.marqueeTitle();
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Leaves fullscreen before releasing, so the player isn't released while the
                // fullscreen window is still up.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                VideoManager.releaseVideo();

            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                // The prepared flag stops points being added again for later prepares, such as
                // after switching programs.
                if (!prepared) {
                    prepared = true;
                    IntegralUtils.addVideoIntegral(RftLiveDetailActivity.this, channelId);
                }
            }

        });
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);

        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        videoPlayer.setPlayTag(getTagName());
        // initViews passes true, so playback starts as soon as the views are built.
        if (autoPlay) {
            // 恢复该频道之前的播放进度
            if (!TextUtils.isEmpty(CoreApplication.instance().getContentId()) && CoreApplication.instance().getContentId().equals(channelId)) {
                // The saved position is reused only when the application's stored content id
                // equals this channel; for any other channel, playback starts from the beginning.
                long currentPosition = CoreApplication.instance().getCurrentPosition();
                videoPlayer.setSeekOnStart(currentPosition);
            }
            videoPlayer.startPlayLogic();
        }
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without overlay permission the tap does nothing and the screen stays open.
                if (PermissionHelper.checkFloatPermission(videoPlayer.getContext())) {
                    VideoManager.releaseVideo();
                    CoreApplication.instance().setRtfLiveBean(rtfLiveBean);
                    // The floating player is built on the application context because this
                    // activity finishes right after it is shown.
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContextUtils.getApp());
                    floatPlayerView.playMedia(rtfLiveBean.getUrl(), channelId, 1001, rtfLiveBean.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition(), true);

                    // Window is 224 by 126 dp (16:9), with X set so its right edge meets the
                    // screen edge; Y is screen height minus 226 dp, leaving 100 dp (226 minus 126)
                    // below it.
                    FloatWindowUtils
                            .with(AppContextUtils.getApp())
                            .setView(floatPlayerView)
                            .setWidth(DensityUtils2.dp2px(224))
                            .setHeight(DensityUtils2.dp2px(126))
                            .setX(DensityUtils2.getScreenWidth(AppContextUtils.getApp()) - DensityUtils2.dp2px(224))
                            .setY(DensityUtils2.getScreenHeight(AppContextUtils.getApp()) - DensityUtils2.dp2px(226))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    FloatWindowUtils.get().show();

                    // The activity closes after handing playback to the floating window; initView2
                    // destroys that window again the next time this screen opens.
                    RftLiveDetailActivity.this.finish();
                }

            }
        });
    }


    /**
     * Builds every view that depends on rtfLiveBean, so it runs only once a bean exists, from
     * initView2 or handleRTFLiveInfo.
     */
    private void initViews() {
        // Player and cover are both sized to 16:9 from the screen width, so the cover fits exactly
        // over the video area.
        ImageSizeHelper.getInstance().setVideoPlayerRatioSize(context, videoPlayer, 1, "16:9", 0.0F);
        ImageSizeHelper.getInstance().applyRatioSize(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);
        // Shows loading until initVideoPlayer hides the empty layout.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rtfLiveBean != null) {
                    final ShareInfo shareInfo = ShareInfo.getShareInfo(rtfLiveBean);
                    ShareHelper.getInstance().showShareWithOptions(activity, shareInfo, false, true);
                }
            }
        });
        // Tabs come before the player, and pagerAdapter becomes non-null here, which is what
        // handleRTFLiveInfo tests later.
        initTabs();
        initVideoPlayer(true);

        // Opens live-page statistics after the player is set up; onEvent reopens them for a
        // schedule entry.
        updatePageInfo(false);
    }

    private void dismissPopup(View v) {
        popupWindow.dismiss();
    }

    /**
     * Resets the window alpha to fully opaque on dismissal.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Only RftActivityListResult items react. If the platform navigator reports no handling for
     * the URL, the vote-detail route opens with the item's id and type, and the popup closes; when
     * it reports handling, the popup stays open.
     */
    private void onActivityItemClick(int pos, Object item, View v) {
        if (item instanceof RftActivityListResult) {
            RftActivityListResult activityListResult = (RftActivityListResult) item;
            String url = activityListResult.getActivityUrl();

            // 1. 先通用跳转
            boolean toFinish = PlatformNavigator.navigate(context, url);
            if (!toFinish) {
                ARouter.getInstance()
                        .build("/news/voteDetail")
                        .withString("contentId", activityListResult.getActivityId())
                        .withInt("contentType", activityListResult.getActivityType())
                        .navigation();
                popupWindow.dismiss();
            }
        }


    }


    /**
     * Dims the window to half opacity and shows the popup at the bottom. From 1 to 3 items the
     * height is a third of the screen; 0 or more than 3 items give half. On a 1920 px screen, 2
     * items give 640 px and 5 give 960.
     */
    private void showActivityPopup(int size) {
        //改变背景透明度
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        int popupHeight = 0;
        // An empty list gets the taller half-height popup, not the third.
        if (size <= 3 && size != 0) {
            popupHeight = ScreenUtils.getScreenHeight(context) / 3;
        } else {
            popupHeight = ScreenUtils.getScreenHeight(context) / 2;
        }
        popupWindow.setHeight(popupHeight);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds page info and reports it as a page start; onDestroy later ends the stored pageInfo.
     */
    private void updatePageInfo(boolean isLaunchedFromEpg) {
        StatisticsUtils.onPageStart(buildPageInfo(isLaunchedFromEpg));
    }


    /**
     * Entry point: creates the presenter, clears any floating player, and reads channel, type,
     * program, chat settings and bean from the intent. The presenter must exist first because
     * requestActivities returns early without it and the live-info request needs it.
     */
    @Override
    protected void initView2() {
        if (vodDetailPresenter == null) {
            vodDetailPresenter = new ProgramVodDetailPresenter(context, this);
        }
        // 关闭已存在的悬浮播放窗
        if (FloatWindowUtils.hasFloatWindow()) {
            // Keeps a floating player from running alongside the full-screen one.
            FloatWindowUtils.destroy();
        }
        // channelId from the extra is replaced below when the bean carries a non-empty id.
        channelId = getIntent().getStringExtra("channelId");
        rtfType = getIntent().getIntExtra("RTFType", 1);
        programId = getIntent().getStringExtra("programId");
        maxRetryCount = getIntent().getIntExtra("chatType", 1);
        retryCount = getIntent().getIntExtra("chatRoomType", 1);
        roomId = getIntent().getStringExtra("roomId");
        rtfLiveBean = getIntent().getParcelableExtra("RTFLiveBean");
        // Without a bean, an empty one prevents later null access, and building waits for
        // handleRTFLiveInfo.
        if (rtfLiveBean == null) {
            rtfLiveBean = new RTFLiveBean();
        } else {
            if (!TextUtils.isEmpty(rtfLiveBean.getId())) {
                channelId = rtfLiveBean.getId();
            }
            // With a bean from the intent the views are built at once; the live-info reply below
            // then only refreshes the fields.
            initViews();
        }
        // With an empty channelId no live info is requested, so a screen opened without a bean
        // never builds its views.
        if (!TextUtils.isEmpty(channelId)) {
            RTFLiveInfoParams liveInfoParams = new RTFLiveInfoParams();
            liveInfoParams.setChannelId(channelId);
            vodDetailPresenter.requestRTFLiveInfo(liveInfoParams);
        }
        // Copies the chat settings read above onto the bean so later consumers of rtfLiveBean see
        // them.
        rtfLiveBean.setChatType(maxRetryCount);
        rtfLiveBean.setChatRoomType(retryCount);
        rtfLiveBean.setRoomId(roomId);
        // Activities and chat start after the chat fields are copied onto the bean, and they read
        // the intent values until handleRTFLiveInfo replaces them.
        requestActivities();
        startChatLogin();
    }


    /**
     * Adds the keep-screen-on flag to this window while supplying the layout id.
     */
    @Override
    protected int getLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_rft_live_detail;
    }

    /**
     * Acts as this screen's play tag; lifecycle methods compare it with the shared VideoManager
     * tag before pausing, resuming or releasing.
     */
    protected String getTagName() {
        return this.getClass().getSimpleName();
    }

    @OnClick({R.id.tv_activity})
    public void onViewClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_activity) {
            // Popup height is chosen from the adapter's current item count.
            showActivityPopup(activityAdapter.getItemCount());
        }
    }


    /**
     * A null result changes nothing. A non-empty list fills the adapter and shows the activity
     * entry, and an empty or missing list hides it, so the popup can only be opened while there
     * are items.
     */
    @Override
    public void handleActivityResult(RftBaseActivityResult result) {
        if (result != null) {
            if (result.getList() != null && result.getList().size() > 0) {
                activityAdapter.updateItems(true, result.getList());
                tv_activity.setVisibility(View.VISIBLE);
            } else {
                tv_activity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleVodProgramList(ProgramListResult result) {

    }

    /**
     * Only failures of the user-signature and IM-address logic react, matched case-insensitively
     * by class name; both post startTime true and other failures are ignored.
     */
    @Override
    public void handleError(boolean logicRequestType, String logicId, int errorCode, String msg) {
        if (logicId.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        } else if (logicId.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);

        }
    }

    /**
     * A null bean is ignored. Otherwise user id, token and app id are stored for the superclass,
     * and maxRetryCount chooses the next step: 1 also stores accid as showGiftPanelFlag, 3 turns
     * the URL into a socket address, and any other value stores the credentials only.
     */
    @Override
    public void handleGetUserSig(NewsLiveUserSigBean bean) {
        if (bean != null) {
            userId = bean.getData().getUserId();
            token = bean.getData().getToken();
            appId = bean.getData().getAccid();
            // Compared with maxRetryCount as set by initView2 or as refreshed by
            // handleRTFLiveInfo.
            if (maxRetryCount == 1) {
                showGiftPanelFlag = bean.getData().getAccid();
            } else if (maxRetryCount == 3) {
                String url = bean.getData().getUrl();
                if (TextUtils.isEmpty(url)) {
                    startTimeEvent.setStartTime(true);
                    EventBus.getDefault().post(startTimeEvent);
                    return;
                }
                // The URL is decrypted with the device id, so the value only makes sense for the
                // device that requested it.
                String ip = SecretUtil.decryptText(DeviceIdUtils.getDeviceId(), url, SecretUtil.DEFAULT_KEY_TYPE, "string");
                //分割字符串
                String[] split = ip.split(":");
                // Exactly one colon is needed: a value with a single colon and 8080 after it gives
                // a port of 8080, while a value without a colon or with several falls back to
                // startTime true.
                if (split.length == 2) {
                    // host:port 形式的 socket 地址
                    socketHost = split[0];
                    try {
                        // A non-numeric port throws here, so the socket is not started and the
                        // fallback event is posted.
                        socketPort = Integer.parseInt(split[1]);
                        connectEnabled = true;
                        startSocketService();
                    } catch (Exception e) {
                        startTimeEvent.setStartTime(true);
                        EventBus.getDefault().post(startTimeEvent);
                    }
                } else {
                    startTimeEvent.setStartTime(true);
                    EventBus.getDefault().post(startTimeEvent);
                }


            }

        }
    }

    /**
     * requestFromOut must be read before rtfLiveBean is replaced. It is true when initViews has not
     * yet been run from the intent.
     */
    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult liveInfoResult) {
        boolean requestFromOut = pagerAdapter == null;
        // The new bean holds only the fields copied below, so values that came only in the intent
        // bean are not carried over.
        rtfLiveBean = new RTFLiveBean();
        rtfLiveBean.setUrl(liveInfoResult.getUrl());
        rtfLiveBean.setShareUrl(liveInfoResult.getShareUrl());
        rtfLiveBean.setId(liveInfoResult.getId());
        rtfLiveBean.setCoverImg(liveInfoResult.getCoverImg());
        rtfLiveBean.setChannelName(liveInfoResult.getChannelName());
        rtfLiveBean.setType(liveInfoResult.getType());
        rtfLiveBean.setRecordSwitch(liveInfoResult.getRecordSwitch());
        rtfLiveBean.setIsBroadcastImg(liveInfoResult.getIsBroadcastImg());
        // Server chat settings replace the values read from the intent, and later startChatLogin
        // or login handling uses them.
        roomId = liveInfoResult.getRoomId();
        retryCount = liveInfoResult.getChatRoomType();
        maxRetryCount = liveInfoResult.getChatType();
        rtfLiveBean.setChatType(maxRetryCount);
        rtfLiveBean.setChatRoomType(retryCount);
        rtfLiveBean.setRoomId(roomId);
        // When the views already exist they are not rebuilt; the player keeps its earlier setup,
        // and only rtfLiveBean and the chat fields change for later readers such as sharing and
        // requestActivities.
        if (requestFromOut) {
            initViews();
        }

        // The type reported here is 22 for rtfType 1 and 23 for any other value.
        NewsPropertiesUtils.onNewsClick(
                new NewsItemBean(channelId, rtfType == 1 ? 22 : 23));
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {

    }

    @Override
    public void onBackPressed() {
        // VideoManager gets the first chance at back, for example to leave fullscreen; only when
        // it does not handle the press does the activity close.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the shared player only when its tag still belongs to this screen, so a player
        // taken over elsewhere is left running.
        if (VideoManager.getInstance().getPlayTag().equals(getTagName())) {
            VideoManager.releaseVideo();
        }
        EventBus.getDefault().unregister(this);
        // pageInfo is null only if buildPageInfo never ran, that is, the views were never built.
        if (pageInfo != null) {
            StatisticsUtils.onPageEnd(pageInfo, 1d, enterTime);
        }
    }

    /**
     * A schedule or replay selection arrives here: the entry and live flag are stored, statistics
     * restart for the entry, and playback switches through the helper using the current bean and
     * type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeProgramEvent event) {
        epgBean = event.getEpgBean();
        live = event.isLive();
        //统计
        updatePageInfo(true);
        RtfPlayerHelper.INSTANCE.playProgram(rtfType, live, videoPlayer, rtfLiveBean, epgBean);
    }


    @Override
    protected String getStatusBarColorHex() {
        return "#000000";
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager videoManager = VideoManager.getInstance();
        // The flag is read from the shared player even when another screen owns it; the tag check
        // below keeps that screen's video from being paused here.
        wasPlaying = videoManager.isPlaying();
        if (wasPlaying && videoManager.getPlayTag().equals(getTagName())) {
            VideoManager.pauseVideo();
        }
    }

    /**
     * Resumes only what onPause saw playing, and only while this screen still owns the player.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (wasPlaying && VideoManager.getInstance().getPlayTag().equals(getTagName())) {
            VideoManager.resumeVideo();
        }
    }


    /**
     * Registration is guarded because onStart runs on every return to the foreground; onDestroy
     * unregisters.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * After a login, the signature is requested again so the type becomes "1"; when maxRetryCount
     * is 3 the socket service is stopped first so handleGetUserSig can start it again. retryCount
     * other than 1 ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (retryCount == 1) {
            if (maxRetryCount == 3) {
                stopSocketService();
                requestUserSig();
            } else if (maxRetryCount == 1) {
                requestUserSig();
            }

        }
    }

    /**
     * Handles RtfFinishVodNettyEvent by asking the chat side to refresh for this channel, program
     * and type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(RtfFinishVodNettyEvent event) {
        EventBus.getDefault().post(new RftChatRefreshEvent(channelId, programId, rtfType));

    }

    /**
     * Reloads the activity list whenever another component posts an update event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent event) {
        requestActivities();
    }

    /**
     * System messages are forwarded to the chat tab through EventBus.
     */
    @Override
    protected void onSystemMessage(XYMsgBean cmd) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(cmd));
    }

    /**
     * Each chat message reloads the activity list instead of being forwarded.
     */
    @Override
    protected void onChatMessage(XYMsgBean cmd) {
        requestActivities();
    }

    @Override
    protected void onNoticeMessage(XYMsgBean cmd) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(cmd));
        // Notices go to chat as well, and those with an activity type above 0 also reload the
        // activity list.
        if (cmd.getDetail().getExtend().getActivityType() > 0) {
            //刷新活动列表
            requestActivities();
        }
    }

}
