/*
 * Shows on-demand playback for a radio or TV program: a video player at the top and a ViewPager
 * below it holding a program list page, plus a chat page unless AppThemeInstance reports an
 * Android store market. initView2 reads the launch extras, binds any preselected VodProgramBean,
 * asks the presenter for program info and then builds the pager and the player. The presenter
 * answers through the ProgramVodDetailWrapper.View callbacks, which load the chat settings and
 * start the user-signature request. EventBus connects the pages: ChangeVodProgramEvent switches or
 * toggles the playing item, RftStartTimeEvent tells the chat side whether to start, and
 * RtfUpdateActivityEvent refreshes the activity popup. The playing item is found by the player's
 * play tag, which is set to vodId, and the lifecycle methods pause, resume or release playback
 * only when that tag matches.
 */
package com.dravator.basic.rft.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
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
import com.dravator.basic.core.netty.netty.NettyClient;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.PermissionHelper;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.ImageSizeHelper;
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
import com.dravator.basic.rft.fragment.RftChatFragment;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment2;
import com.dravator.luck.picture.lib.tools.ScreenUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.common.AppConstants;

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

@Route(path = "/rft/RftVodDetailTwoActivity")
public class RftVodDetailTwoActivity extends LivePresentActivity implements ProgramVodDetailWrapper.View {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * titles and fragments are parallel lists, so title i labels page i. Index 0 always holds the
     * program list fragment, and index 1 holds the chat fragment only when it was added.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created only once, so a later initViewPager call reuses the same adapter over the same
     * fragments list.
     */
    private MainPagerAdapter pagerAdapter;
    private String channelId;
    private String programName;
    private String programId;
    private String programCover;
    /**
     * Id of the program last bound by bindVodProgram. It is also the player's play tag, so the
     * pause, resume and release checks compare against it.
     */
    private String vodId;
    /**
     * Comes from the RTFType extra and defaults to 1. A value of 2 makes the player audio-only and
     * changes the content and share types reported elsewhere.
     */
    private int rtfType;
    /**
     * Set in onPause and read in onResume, so playback resumes only if it was running when the
     * screen was paused.
     */
    private boolean wasPlaying = false;
    /**
     * The program being shown. It can be null until handleRTFLiveInfo creates one, and
     * ChangeVodProgramEvent replaces it.
     */
    private VodProgramBean vodProgramBean;
    private String shareUrl;
    /**
     * Mirrors the launch extras and chat settings. It is stored in CoreApplication when playback
     * moves to the float window.
     */
    private RadioTelevisionBean radioTelevisionBean;
    private LRecyclerView recyclerView;
    private ActivityAdapter activityAdapter;
    private PopupWindow popupWindow;
    private TextView cancelText;
    private ProgramVodDetailWrapper.Presenter vodDetailPresenter;
    /**
     * The last start-time event that was posted. onPageSelected posts it again so a page that
     * becomes visible gets the current state.
     */
    private RftStartTimeEvent startTimeEvent;
    /**
     * Makes sure the video integral is added at most once per activity instance, no matter how
     * many times playback is prepared.
     */
    private boolean statsReported;

    @BindView(R.id.video_player)
    XYVideoPlayer videoPlayer;
    @BindView(R.id.ivBack)
    ImageView back;

    @BindView(R.id.vodtitle)
    TextView vodtitle;

