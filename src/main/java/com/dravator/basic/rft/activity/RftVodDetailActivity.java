/*
 * Shows the detail screen for a broadcast on-demand program. It has a player, which plays audio
 * only when the type is 2, a title and summary, and a tab pager. The pager holds the program list
 * and, unless AppThemeInstance reports the Android store market, a chat tab. A bottom popup lists
 * the channel's activities. initView2 reads the intent extras into fields and into a
 * RadioTelevisionBean, binds any program passed in, and asks the presenter for the program info
 * and the activity list; the presenter answers through the handle callbacks. handleRTFLiveInfo
 * stores the chat settings and then calls postStartTimeEvent, which may request a user signature
 * whose reply points the inherited socket service at a new host and port. EventBus events from the
 * list, login and chat rebind the program or refresh the activity popup. The shared VideoManager
 * is paused, resumed or released only when its play tag matches this screen's.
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.TypefaceTransitionPagerTitleView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.adapter.ActivityAdapter;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.gift.fragment.LivePresentActivity;
import com.dravator.basic.core.netty.netty.NettyClient;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.PermissionHelper;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.rtf.GetRftImAddrLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.events.RtfFinishVodNettyEvent;
import com.dravator.basic.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.RtfUpdateActivityEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.AddPlayCountParams;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.dravator.basic.dao.utils.DeviceIdUtils;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.utils.SecretUtil;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment;
import com.dravator.luck.picture.lib.tools.ScreenUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.common.AppConstants;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Description 广电 -- 点播详情
 */
@Route(path = "/rft/RftVodDetailActivity")
public class RftVodDetailActivity extends LivePresentActivity implements ProgramVodDetailWrapper.View {

    /**
     * Created once in setupViewPager and reused on later calls instead of being rebuilt.
     */
    private MainPagerAdapter pagerAdapter;
    /**
     * Parallel to fragments: index 0 is always the on-demand list tab, and index 1 is the chat tab
     * when it is added.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * updateVideoListStatus relies on the list fragment being at index 0.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_rft_vod)
    ViewPager viewPager;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;

    @BindView(R.id.videoPlayer)
    XYVideoPlayer videoPlayer;
    @BindView(R.id.tv_program_name)
    TextView vodtitle;
    @BindView(R.id.tv_program_desc)
    TextView summary;

    @BindView(R.id.view_1)
    View line1;
    @BindView(R.id.tv_activity)
    TextView tv_activity;

    /**
     * The popup views are rebuilt by showActivityPopup whenever the popup is not showing, while
     * activityAdapter is kept so loaded items survive a rebuild.
     */
    private LRecyclerView activityRecycler;
    private TextView cancelButton;
    private PopupWindow activityPopup;
    private ActivityAdapter activityAdapter;

    private String channelId;
    private String programId;
    private String programCover;
    private String programName;
    /**
     * Defaults to 1 when the RTFType extra is absent. A value of 2 puts the player in audio mode,
     * and only type 1 shows the small-window button.
     */
    private int rtfType;
    /**
     * The program currently bound. It stays null until it arrives in the intent or
     * handleRTFLiveInfo creates it, and a ChangeVodProgramEvent for another program replaces it.
     */
    private VodProgramBean vodProgramBean;
    private String shareUrl;


    private ProgramVodDetailWrapper.Presenter vodDetailPresenter;
    /**
     * Carries the intent data plus the latest chat settings, and is handed to CoreApplication when
     * playback moves to the floating window.
     */
    private RadioTelevisionBean radioTelevisionBean;
    /**
     * Set to the bound program's id. It is compared with VideoManager's tag before pausing,
     * resuming or releasing, so playback owned by another screen is left alone.
     */
    private String playTag;
    /**
     * The last RftStartTimeEvent posted, which is posted again on every page change.
     */
    private RftStartTimeEvent startTimeEvent;

    /**
     * Ensures IntegralUtils.addVideoIntegral runs at most once per activity instance, on the first
     * onStartPrepared.
     */
    private boolean hasReportedStart;
    @BindView(R.id.ivShare)
    ImageView ivShare;

    @BindView(R.id.ivBack)
    ImageView back;