    @BindView(R.id.summary)
    TextView summary;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_activity)
    TextView tv_activity;

    /**
     * Sends a play-count request for the given vod id. bindVodProgram calls this on every bind, so
     * switching back to a program counts it again.
     */
    private void addPlayCount(String id) {
        AddPlayCountParams playCountParams = new AddPlayCountParams();
        playCountParams.setVodId(id);
        vodDetailPresenter.addPlayCount(playCountParams);
    }

    /**
     * Tells only the list fragment at index 0 which item is playing. It does nothing when there
     * are no fragments, when that fragment has another type, or when no program is bound.
     */
    private void updateVideoListStatus(boolean isPlaying) {
        if (fragments != null && fragments.size() > 0) {
            if (fragments.get(0) instanceof RftProgramVodListFragment2) {
                RftProgramVodListFragment2 fragment = (RftProgramVodListFragment2) fragments.get(0);
                if (fragment != null) {
                    if (vodProgramBean != null) {
                        fragment.setVideoListStatus(vodProgramBean.getId(), isPlaying);
                    }
                }
            }
        }
    }

    /**
     * Builds the statistics descriptor used at page start and page end. The content type is 27
     * when rtfType is 2 and 26 for any other value, so a video program (rtfType 1) reports 26. The
     * publish time is empty when no program is bound.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setContentId(programId);
        pageInfoBean.setUrl(shareUrl);
        pageInfoBean.setTitle(programName);
        pageInfoBean.setPublishTime(vodProgramBean != null ? vodProgramBean.getCreatetime() : "");
        pageInfoBean.setContentType(rtfType == 2 ? 27 : 26);
        pageInfoBean.setPageType(AppConstants.PAGE_TYPE_DETAIL);
        return pageInfoBean;
    }

    @Override
    protected int getLayoutId() {
        // Because this runs while the layout id is being fetched, the keep-screen-on flag is set
        // before the content view exists and stays set for the life of this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_rft_vod_detail_two;
    }

    @Override
    protected String getStatusBarColorHex() {
        return "#000000";
    }

    /**
     * Asks for program info by programId. A successful reply arrives in handleRTFLiveInfo, which
     * hides the loading layout. The empty layout's click handler calls this again to retry.
     */
    private void reloadProgramInfo() {
        RTFProgramInfoParams params = new RTFProgramInfoParams();
        params.setProgramId(programId);
        vodDetailPresenter.requestRTFProgramInfo(params);
    }

    /**
     * Builds the signature request. Type is "1" for a logged-in user and "0" for a guest, and a
     * guest also sends the device id as its user id. The channel type is the current
     * maxRetryCount, which comes from the chatType extra or from program info. The reply arrives
     * in handleGetUserSig.
     */
    private void requestUserSig() {
        LiveUserSignParams params = new LiveUserSignParams();
        params.setType(UserInfoManager.getInstance().isLoggedIn() ? "1" : "0");
        params.setHeadImg(UserInfoManager.getInstance().getUserInfo().getHeadimg());
        params.setChannelType(maxRetryCount);
        params.setUserName(UserInfoManager.getInstance().getUserInfo().getUsername());
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            params.setMyUserId(DeviceIdUtils.getDeviceId());
        }
        vodDetailPresenter.getUserSig(params);
    }

    /**
     * Returns early without a presenter. Otherwise a new popup is built on every refresh unless
     * one is showing, while the adapter and its items are reused.
     */
    private void requestActivityList() {
        if (vodDetailPresenter == null)
            return;
        if (popupWindow == null || !popupWindow.isShowing())
            initPopup();
        RftActivityParams params = new RftActivityParams();
        params.setChannelId(channelId);
        // Asks for only the first page, with up to 60 items. The popup list turns off both
        // load-more and pull-to-refresh, so no other page is ever requested.
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        params.setPageSize(60);
        vodDetailPresenter.requestActivityResult(params);
    }

    /**
     * Inflates the popup and wires its list. The adapter is created only once and kept across
     * rebuilds, so items loaded earlier are still shown in a new popup. The popup is focusable
     * because the last constructor argument is true. Dismissing it brings back the full window
     * alpha that showPopup dimmed.
     */
    private void initPopup() {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);
        recyclerView = contentView.findViewById(R.id.irc_activity);
        cancelText = (TextView) contentView.findViewById(R.id.tv_chart_cancel);
        cancelText.setOnClickListener(this::dismissPopup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter(context);
        }
        activityAdapter.setActivityType(2);
        recyclerView.setAdapter(new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(activityAdapter));
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        popupWindow = new PopupWindow(contentView
                , ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.dialog_style);
        popupWindow.setOnDismissListener(this::restoreWindowAlpha);
        activityAdapter.setItemClickListener(this::onActivityItemClick);
    }

    /**
     * Posts RftStartTimeEvent(false) first. When retryCount is 1 and maxRetryCount is 3 or 1, it
     * then requests a user signature instead of posting true; every other combination posts true
     * straight away. For example, chatRoomType 1 with chatType 2 posts false and then true. For
     * chatType 3, the true event can come later from the failure branches of handleGetUserSig or
     * from handleError.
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
     * Appends pages to titles and fragments, then attaches the adapter and the indicator. The list
     * fragment gets the id of the preselected program, or an empty string when there is none, so
     * it can mark that item.
     */
    private void initViewPager() {
        titles.add("点播");
        VodProgramBean temp = vodProgramBean;
        fragments.add(RftProgramVodListFragment2.newInstance(programId, temp == null ? "" : temp.getId(), rtfType));
        if (!AppThemeInstance.getInstance().isAndroidStoreMarket(activity)) {
            titles.add("聊天室");
            fragments.add(createChatFragment());
        }
        if (pagerAdapter == null) {
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (startTimeEvent != null)
                    EventBus.getDefault().post(startTimeEvent);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initIndicator();
    }

    /**
     * Builds one title view per entry in titles, using the theme color for the selected title and
     * for the line indicator. Tapping a title selects its page, and ViewPagerHelper keeps the
     * indicator in step with pager scrolling.
     */
    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                indicator.setColors(AppThemeInstance.getInstance()
                        .getThemeColorInt());
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TypefaceTransitionPagerTitleView colorTransitionPagerTitleView = new TypefaceTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(RftVodDetailTwoActivity.this.context, R.color.theme_black));
                colorTransitionPagerTitleView.setSelectedColor(AppThemeInstance.getInstance()
                        .getThemeColorInt());
                colorTransitionPagerTitleView.setTextSize(16);
                int textWidth = 30;
                // Adds 30 dp of horizontal padding on each side of each title, converted to
                // pixels.
                colorTransitionPagerTitleView.setPadding(DensityUtils2.dp2px(textWidth), 0, DensityUtils2.dp2px(textWidth), 0);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }
        });

        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Creates the chat fragment through the router and passes it channelId, programId and rtfType
     * under the argument keys it reads.
     */
    private Fragment createChatFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("programId", programId);
        bundle.putInt("RTFType", rtfType);
        return NewsRouter.navigateForFragment("/rft/RftChatFragment", bundle);
    }

    private void dismissPopup(View view) {
        popupWindow.dismiss();
    }

    /**
     * Sets the window alpha back to 1 after the popup closes, undoing the 0.5 dim applied in
     * showPopup.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Sets up the player. It runs once from initView2 and again each time program info arrives.
     * rtfType 2 turns on audio mode, and any other value turns it off. The start and back buttons
     * are hidden, and the playback callbacks keep the list fragment's playing marker in step with
     * the player.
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
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Leaves fullscreen before the release so the player goes back to its normal place
                // in the layout when a video ends.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                VideoManager.releaseVideo();
                updateVideoListStatus(false);
            }

            @Override
            public void onClickResume(String s, Object... objects) {
                updateVideoListStatus(true);
            }

            @Override
            public void onClickStop(String s, Object... objects) {
                updateVideoListStatus(false);
            }

            @Override
            public void onComplete(String s, Object... objects) {
                super.onComplete(s, objects);
                updateVideoListStatus(false);
            }

            @Override
            public void onStartPrepared(String s, Object... objects) {
                super.onStartPrepared(s, objects);
                // The integral is keyed by the bound vod id, or by programId when no program is
                // bound. The flag is set before the call, so a second prepare does not add it
                // again.
                if (!statsReported) {
                    statsReported = true;
                    IntegralUtils.addVideoIntegral(RftVodDetailTwoActivity.this, vodProgramBean == null ? programId : vodProgramBean.getId());
                }
                updateVideoListStatus(true);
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
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setPlayButtonPosition(1);
        // Hides the loading layout that initView2 showed. Setting the player up counts as the
        // first visible content.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        ivShare.setVisibility(View.VISIBLE);
    }

    private void onActivityItemClick(int position, Object item, View view) {
        if (item instanceof RftActivityListResult) {
            RftActivityListResult result = (RftActivityListResult) item;
            String activityUrl = result.getActivityUrl();
            // fall back to the vote detail page when the url is not handled
            if (!PlatformNavigator.navigate(context, activityUrl)) {
                ARouter.getInstance().build("/news/voteDetail")
                        .withString("contentId", result.getActivityId())
                        .withInt("contentType", result.getActivityType()).navigation();
                // The popup closes only in this fallback branch. When PlatformNavigator handles
                // the url, the popup stays open.
                popupWindow.dismiss();
            }
        }
    }

    @Override
    protected void initView2() {
        // The presenter must exist before bindVodProgram, because that method calls addPlayCount,
        // which uses it. requestActivityList also returns early without a presenter.
        vodDetailPresenter = new ProgramVodDetailPresenter(context, this);
        channelId = getIntent().getStringExtra("channelId");
        programId = getIntent().getStringExtra("programId");
        programCover = getIntent().getStringExtra("programCover");
        programName = getIntent().getStringExtra("programName");
        rtfType = getIntent().getIntExtra("RTFType", 1);
        // The chatType extra goes into maxRetryCount and chatRoomType goes into retryCount, both
        // defaulting to 1. handleRTFLiveInfo later overwrites both from the server reply.
        maxRetryCount = getIntent().getIntExtra("chatType", 1);
        retryCount = getIntent().getIntExtra("chatRoomType", 1);
        roomId = getIntent().getStringExtra("roomId");
        vodProgramBean = getIntent().getParcelableExtra("RTFFrom");
        shareUrl = getIntent().getStringExtra("share_url");
        // Copies the extras into a RadioTelevisionBean kept ready for onFloatClick.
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

        // Sizes the player and its cover image at a 16:9 ratio.
        ImageSizeHelper.getInstance().setVideoPlayerRatioSize(context, videoPlayer, 1, "16:9", 0.0F);
        ImageSizeHelper.getInstance().applyRatioSize(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnClickListener(this::onEmptyClick);
        back.setOnClickListener(this::onBackClick);
        // Shares the bound program's url, title and summary when one exists, and otherwise falls
        // back to programName and the share_url extra with programId as the id. The share type is
        // 22 when rtfType is 1 and 23 for any other value.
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

        if (vodProgramBean != null) {
            bindVodProgram(vodProgramBean);
        } else {
            videoPlayer.setShowPlayBtn(false);
        }

        // Program info is requested before the pager and player are built. Its reply runs
        // initVideo again and then postStartTimeEvent with the chat settings from the server.
        reloadProgramInfo();
        initViewPager();
        initVideo();
        // The small-window button is enabled only for rtfType 1. That button opens the float
        // player through onFloatClick.
        videoPlayer.setShowSmall(rtfType == 1);

        // Paired with onPageEnd in onDestroy. Both send a descriptor built from the current
        // fields.
        StatisticsUtils.onPageStart(buildPageInfo());

        requestActivityList();
    }

    private void onEmptyClick(View view) {
        reloadProgramInfo();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Nothing happens without float permission. With permission, it pauses the player, stores both
     * beans in CoreApplication, starts a FloatPlayerView at the current position and docks it at
     * the bottom right. With a 360 dp wide screen, x is 360 - 224 = 136 dp, and y is the screen
     * height minus 226 dp, which leaves the 126 dp tall window 100 dp above the bottom edge. The
     * activity then finishes, and playback continues in the float window.
     */
    private void onFloatClick(final VodProgramBean vodProgramBean, View view) {
        if (PermissionHelper.checkFloatPermission(videoPlayer.getContext())) {
            videoPlayer.getGSYVideoManager().pause();
            CoreApplication.instance().setRadioTelevisionBean(radioTelevisionBean);
            CoreApplication.instance().setVodProgramBean(vodProgramBean);
            FloatPlayerView player = new FloatPlayerView(AppContextUtils.getContext());
            player.playMedia(vodProgramBean.getPlayUrl(),channelId, 1002, vodProgramBean.getTitle(),
                    videoPlayer.getGSYVideoManager().getCurrentPosition(),false);
            FloatWindowUtils.with(AppContextUtils.getContext())
                    .setView(player)//浮动控件
                    .setWidth(DensityUtils2.dp2px(224f))//浮动控件宽高
                    .setHeight(DensityUtils2.dp2px(126f))
                    .setX(DensityUtils2.getScreenWidth(AppContextUtils.getContext()) - DensityUtils2.dp2px(224f))//设置停靠的位置减去宽高是实际的停靠点
                    .setY(DensityUtils2.getScreenHeight(AppContextUtils.getContext()) - DensityUtils2.dp2px(226f))
                    .setMoveType(2)
                    .setDesktopShow(false)
                    .build();
            FloatWindowUtils.get().show();

            finish();
        }
    }

    /**
     * Binds a program to the player and the header. It loads the url lazily, sets the title and
     * summary, stores the id as vodId and uses it as the play tag, counts a play and clicks the
     * start button so playback begins. A title is only ever shown here, never hidden. The summary
     * is shown or set to GONE depending on its text. The divider is hidden only when both title
     * and summary are empty.
     */
    private void bindVodProgram(final VodProgramBean vodProgramBean) {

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
        setVodId(vodProgramBean.getId());
        videoPlayer.setPlayTag(getVodId());

        // The float handler captures this particular bean, so a later bind replaces it with a
        // handler for the new program.
        videoPlayer.getmIvShowSmall().setOnClickListener(view -> onFloatClick(vodProgramBean, view));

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

        addPlayCount(vodProgramBean.getId());
        videoPlayer.getStartButton().performClick();

        ivShare.setVisibility(View.VISIBLE);
    }

    protected String getVodId() {
        return vodId;
    }

    protected void setVodId(String vodId) {
        this.vodId = vodId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results only to the list fragment at index 0.
        fragments.get(0).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When VideoManager reports that it handled the back press, the activity stays open.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Forwards clicks on the bottom chat controls to the fragment at index 1, which it expects to
     * be the chat fragment, and then switches to that page.
     */
    @OnClick({R.id.ivTopShow, R.id.smallPenetrationLayout, R.id.tv_send})
    public void onClick(View view) {
        ((RftChatFragment) fragments.get(1)).onClick(view);
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases playback only when the global manager still carries this screen's vod tag, so
        // playback with another tag is left running.
        if (VideoManager.getInstance().getPlayTag().equals(getVodId())) {
            VideoManager.releaseVideo();
        }
        // Announces that this screen is finished, unregisters from EventBus and reports page end
        // using enterTime.
        EventBus.getDefault().post(new RtfFinishVodNettyEvent());
        EventBus.getDefault().unregister(this);
        StatisticsUtils.onPageEnd(buildPageInfo(), 1.0, enterTime);
    }

    /**
     * If the event's program is already loaded, as judged by the play tag, it toggles playback:
     * isSelect true clicks the thumbnail to play, and false pauses. Any other program is stored as
     * vodProgramBean and bound, which also starts it. For example, with tag "a", an event for "a"
     * that is not selected pauses, and an event for "b" switches to b.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        if (!TextUtils.isEmpty(videoPlayer.getPlayTag()) && videoPlayer.getPlayTag().equals(event.getVodProgramBean().getId())) {
            if (event.getVodProgramBean().isSelect()) {
                videoPlayer.onClick(videoPlayer.getIvPlayThumb());
            } else {
                videoPlayer.onVideoPause();
            }
        } else {
            bindVodProgram(vodProgramBean = event.getVodProgramBean());
        }
    }

    /**
     * After login, the signature is requested again only when retryCount is 1. For maxRetryCount
     * 3, the socket is stopped first, because handleGetUserSig connects again to the address in
     * the new reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent msg) {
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
     * Records whether the manager was playing and pauses it only when the playing item carries
     * this screen's vod tag.
     */
    @Override
    protected void onPause() {
        super.onPause();
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager gsyVideoPlayer = VideoManager.getInstance();

        wasPlaying = gsyVideoPlayer.isPlaying();
        if (wasPlaying && gsyVideoPlayer.getPlayTag().equals(getVodId())) {
            VideoManager.pauseVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only when playback was running at pause time and the tag still matches, so a
        // program switched away from is not restarted.
        if (wasPlaying && VideoManager.getInstance().getPlayTag().equals(getVodId())) {
            VideoManager.resumeVideo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber registers twice, and unregistering happens only
        // in onDestroy. The guard keeps repeated onStart calls from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent msg) {
        requestActivityList();
    }

    @OnClick({R.id.tv_activity})
    public void onViewClick(View view) {
        // The popup size depends on how many activities the adapter holds right now.
        if (view.getId() == R.id.tv_activity) {
            showPopup(activityAdapter.getItemCount());
        }
    }

    /**
     * Dims the window to half alpha and opens the popup built by initPopup at the bottom. It uses
     * a third of the screen height for 1 to 3 items and half of it for 0 items or more than 3. On
     * a 1920 px screen, 2 items give 640 px and 5 items give 960 px.
     */
    private void showPopup(int activityNum) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        int height = activityNum <= 3 && activityNum != 0 ? ScreenUtils.getScreenHeight(context) / 3 : ScreenUtils.getScreenHeight(context) / 2;
        popupWindow.setHeight(height);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * A non-empty list replaces the adapter's items and shows the activity entry. An empty or null
     * list hides the entry. Null data changes nothing, so the last state stays.
     */
    @Override
    public void handleActivityResult(RftBaseActivityResult data) {
        if (data != null) {
            if (data.getList() != null && data.getList().size() > 0) {
                activityAdapter.updateItems(true, data.getList());
                tv_activity.setVisibility(View.VISIBLE);
            } else {
                tv_activity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A program-info failure only hides the loading layout. Signature and IM-address failures post
     * RftStartTimeEvent(true), the same event the other no-connection paths send. Failures from
     * any other request are ignored here.
     */
    @Override
    public void handleError(boolean isNetworkError, String interfaceFlag, int httpCode, String errorMsg) {
        if (TextUtils.equals(RequestRTFLiveInfoLogic.class.getName(), interfaceFlag)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else if (interfaceFlag.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) {
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        } else if (interfaceFlag.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {
            startTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    /**
     * Stores the user id, token and account id from the reply. For maxRetryCount 1, the account id
     * is also stored in showGiftPanelFlag. For maxRetryCount 3, the url is decrypted with the
     * device id and split at colons; exactly two parts set the socket host and port and reconnect.
     * An empty url, any other part count or a port that fails to parse posts
     * RftStartTimeEvent(true). Other chat types store only the credentials.
     */
    @Override
    public void handleGetUserSig(NewsLiveUserSigBean data) {
        if (data != null) {
            userId = data.getData().getUserId();
            token = data.getData().getToken();
            appId = data.getData().getAccid();
            if (maxRetryCount == 1) {
                showGiftPanelFlag = data.getData().getAccid();
            } else if (maxRetryCount == 3) {
                if (TextUtils.isEmpty(data.getData().getUrl())) {
                    startTimeEvent = new RftStartTimeEvent(true);
                    EventBus.getDefault().post(startTimeEvent);
                } else {
                    // the decrypted url has the form host:port
                    String[] protocolData = SecretUtil.decryptText(DeviceIdUtils.getDeviceId(), data.getData().getUrl(), SecretUtil.DEFAULT_KEY_TYPE, "string")
                            .split(":");
                    // One colon gives two parts and is accepted. No colon, or more than one, gives
                    // another count and takes the fallback.
                    if (protocolData.length == 2) {
                        socketHost = protocolData[0];
                        try {
                            // A non-numeric port throws NumberFormatException. The catch posts the
                            // fallback event, and the socket fields keep the host that was just
                            // set.
                            socketPort = Integer.parseInt(protocolData[1]);
                            connectEnabled = true;
                            // The old connection is dropped, and one second later
                            // startSocketService opens a connection with the new socketHost and
                            // socketPort.
                            NettyClient.getInstance().disconnect();
                            videoPlayer.postDelayed(() -> startSocketService(), 1000);
                        } catch (Exception e) {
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
    }

    @Override
    protected void onNoticeMessage(XYMsgBean msg) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(msg));
        if (msg.getDetail().getExtend().getActivityType() > 0)
            requestActivityList();
    }

    @Override
    protected void onChatMessage(XYMsgBean msg) {
        requestActivityList();
    }

    @Override
    protected void onSystemMessage(XYMsgBean msg) {
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(msg));
    }

    /**
     * Handles program info. It creates an empty VodProgramBean when none exists, so later code
     * always has one. It copies the chat type, room type and room id into the fields, the bean and
     * radioTelevisionBean, and uses the channel name as the title when the program name is empty.
     * These fields must be set before postStartTimeEvent, which reads them to decide whether to
     * request a signature.
     */
    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult data) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (vodProgramBean == null) {
            vodProgramBean = new VodProgramBean();
        }
        if (data != null) {
            maxRetryCount = data.getChatType();
            retryCount = data.getChatRoomType();
            roomId = data.getRoomId();

            vodProgramBean.setShareUrl(data.getShareUrl());
            vodProgramBean.setType(data.getType());
            vodProgramBean.setTitle(TextUtils.isEmpty(data.getLiveProgramName()) ? data.getChannelName() : data.getLiveProgramName());
            vodProgramBean.setSummary(data.getChannelName());
            vodProgramBean.setChatType(maxRetryCount);
            vodProgramBean.setChatRoomType(retryCount);
            vodProgramBean.setRoomId(roomId);
            radioTelevisionBean.setChatType(maxRetryCount);
            radioTelevisionBean.setChatRoomType(retryCount);
            radioTelevisionBean.setRoomId(roomId);
        }
        initVideo();
        postStartTimeEvent();

        // Here rtfType 1 reports 26 and any other value reports 27.
        NewsPropertiesUtils.onNewsClick(new NewsItemBean(channelId, rtfType == 1 ? 26 : 27));
    }

    @Override
    public void handleVodProgramList(ProgramListResult data) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        vodDetailPresenter = (ProgramVodDetailPresenter) presenter;
    }
}