    @Override
    protected void initView2() {
        // Created before any request below, because requestProgramInfo and requestActivityList
        // both go through it.
        vodDetailPresenter = new ProgramVodDetailPresenter(context, this);
        channelId = getIntent().getStringExtra("channelId");
        programId = getIntent().getStringExtra("programId");
        programCover = getIntent().getStringExtra("programCover");
        programName = getIntent().getStringExtra("programName");
        rtfType = getIntent().getIntExtra("RTFType", 1);
        // maxRetryCount and retryCount receive the chatType and chatRoomType extras, each
        // defaulting to 1. postStartTimeEvent, requestUserSig and handleGetUserSig branch on them,
        // and handleRTFLiveInfo overwrites them with server values.
        maxRetryCount = getIntent().getIntExtra("chatType", 1);
        retryCount = getIntent().getIntExtra("chatRoomType", 1);
        roomId = getIntent().getStringExtra("roomId");
        // When a program arrives in the RTFFrom extra, it is bound and started right away further
        // down.
        vodProgramBean = getIntent().getParcelableExtra("RTFFrom");
        shareUrl = getIntent().getStringExtra("share_url");

        radioTelevisionBean = new RadioTelevisionBean();
        radioTelevisionBean.setChannelId(channelId);
        radioTelevisionBean.setProgramId(programId);
        radioTelevisionBean.setCoverImg(programCover);
        radioTelevisionBean.setLiveProgramName(programName);
        radioTelevisionBean.setType(rtfType);
        radioTelevisionBean.setShareUrl(shareUrl);
        radioTelevisionBean.setChatType(maxRetryCount);
        radioTelevisionBean.setChatRoomType(retryCount);
        radioTelevisionBean.setRoomId(roomId);

        // Sizes both the player and its cover image to a 16:9 ratio.
        ImageSizeHelper.getInstance().setVideoPlayerRatioSize(context, videoPlayer, 1, "16:9", 0.0F);
        ImageSizeHelper.getInstance().applyRatioSize(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnClickListener(this::onEmptyLayoutClick);
        back.setOnClickListener(this::onBackClick);
        // Sharing prefers the bound program's URL, title, summary and id, and falls back to the
        // intent's name, share URL and programId. The share type is 22 for rtfType 1 and 23 for
        // any other type.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vodProgramBean != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(vodProgramBean.getShareUrl());
                    shareInfo.setShareTitle(vodProgramBean.getTitle());
                    shareInfo.setShareSummary(vodProgramBean.getSummary());
                    if (rtfType == 1) {
                        shareInfo.type = 22;
                    } else {
                        shareInfo.type = 23;
                    }
                    shareInfo.id = vodProgramBean.getId();
                    ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
                } else {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareTitle(programName);
                    shareInfo.setShareUrl(shareUrl);
                    shareInfo.setShareTitle(programName);
                    if (rtfType == 1) {
                        shareInfo.type = 22;
                    } else {
                        shareInfo.type = 23;
                    }
                    shareInfo.id = programId;
                    ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
                }
            }
        });
        // Without a program from the intent, nothing is set up to play until a
        // ChangeVodProgramEvent binds one.
        if (vodProgramBean != null) {
            bindVodProgram(vodProgramBean);
        } else {
            videoPlayer.setShowPlayBtn(false);
        }
        requestProgramInfo();
        setupViewPager();
        // The small-window button is shown only for type 1.
        videoPlayer.setShowSmall(rtfType == 1);
        // Keeps the list fragment's playing marker in step with the player: resume, auto-complete
        // and start-prepared mark the program as playing, and stop clears the marker.
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onClickResume(String url, Object... objects) {
                updateVideoListStatus(true);
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                updateVideoListStatus(false);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
            }

            @Override
            public void onPrepared(String url, Object... objects) {
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                updateVideoListStatus(true);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                updateVideoListStatus(true);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {
            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {
            }

            @Override
            public void onComplete(String url, Object... objects) {
            }

            @Override
            public void onPlayError(String url, Object... objects) {
            }
        });
        initVideo();


        // Reports the page start with the current fields, and onDestroy reports the matching end.
        StatisticsUtils.onPageStart(buildPageInfo());
        // Also builds the activity popup, so showPopupWindow has a popup to show.
        requestActivityList();
    }

    /**
     * Called from every bindVodProgram, so rebinding the same program counts another play.
     */
    private void addVodPlayCount(String vodId) {
        AddPlayCountParams params = new AddPlayCountParams();
        params.setVodId(vodId);
        vodDetailPresenter.addPlayCount(params);
    }

    /**
     * Does nothing when there is no bound program or when the first fragment is not the list.
     * Otherwise it passes the bound program's id and the playing flag to the list.
     */
    private void updateVideoListStatus(boolean isPlaying) {
        if (fragments != null && fragments.size() > 0) {
            if (fragments.get(0) instanceof RftProgramVodListFragment) {
                RftProgramVodListFragment fragment = (RftProgramVodListFragment) fragments.get(0);
                if (fragment != null && vodProgramBean != null) {
                    fragment.setVideoListStatus(vodProgramBean.getId(), isPlaying);
                }
            }
        }
    }

    /**
     * The content type is 27 for rtfType 2 and 26 for any other value, so the default type 1 gives
     * 26. The publish time is empty while no program is bound.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean bean = new PageInfoBean();
        bean.setContentId(programId);
        bean.setShareUrl(shareUrl);
        bean.setTitle(programName);
        bean.setPublishTime(vodProgramBean != null ? vodProgramBean.getCreatetime() : "");
        bean.setContentType(rtfType == 2 ? 27 : 26);
        bean.setPageType(AppConstants.PAGE_TYPE_DETAIL);
        return bean;
    }

    /**
     * The reply goes to handleRTFLiveInfo. A failure reaches handleError under
     * RequestRTFLiveInfoLogic's class name, and tapping the empty layout retries.
     */
    private void requestProgramInfo() {
        RTFProgramInfoParams params = new RTFProgramInfoParams();
        params.setProgramId(programId);
        vodDetailPresenter.requestRTFProgramInfo(params);
    }

    private void requestUserSig() {
        LiveUserSignParams params = new LiveUserSignParams();
        // Logged-in users send type "1". Guests send "0" and also the device id as their user id.
        params.setType(UserInfoManager.getInstance().isLoggedIn() ? "1" : "0");
        params.setHeadImg(UserInfoManager.getInstance().getUserInfo().getHeadimg());
        // The channel type sent is the chat type held in maxRetryCount.
        params.setChannelType(maxRetryCount);
        params.setUserName(UserInfoManager.getInstance().getUserInfo().getUsername());
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            params.setMyUserId(DeviceIdUtils.getDeviceId());
        }
        vodDetailPresenter.getUserSig(params);
    }

    /**
     * The popup is rebuilt on each refresh unless it is showing, while the adapter is reused. Only
     * page 1 with up to 60 items is fetched, and load-more stays disabled.
     */
    private void requestActivityList() {
        // Activity refreshes can arrive from events and chat messages, so without a presenter the
        // call returns with no request.
        if (vodDetailPresenter == null) {
            return;
        }
        // An open popup is not rebuilt, so the list the user is looking at stays in place while
        // new items reach the shared adapter.
        if (activityPopup == null || !activityPopup.isShowing()) {
            showActivityPopup();
        }
        RftActivityParams params = new RftActivityParams();
        params.setChannelId(channelId);
        // Only the first page is fetched, with up to 60 items.
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        params.setPageSize(60);
        vodDetailPresenter.requestActivityResult(params);

    }

    /**
     * Builds the activity popup without displaying it; showPopupWindow displays it.
     */
    private void showActivityPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);
        activityRecycler = view.findViewById(R.id.irc_activity);
        cancelButton = view.findViewById(R.id.tv_chart_cancel);
        cancelButton.setOnClickListener(this::dismissPopup);
        activityRecycler.setLayoutManager(new LinearLayoutManager(context));
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter(context);
        }
        activityAdapter.setActivityType(2);
        // LRecyclerView takes its adapter wrapped in an LRecyclerViewAdapter.
        activityRecycler.setAdapter(new LRecyclerViewAdapter(activityAdapter));
        activityRecycler.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        activityRecycler.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityRecycler.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        activityRecycler.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Paging and pull-to-refresh are off because a single page is requested.
        activityRecycler.setLoadMoreEnabled(false);
        activityRecycler.setPullRefreshEnabled(false);

        // The last argument makes the popup focusable, so it takes touches and key events while
        // open.
        activityPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activityPopup.setOutsideTouchable(false);
        activityPopup.setTouchable(true);
        activityPopup.setAnimationStyle(R.style.dialog_style);
        // The popup dims the window through showPopupWindow, and dismissing it restores full
        // opacity.
        activityPopup.setOnDismissListener(this::restoreWindowAlpha);
        activityAdapter.setItemClickListener(this::onActivityItemClick);
    }

    /**
     * Always posts a false event first. With chat room type 1 and chat type 1 or 3, a user
     * signature is requested. In every other case a true event follows at once. For example,
     * retryCount 1 with maxRetryCount 2 posts false and then true. On the signature path,
     * handleGetUserSig or handleError post true when that path fails.
     */
    private void postStartTimeEvent() {
        startTimeEvent = new RftStartTimeEvent(false);
        EventBus.getDefault().post(startTimeEvent);
        if (retryCount == 1) {
            if (maxRetryCount == 3) {
                requestUserSig();
            } else if (maxRetryCount == 1) {
                requestUserSig();
            } else {
                startTimeEvent = new RftStartTimeEvent(true);
                EventBus.getDefault().post(startTimeEvent);
            }
        } else {
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }


    /**
     * Must run before setupMagicIndicator, which reads tabTitles for its count.
     */
    private void setupViewPager() {
        tabTitles.add("点播");

        // The list gets the bound program's id, or an empty string, so it can mark the current
        // item.
        fragments.add(RftProgramVodListFragment.newInstance(programId, vodProgramBean == null ? "" : vodProgramBean.getId(), rtfType));
        if (!AppThemeInstance.getInstance().isAndroidStoreMarket(activity)) {
            tabTitles.add("聊天室");
            fragments.add(createChatFragment());
        }
        if (pagerAdapter == null)
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A newly selected page gets the latest start event again. Nothing is posted
                // before postStartTimeEvent has run.
                if (startTimeEvent != null) {
                    EventBus.getDefault().post(startTimeEvent);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setupMagicIndicator();
    }

    /**
     * Builds one title view per entry in tabTitles. ViewPagerHelper.bind keeps the indicator in
     * step with the pager's scroll and selection.
     */
    private void setupMagicIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                indicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TypefaceTransitionPagerTitleView simplePagerTitleView = new TypefaceTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(RftVodDetailActivity.this.context, R.color.theme_black));
                simplePagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColorRes());
                simplePagerTitleView.setTextSize(16);
                // Adds 30 dp of horizontal padding on each side of every tab title.
                simplePagerTitleView.setPadding(DensityUtils2.dp2px(30), 0, DensityUtils2.dp2px(30), 0);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab title switches the pager to that page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Builds the chat tab through the router path and passes it the channel, program and type.
     */
    private Fragment createChatFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("programId", programId);
        bundle.putInt("RTFType", rtfType);
        return NewsRouter.navigateForFragment("/rft/RftChatFragment", bundle);
    }

    /**
     * Needs the popup to exist, which requestActivityList ensures.
     */
    private void dismissPopup(View v) {
        activityPopup.dismiss();
    }

    /**
     * Undoes the 0.5 dimming that showPopupWindow applies.
     */
    private void restoreWindowAlpha() {
        // 还原背景色
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Runs from initView2 and again from every handleRTFLiveInfo. It uses the intent's
     * programCover for both types, shows the play button and title, and hides the start and back
     * buttons.
     */
    private void initVideo() {
        if (rtfType == 2) {
            videoPlayer.setAudio(true);
            videoPlayer.loadCoverWithGlide(programCover, R.drawable.vc_default_image_16_9);
        } else {
            videoPlayer.setAudio(false);
            videoPlayer.loadCoverWithGlide(programCover, R.drawable.vc_default_image_16_9);
        }
        videoPlayer.setShowPlayBtn(true);
        videoPlayer.getStartButton().setVisibility(View.INVISIBLE);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.setTitle(programName);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onClickResume(String url, Object... objects) {
                updateVideoListStatus(true);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                updateVideoListStatus(false);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                updateVideoListStatus(true);
                // When playback ends, the player first leaves fullscreen and then releases the
                // shared video.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                VideoManager.releaseVideo();
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                updateVideoListStatus(true);
                // The points use the bound program's id, or programId when no program is bound.
                if (!hasReportedStart) {
                    hasReportedStart = true;
                    IntegralUtils.addVideoIntegral(RftVodDetailActivity.this, vodProgramBean == null ? programId : vodProgramBean.getId());
                }
            }
        });
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });
        // 自动旋转
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        // 音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(false);
        // 全屏动画
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setPlayButtonPosition(1);
        // The loading layout is hidden once the player is configured.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Share becomes visible after the player setup, not before.
        ivShare.setVisibility(View.VISIBLE);
    }


    /**
     * The activity URL is offered to PlatformNavigator first. If it does not handle the URL, the
     * vote detail page opens with the activity id and type and the popup closes. When the
     * navigator does handle it, the popup stays open.
     */
    private void onActivityItemClick(int position, Object o, View view) {
        if (o instanceof RftActivityListResult) {
            RftActivityListResult bean = (RftActivityListResult) o;
            String url = bean.getActivityUrl();
            if (!PlatformNavigator.navigate(context, url)) {
                ARouter.getInstance().build("/news/voteDetail")
                        .withString("contentId", bean.getActivityId())
                        .withInt("contentType", bean.getActivityType())
                        .navigation();
                activityPopup.dismiss();
            }
        }
    }


    private void onEmptyLayoutClick(View v) {
        requestProgramInfo();
    }


    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Gives this screen a black status bar above the player.
     */
    @Override
    protected String getStatusBarColorHex() {
        return "#000000";
    }

    @Override
    protected int getLayoutId() {
        // As a side effect of supplying the layout, keeps the screen on while this activity is
        // visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_rft_vod_detail;
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        // The presenter must be a ProgramVodDetailPresenter, or this cast throws
        // ClassCastException.
        vodDetailPresenter = (ProgramVodDetailPresenter) presenter;
    }

    @Override
    public void handleVodProgramList(ProgramListResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * Creates an empty program bean when none is bound. When the result is non-null, it copies the
     * chat type, chat room type and room id into the fields, the program bean and
     * radioTelevisionBean. The title falls back to the channel name when the program name is
     * empty, and the summary is the channel name. A null result still leads to initVideo and
     * postStartTimeEvent, which then use the intent's chat values.
     */
    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (vodProgramBean == null) {
            vodProgramBean = new VodProgramBean();
        }
        if (result != null) {
            maxRetryCount = result.getChatType();
            retryCount = result.getChatRoomType();
            roomId = result.getRoomId();
            vodProgramBean.setShareUrl(result.getShareUrl());
            vodProgramBean.setType(result.getType());
            vodProgramBean.setId(result.getId());

            vodProgramBean.setTitle(TextUtils.isEmpty(result.getLiveProgramName()) ? result.getChannelName() : result.getLiveProgramName());
            vodProgramBean.setSummary(result.getChannelName());

            vodProgramBean.setChatType(maxRetryCount);
            vodProgramBean.setChatRoomType(retryCount);
            vodProgramBean.setRoomId(roomId);

            radioTelevisionBean.setChatType(maxRetryCount);
            radioTelevisionBean.setChatRoomType(retryCount);
            radioTelevisionBean.setRoomId(roomId);
        }
        initVideo();
        postStartTimeEvent();
        // 新闻点击量统计
        {
            // Counts a news click, with content type 26 for rtfType 1 and 27 otherwise.
            NewsPropertiesUtils.onNewsClick(new NewsItemBean(channelId, rtfType == 1 ? 26 : 27));
        }
    }

    /**
     * A null bean does nothing, and a non-null bean is expected to carry data. The user id, token
     * and accid are always stored first. Chat type 1 also puts accid into showGiftPanelFlag. Chat
     * type 3 expects the URL to decrypt with the device id into exactly two colon-separated parts,
     * a host and a numeric port. Any other chat type only stores the credentials.
     */
    @Override
    public void handleGetUserSig(NewsLiveUserSigBean bean) {
        if (bean != null) {
            userId = bean.getData().getUserId();
            token = bean.getData().getToken();
            appId = bean.getData().getAccid();
            if (maxRetryCount == 1) {
                // 无加密
                showGiftPanelFlag = bean.getData().getAccid();
            } else if (maxRetryCount == 3) {
                // 加密
                if (!TextUtils.isEmpty(bean.getData().getUrl())) {
                    String deviceId = DeviceIdUtils.getDeviceId();
                    String decrypt = SecretUtil.decryptText(deviceId, bean.getData().getUrl(), SecretUtil.DEFAULT_KEY_TYPE, "string");
                    // For example, a decrypted value with three parts, or with a non-numeric port
                    // that makes parseInt throw, posts the true start event and leaves the socket
                    // untouched.
                    String[] split = decrypt.split(":");
                    if (split.length == 2) {
                        socketHost = split[0];
                        try {
                            socketPort = Integer.parseInt(split[1]);
                            connectEnabled = true;
                            // The old Netty connection is dropped first, then the socket service
                            // starts one second later with the new host and port.
                            NettyClient.getInstance().disconnect();
                            // A successful connection posts no true event from here.
                            videoPlayer.postDelayed(() -> startSocketService(), 1000);
                        } catch (Exception e) {
                            startTimeEvent = new RftStartTimeEvent(true);
                            EventBus.getDefault().post(startTimeEvent);
                        }
                    } else {
                        startTimeEvent = new RftStartTimeEvent(true);
                        EventBus.getDefault().post(startTimeEvent);
                    }
                } else {
                    startTimeEvent = new RftStartTimeEvent(true);
                    EventBus.getDefault().post(startTimeEvent);
                }

            }
        }
    }

    /**
     * A null result changes nothing. A non-empty list goes into the adapter and shows the activity
     * entry, and an empty or null list hides the entry.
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
    public void handleError(boolean refresh, String error, int byWhich, String msg) {
        // The failed request is identified by comparing error with the class name of each logic
        // class. A program-info failure only hides the loading layout.
        if (TextUtils.equals(RequestRTFLiveInfoLogic.class.getName(), error)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else if (error.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) {
            // Signature and address failures still post the true start event that follows the
            // false one.
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        } else if (error.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    /**
     * Records whether the shared player was playing when the activity paused, so onResume resumes
     * only what this pause stopped.
     */
    private boolean wasPlayingOnPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        VideoManager player = VideoManager.getInstance();
        wasPlayingOnPause = player.isPlaying();
        // Pauses only when the playing tag is this screen's program.
        if (wasPlayingOnPause && player.getPlayTag().equals(getPlayTag())) {
            VideoManager.pauseVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wasPlayingOnPause && VideoManager.getInstance().getPlayTag().equals(getPlayTag())) {
            VideoManager.resumeVideo();
        }
    }

    @Override
    public void onBackPressed() {
        // When VideoManager.handleBackPressed returns true, the back press stays in the player and
        // the activity does not close.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared video only when it still carries this screen's tag, so a floating or
        // other player keeps playing.
        if (VideoManager.getInstance().getPlayTag().equals(getPlayTag())) {
            VideoManager.releaseVideo();
        }
        // Tells the Netty side that this on-demand screen is finishing, then unregisters the
        // subscriptions made in onStart.
        EventBus.getDefault().post(new RtfFinishVodNettyEvent());
        EventBus.getDefault().unregister(this);
        // Reports the page end with enterTime, matching the start reported in initView2.
        StatisticsUtils.onPageEnd(buildPageInfo(), 1.0, enterTime);
    }

    protected String getPlayTag() {
        return playTag;
    }

    protected void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    /**
     * Every chat message triggers a new activity list request.
     */
    @Override
    protected void onChatMessage(XYMsgBean data) {
        //更新活动
        requestActivityList();
    }

    @Override
    protected void onNoticeMessage(XYMsgBean data) {
        // Notices are forwarded to EventBus subscribers, and the activity list is refreshed only
        // when the notice's activity type is above zero.
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(data));
        if (data.getDetail().getExtend().getActivityType() > 0) {
            //更新活动
            requestActivityList();
        }

    }

    @Override
    protected void onSystemMessage(XYMsgBean data) {
        // System messages are only forwarded and do not refresh the activity list.
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(data));
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the registration is guarded against
        // doing it twice. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        // When the event's program matches the player's current tag, the start button is clicked
        // instead of rebinding. Any other program replaces vodProgramBean and is bound and
        // started.
        if (!TextUtils.isEmpty(videoPlayer.getPlayTag())
                && videoPlayer.getPlayTag().equals(event.getVodProgramBean().getId())) {
            videoPlayer.getStartButton().performClick();
        } else {
            vodProgramBean = event.getVodProgramBean();
            bindVodProgram(vodProgramBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent event) {
        // Lets other screens ask for a fresh activity list.
        requestActivityList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // After login, a new signature is requested only for chat room type 1. With chat type 3,
        // the running socket service is stopped first so it can restart with the new credentials.
        // Other chat types do nothing.
        if (retryCount == 1) {
            if (maxRetryCount == 3) {
                stopSocketService();
                requestUserSig();
            } else if (maxRetryCount == 1) {
                requestUserSig();
            }
        }
    }

    @OnClick(R.id.tv_activity)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_activity) {
            // The item count decides the popup height. The entry is visible only after
            // handleActivityResult has loaded items.
            showPopupWindow(activityAdapter.getItemCount());
        }
    }

    /**
     * Sets up the player lazily with the program's play URL and shows the title and summary. A
     * non-empty title is shown, but an empty title does not hide the view. The summary view is
     * shown or hidden to match, and the divider hides only when both are empty. It then counts a
     * play and clicks start to begin playback.
     */
    private void bindVodProgram(VodProgramBean vodProgramBean) {
        videoPlayer.loadCoverWithGlide(vodProgramBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        if (rtfType == 2) {
            videoPlayer.loadCoverWithGlide(vodProgramBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        } else {
            videoPlayer.loadCoverWithGlide(vodProgramBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        }
        videoPlayer.setShowPlayBtn(true);
        videoPlayer.setUpLazy(vodProgramBean.getPlayUrl(), true, null, null, null);
        vodtitle.setText(vodProgramBean.getTitle());
        summary.setText(vodProgramBean.getSummary());
        // The tag is set before it is given to the player, so the pause, resume and release checks
        // compare against this program's id.
        setPlayTag(vodProgramBean.getId());
        videoPlayer.setPlayTag(getPlayTag());
        // The small-window button captures the program bound here.
        videoPlayer.getmIvShowSmall().setOnClickListener(view -> {
            onSmallWindowClick(vodProgramBean, view);
        });
        if (!TextUtils.isEmpty(vodProgramBean.getTitle())) {
            vodtitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(vodProgramBean.getSummary())) {
            summary.setVisibility(View.VISIBLE);
        } else {
            summary.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(vodProgramBean.getTitle()) && TextUtils.isEmpty(vodProgramBean.getSummary())) {
            line1.setVisibility(View.GONE);
        } else {
            line1.setVisibility(View.VISIBLE);
        }
        addVodPlayCount(vodProgramBean.getId());
        videoPlayer.getStartButton().performClick();
        ivShare.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when float permission is already granted, and otherwise does nothing. It pauses
     * the player, stores both beans on CoreApplication and starts a floating player at the current
     * position. It uses AppContextUtils' context rather than this activity, which finishes right
     * after.
     */
    private void onSmallWindowClick(VodProgramBean vodProgramBean, View view) {
        if (PermissionHelper.checkFloatPermission(videoPlayer.getContext())) {
            // 暂停播放器
            videoPlayer.getGSYVideoManager().pause();
            CoreApplication.instance().setRadioTelevisionBean(radioTelevisionBean);
            CoreApplication.instance().setVodProgramBean(vodProgramBean);
            FloatPlayerView floatPlayerView = new FloatPlayerView(AppContextUtils.getContext());
            floatPlayerView.playMedia(vodProgramBean.getPlayUrl(), channelId, 1002, vodProgramBean.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition(), false);
            // The window is 224 by 126 dp, placed flush to the right edge, with its top 226 dp
            // above the screen bottom, so its bottom edge sits 100 dp up. On a 360 dp wide screen,
            // for example, x is 136 dp.
            FloatWindowUtils.with(AppContextUtils.getContext()).setView(floatPlayerView)
                    .setWidth(DensityUtils2.dp2px(224))
                    .setHeight(DensityUtils2.dp2px(126))
                    .setX(DensityUtils2.getScreenWidth(AppContextUtils.getContext()) - DensityUtils2.dp2px(224))
                    .setY(DensityUtils2.getScreenHeight(AppContextUtils.getContext()) - DensityUtils2.dp2px(226))
                    .setMoveType(2)
                    .setDesktopShow(false)
                    .build();
            FloatWindowUtils.get().show();
            finish();
        }
    }

    //下面都是活动弹窗逻辑
    private void showPopupWindow(int height) {
        // Dims the window to half opacity until the popup's dismiss listener restores it.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        int i = ScreenUtils.getScreenHeight(context);
        int ii = 0;
        // One to three items get a third of the screen height and all other counts, zero included,
        // get half. On a 1920 px screen, 2 items give 640 px, while 0 or 5 items give 960 px.
        if (height <= 3 && height != 0) {
            ii = i / 3;
        } else {
            ii = i / 2;
        }
        activityPopup.setHeight(ii);
        // The popup is anchored to the bottom of the activity's decor view.
        activityPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

}
