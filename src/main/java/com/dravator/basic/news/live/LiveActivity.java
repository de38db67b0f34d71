/*
 * Shows one live item: it loads the detail by contentId, then builds a screen from the returned
 * liveBean. That is a web page for type 3, an upcoming notice with an appointment button for state
 * 1, a single video with a chat tab for type 1, or report scenes with room and chat tabs for type
 * 2. Requests go through presenter and come back through the handle* callbacks, which drive
 * playback, tabs, ads and the activity banner. A 100 ms tick timer pulses hearts and refreshes
 * counts and polled chat every 35 s. Gifts, socket messages and login changes arrive through
 * inherited hooks and EventBus.
 */
package com.dravator.basic.news.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.widget.ALConfirmPopView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.ExpandableTextView;
import com.dravator.basic.common.widget.heart.HeartLayout;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.gift.fragment.LivePresentActivity;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.PermissionHelper;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.CommentView;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.ReplyDialog;
import com.dravator.basic.core.widget.carousel.AdCarouselAdapter;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.gift.RewardLayout;
import com.dravator.basic.core.widget.gift.anim.GiftAnimCallback;
import com.dravator.basic.core.widget.gift.anim.GiftAnimLayout;
import com.dravator.basic.core.widget.gift.anim.GiftInfo;
import com.dravator.basic.core.widget.gift.anim.GiftInfoImpl;
import com.dravator.basic.core.widget.gift.anim.GiftLabels;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.PlayerEventAdapter;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.RewardGiftRecordData;
import com.dravator.basic.dao.logic.live.CancelAdvanceLogic;
import com.dravator.basic.dao.logic.live.DoAdvanceLogic;
import com.dravator.basic.dao.logic.news.AddLiveCommentLogic;
import com.dravator.basic.dao.logic.news.GetLiveImAddrLogic;
import com.dravator.basic.dao.logic.news.GetLiveImUserSignLogic;
import com.dravator.basic.dao.logic.news.LiveAddPraiseLogic;
import com.dravator.basic.dao.logic.news.LiveCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestLiveReportListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.LiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.LiveChatRefreshEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveActivityParams;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.params.live.LiveIdParam;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.params.live.SlowLiveParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.news.LiveActivityPresenter;
import com.dravator.basic.dao.utils.DeviceIdUtils;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.utils.SecretUtil;
import com.dravator.basic.dao.wrapper.news.LiveActivityWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveSceneAdapter;
import com.dravator.basic.news.widget.LiveOrderDialog;
import com.dravator.carousel.CarouselView2;
import com.dravator.carousel.OnItemClickListener;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;
import com.dravator.xinhuasdk.utils.HToast;

import app.analytics.AnalyticsManager;
import app.common.AppConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import giftmodel.GiftUser;
import com.dravator.basic.news.prefs.PrefsHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.GiftClickEvent;
import events.GiftSendEvent;

@Route(path = "/news/liveDetail")
public class LiveActivity extends LivePresentActivity implements LiveActivityWrapper.View {

    /**
     * Counted in ticks of the 100 ms tick timer, so 350 ticks is 35 seconds between the
     * watch-record, slow-live and chat-polling refreshes in tickTask.
     */
    public static final int DELAY_TIME = 350;
    @BindView(R.id.iv_report_type)
    ImageView ivReportType;
    @BindView(R.id.tv_description)
    ExpandableTextView mTvDescription;
    @BindView(R.id.ll_description)
    LinearLayout llDescription;
    @BindView(R.id.toolbar)
    AppBarLayout toolbar;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.videoPlayer)
    XYVideoPlayer videoPlayer;
    @BindView(R.id.rl_video_img)
    RelativeLayout rlVideoImg;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tvVideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.tv_content)
    TextView tvLiveContent;
    @BindView(R.id.tv_live_time_bottom)
    TextView tvLiveTimeBottom;
    @BindView(R.id.rl_live_start_time)
    LinearLayout rlStartTime;
    @BindView(R.id.rl_text_live)
    RelativeLayout rlTextLive;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.cl_magic_indicator)
    ConstraintLayout clMagicRootView;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.iv_video_share)
    ImageView iv_video_share;
    @BindView(R.id.tv_appointment)
    TextView mTvAppointment;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_comment_heart)
    LinearLayout ll_comment_heart;
    @BindView(R.id.banner_top)
    View bannerTop;
    @BindView(R.id.tv_watch_num)
    TextView tvWatchNum;
    @BindView(R.id.view_line_top)
    View mLine;
    @BindView(R.id.layout_top)
    RelativeLayout layout_top;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.recycler_scene)
    RecyclerView recyclerScene;
    @BindView(R.id.view_divider_scene)
    View viewDividerScene;
    @BindView(R.id.carousel)
    CarouselView2<ADDetailResponse> carouselView2;
    @BindView(R.id.iv_heart)
    ImageView iv_heart;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.iv_gift)
    ImageView iv_gift;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.heart_layout)
    HeartLayout heartLayout;
    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;
    @BindView(11624)
    LottieAnimationView lottieAnimationView;
    @Autowired
    String contentId;
    @Autowired
    String detailJsonPath;

    /**
     * Compared with 3 in requestNewsDetail. When no liveState extra is sent it keeps its initial
     * 0, so the JSON path gets the timestamp parameter.
     */
    @Autowired
    int liveState;
    @Autowired
    String channelId;
    @Autowired
    String channelName;

    private LiveActivityWrapper.Presenter presenter;
    private NewsLiveActivityFragment activityFragment;
    private LiveRoomFragment liveFragment;
    private final List<String> tabTitles = new ArrayList<>();
    private final List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Replaced wholesale by handleLiveReportList with the list from the server. setupContent
     * branches on its size: zero, one, or more.
     */
    private ArrayList<LiveReportBean> reportList = new ArrayList<>();
    /**
     * Re-polls the real slow-live URL. startSlowLiveTimer creates both objects on demand and
     * stopSlowLiveTimer sets them to null, because a cancelled Timer or TimerTask cannot be
     * scheduled again.
     */
    private Timer slowLiveTimer;
    private TimerTask slowLiveTask;
    /**
     * Set once a password prompt has been shown. While it is non-null the setup methods skip
     * auto-starting playback, so playback starts from verify() after a correct password instead.
     */
    private LiveOrderDialog passwordDialog;
    private ALConfirmPopView logoutPopView;
    /**
     * Set in onPause to whether anything was playing, so onResume only resumes playback that this
     * screen paused.
     */
    private boolean resumeVideo = false;
    private String slowLiveId;
    private String coverUrl;
    /**
     * Built once, on the first requestActivity call, with the live id. Later calls only refresh
     * its JSON URL.
     */
    private LiveActivityParams activityParams;
    private BaseWebViewFragment webFragment;
    /**
     * Id of whatever is being played now: the live itself or a selected report. selectReport
     * compares against it to skip reloading, and onPlayError uses it to decide whose fallback
     * addresses to try.
     */
    private String currentLiveId;
    private String description;
    private LiveReportBean selectedReport;
    /**
     * Passed to the player as its live flag and to the floating window. When true, the floating
     * window starts at position 0 instead of the current playback position.
     */
    private boolean isLiveStream;
    private MainPagerAdapter fragmentAdapter;
    private LiveAddPraiseParams praiseParams;
    private boolean praised;
    private final List<ADDetailResponse> adList = new ArrayList<>();
    private Timer tickTimer;
    /**
     * Incremented on the timer thread once per 100 ms tick and never reset, so the heart pulses
     * only happen during the first 30 ticks of this screen.
     */
    private int tickCount;
    /**
     * Counts down before the ad close button is enabled. It is cancelled and replaced whenever a
     * new ad list with valid ads arrives, and cancelled in onDestroy.
     */
    private CountDownTimer closeCountDownTimer;
    // true when the IM connection is unavailable and the chat is refreshed by polling
    protected boolean chatDisabled;
    private GiftListResponse.GiftBean lastGift;
    /**
     * Makes sure the video integral is awarded at most once per activity instance, on the first
     * prepared playback.
     */
    private boolean playReported;

    private final int themeColor = AppThemeInstance.getInstance().getThemeColorInt();
    private LocalDataManager appointmentManager;
    /**
     * Toggled by the report-type icon. True switches the live room fragment into picture-wall
     * mode.
     */
    private boolean gridMode = false;
    /**
     * True when showType is 2. The first tab is then titled as a picture live, the layout toggle
     * icon is hidden and no page listener is added.
     */
    private boolean pictureMode = false;
    /**
     * The gift overlay is a separate window added through windowManager with floatParams. It is
     * removed on entering fullscreen, re-added on leaving it, and removed in onDestroy.
     */
    private GiftAnimLayout giftAnimLayout;
    private View floatView;
    private WindowManager.LayoutParams floatParams;
    private WindowManager windowManager;

    /**
     * A correct password is remembered per content id and password under the key
     * "live-order-<contentId>-<pwd>". For example, content 42 with password 1234 uses
     * "live-order-42-1234", so a changed password prompts again.
     */
    private boolean isOrdered(String pwd) {
        return new PrefsHelper().getBoolean("live-order-" + contentId + "-" + pwd, false);
    }

    private void saveOrder(String pwd) {
        new PrefsHelper().putBoolean("live-order-" + contentId + "-" + pwd, true);

    }

    private void playSlowLive(String address, String cover) {
        stopSlowLiveTimer();
        playUrl(address, cover);
        if (address.length() > 11) {
            startSlowLiveTimer();
            slowLiveId = address.substring(11);
            coverUrl = cover;
            presenter.requestSlowLiveRealUrl(new SlowLiveParam(slowLiveId));
        }
    }

    /**
     * Asks for IM credentials, which are answered in handleGetUserSig. Logged-in users send type
     * "1"; guests send "0" plus the device id as their user id. Channel type 3 is sent here
     * whatever the live's own channel type is.
     */
    private void requestUserSig() {
        LiveUserSignParams liveUserSignParams = new LiveUserSignParams();
        String type = UserInfoManager.getInstance().isLoggedIn() ? "1" : "0";
        liveUserSignParams.setType(type);
        liveUserSignParams.setHeadImg(UserInfoManager.getInstance().getUserInfo().getHeadimg());
        liveUserSignParams.setChannelType(3);
        liveUserSignParams.setUserName(UserInfoManager.getInstance().getUserInfo().getUsername());
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            liveUserSignParams.setMyUserId(DeviceIdUtils.getDeviceId());
        }
        presenter.getUserSig(liveUserSignParams);
    }

    /**
     * Runs every 100 ms on the Timer thread, so all view work is posted to the UI thread. Ticks 3,
     * 6, … 30 each add a heart, ten in the first three seconds, when praise is open and the type
     * is not 3. Every 350th tick, i.e. every 35 s, it refreshes the watch record and restarts the
     * room fragment during a live (state 2). When chat is not shielded but the socket is
     * unavailable, it also polls the chat and the activity list.
     */
    private final TimerTask tickTask = new TimerTask() {

        private void pulseHeart() {
            if (heartLayout != null) {
                heartLayout.addHeart();
            }
        }

        private void refreshSlowLive() {
            liveFragment.restart();
        }

        private void refreshChat() {
            EventBus.getDefault().post(new LiveChatRefreshEvent());
            requestActivity();
        }

        @Override
        public void run() {
            tickCount++;
            if (tickCount <= 30 && liveBean.getOpenPraise() == 1 && liveBean.getType() != 3) {
                if (tickCount % 3 == 0) {
                    if (iv_heart != null) {
                        activity.runOnUiThread(this::pulseHeart);
                    }
                }
            }
            if (tickCount % DELAY_TIME == 0) {
                requestWatchRecord();
                if (liveFragment != null && liveBean.getState() == 2) {
                    activity.runOnUiThread(this::refreshSlowLive);
                }
                if (liveBean.getIsShield() == 0) {
                    if (chatDisabled) {
                        activity.runOnUiThread(this::refreshChat);
                    }
                }
            }
        }
    };
    private boolean praiseReported;

    /**
     * Reads the appointed state from the local store, not from liveBean, so the button shows what
     * this device saved in handleDoAdvance or handleCancelAdvance. The unappointed background
     * depends on whether the theme type is 0. The button is marked selected only in the
     * unappointed state.
     */
    private void updateAppointmentButton() {
        if (appointmentManager.isAppointed(contentId)) {
            mTvAppointment.setText("已预约");
            mTvAppointment.setTextColor(getResources().getColor(R.color.color_d8));
            mTvAppointment.setSelected(false);
        } else {
            mTvAppointment.setText("预约");
            if (AppThemeInstance.getInstance().getThemeType() == 0) {
                mTvAppointment.setBackgroundResource(R.drawable.llive_appointment);
            }else{
                mTvAppointment.setBackgroundResource(R.drawable.llive_appointment_red);
            }
            mTvAppointment.setTextColor(getResources().getColor(R.color.white));
            mTvAppointment.setSelected(true);
        }
    }

    /**
     * Binds adList to the carousel. With one ad the indicators are hidden and looping is off. With
     * two or more ads it loops, autoplays and shows indicators at the bottom right. Clicks pass
     * the position to onAdClick, which indexes the same adList.
     */
    private void setupCarousel() {

        carouselView2.setVisibility(View.VISIBLE);
        AdCarouselAdapter<ADDetailResponse> adapter = new AdCarouselAdapter<>();
        carouselView2.setPages(adapter, adList);
        carouselView2.setIndicatorsVisibility(adList.size() > 1 ? View.VISIBLE : View.GONE);
        carouselView2.setItemInterval(10);
        carouselView2.setIndicatorsRightMargin(10);
        carouselView2.setIndicatorsBottomMargin(10);
        carouselView2.setIndicatorsGravity(Gravity.BOTTOM | Gravity.END);
        carouselView2.setIndicatorImages(R.mipmap.icon_indicator_unselected, R.mipmap.icon_indicator_selected);
        if (adList.size() <= 1) {
            carouselView2.setInfinite(false);
        } else {
            carouselView2.startAutoPlay();
            carouselView2.setInfinite(true);
        }
        carouselView2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int pos) {
                onAdClick(pos);
            }
        });
    }

    /**
     * Fetches the activity list for the live; the answer comes back in handleActivityResult.
     * Without an activity JSON URL the banner label is hidden, but the request is still sent with
     * any URL set earlier. It is called on detail load, on every chat or notice message, and
     * during chat polling.
     */
    private void requestActivity() {
        if (activityParams == null) {
            activityParams = new LiveActivityParams();
            activityParams.setLiveId(liveBean.getId());
        }

        if (liveBean != null) {
            if (!TextUtils.isEmpty(liveBean.getLiveActivityJson())) {
                activityParams.setJsonUrl(liveBean.getLiveActivityJson());
            } else {
                tv_activity.setVisibility(View.GONE);
            }
            if (presenter != null) {
                presenter.requestActivityResult(activityParams);
            }
        }
    }

    /**
     * Tag that marks the shared player as owned by this screen. onPause, onResume and onDestroy
     * only touch playback whose tag matches it. Subclasses get their own simple name.
     */
    protected String getVideoPlayTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * Entry point from the base class, and run again by onNewIntent. It injects the route extras,
     * creates the presenter only once, puts the screen into its loading state and requests the
     * detail. The close-ad button stays disabled until the ad countdown finishes.
     */
    @Override
    protected void initView2() {
        super.initView2();
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new LiveActivityPresenter(context, this);
        }
        rewardLayout = (RewardLayout) findViewById(R.id.llgiftcontent);
        appointmentManager = new LocalDataManager(context);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        praiseParams = new LiveAddPraiseParams();
        // Praise requests use contentId as the live id, captured right after injection.
        praiseParams.setLiveId(contentId);
        emptyLayout.setOnLayoutClickListener(this::onEmptyRetry);
        videoPlayer.setShowSmall(true);
        tvClose.setEnabled(false);
        tvClose.setOnClickListener(this::onCloseClick);
        toolbar.setVisibility(View.GONE);
        mTvDescription.setToExpandHintColor(themeColor);
        mTvDescription.setToShrinkHintColor(themeColor);
        requestNewsDetail();

    }

    /**
     * Retrying from the error layout repeats the detail request with whatever detailJsonPath is
     * left. After the first failure, handleError has already cleared it.
     */
    private void onEmptyRetry(View v) {
        requestNewsDetail();
    }

    private void onCloseClick(View v) {
        showCarousel(true);
    }

    /**
     * True hides the carousel, its label and its close button. False shows all three.
     */
    private void showCarousel(boolean finished) {
        carouselView2.setVisibility(finished ? View.GONE : View.VISIBLE);
        tvAd.setVisibility(finished ? View.GONE : View.VISIBLE);
        tvClose.setVisibility(finished ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the chat page through the router, passing the live id, the comment JSON path and the
     * shield flag from liveBean.
     */
    private Fragment createChatFragment() {
        Bundle args = new Bundle();
        args.putString("liveId", liveBean.getId());
        args.putString("jsonPath", liveBean.getLiveCommentJson());
        args.putInt("isShield", liveBean.getIsShield());
        return NewsRouter.navigateForFragment("/news/LiveChatFragment", args);
    }

    /**
     * Builds the two tabs for a report-style live after handleLiveReportList. With no reports it
     * shows the cover image and the description. With one report it plays that report. With
     * several it picks the report matching the app's current live id when this contentId is the
     * one last stored in CoreApplication, otherwise the first, and shows the scene strip. Every
     * branch ends with the same room and chat tabs.
     */
    private void setupContent() {
        setStatusBar(false);
        tabFragments.clear();
        tabTitles.clear();
        if (reportList.size() == 0) {
            videoPlayer.setVisibility(View.GONE);
            VideoManager.releaseVideo();
            ivImg.setVisibility(View.VISIBLE);
            ImageSizeHelper.getInstance().applyRatioSize(context, ivImg, 1, "16:9", 0);
            ImageLoader.loadImage(0, context, ivImg, liveBean.getVideoCover());
            toolbar.setVisibility(View.GONE);
            llDescription.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            rlTextLive.setVisibility(View.VISIBLE);
            leftBtn.setVisibility(View.VISIBLE);
            leftBtn.setImageResource(R.drawable.ic_left_back_black);
            rightBtn.setImageResource(R.drawable.ic_share_black);
            rightBtn.setVisibility(View.VISIBLE);
            tvVideoTitle.setVisibility(View.VISIBLE);
            tvVideoTitle.setText(liveBean.getAllTitle());
            if (!TextUtils.isEmpty(description)) {
                tvLiveContent.setVisibility(View.VISIBLE);
                tvLiveContent.setText(description);
            } else {
                tvLiveContent.setVisibility(View.GONE);
            }
            back.setVisibility(View.VISIBLE);
            layout_top.setVisibility(View.VISIBLE);
            ivReportType.setVisibility(pictureMode ? View.GONE : View.VISIBLE);
            tabTitles.add(getResources().getString(pictureMode ? R.string.news_live_picture : R.string.news_live_room));
            tabTitles.add(getResources().getString(R.string.news_live_chat));
            liveFragment = LiveRoomFragment.newInstance(liveBean);
            tabFragments.add(liveFragment);
            tabFragments.add(createChatFragment());
        } else if (reportList.size() == 1) {
            selectReport(reportList.get(0));
            ivReportType.setVisibility(pictureMode ? View.GONE : View.VISIBLE);
            tabTitles.add(getResources().getString(pictureMode ? R.string.news_live_picture : R.string.news_live_room));
            tabTitles.add(getResources().getString(R.string.news_live_chat));
            liveFragment = LiveRoomFragment.newInstance(liveBean);
            tabFragments.add(liveFragment);
            tabFragments.add(createChatFragment());
        } else {
            // CoreApplication keeps the content id and live id that were last playing, so the
            // matching scene is selected again. For reports [a, b, c] with current id b, b is
            // selected and marked; if none matches, a is used.
            if (!TextUtils.isEmpty(CoreApplication.instance().getContentId()) && contentId.equals(CoreApplication.instance().getContentId())) {
                boolean findLive = false;
                for (int i = 0; i < reportList.size(); i++) {
                    LiveReportBean reportBean = reportList.get(i);
                    if (reportBean.getId().equals(CoreApplication.instance().getCurrentLiveId())) {
                        selectReport(reportBean);
                        reportBean.setSelect(true);
                        findLive = true;
                    }
                }
                if (!findLive) {
                    selectReport(reportList.get(0));
                    reportList.get(0).setSelect(true);
                }
            } else {
                selectReport(reportList.get(0));
                reportList.get(0).setSelect(true);
            }
            setupSceneList();
            ivReportType.setVisibility(pictureMode ? View.GONE : View.VISIBLE);
            tabTitles.add(getResources().getString(pictureMode ? R.string.news_live_picture : R.string.news_live_room));
            tabTitles.add(getResources().getString(R.string.news_live_chat));
            liveFragment = LiveRoomFragment.newInstance(liveBean);
            tabFragments.add(liveFragment);
            tabFragments.add(createChatFragment());
        }

        // The adapter is built once around tabFragments. Later calls refill that same list and set
        // the adapter on the pager again.
        if (fragmentAdapter == null) {
            fragmentAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabFragments);
        }
        viewPager.setAdapter(fragmentAdapter);
        // Only the first (room) tab uses the layout toggle, so outside picture mode the icon's
        // visibility follows the selected page.
        if (liveFragment != null && !pictureMode) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    ivReportType.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        setupIndicator();

    }

    /**
     * Key for GiftAnimLayout made of sender id, gift id and title joined by &. For example, sender
     * u1 with gift 5 titled Rose gives "u1&5&Rose", so equal sender, id and title produce equal
     * keys.
     */
    private static String buildGiftKey(GiftInfo gift, GiftUser labels) {
        return labels.getSenderId() + "&" + gift.getId() + "&" + gift.getTitle();
    }

    /**
     * Adds the gift animation layout as its own translucent window that neither takes focus nor
     * receives touches, so input still reaches the activity. Any overlay already attached is
     * removed first, which matters when a new intent reloads the detail and this runs again. The
     * layout gets a max show count of 2 and a 3000 ms show duration.
     */
    private void initGiftAnim() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        floatParams = new WindowManager.LayoutParams();
        floatParams.format = PixelFormat.TRANSLUCENT;
        floatParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        if (floatView != null && floatView.isAttachedToWindow()) {
            windowManager.removeViewImmediate(floatView);
        }
        floatView = LayoutInflater.from(this).inflate(R.layout.layout_gift_anim, null);
        giftAnimLayout = (GiftAnimLayout) floatView.findViewById(R.id.gift_layout);
        windowManager.addView(floatView, floatParams);
        GiftAnimCallback giftAnimCallback = new GiftAnimCallback();
        giftAnimLayout.setGiftAdapterAndCallBack(giftAnimCallback);
        giftAnimLayout.setMaxShowCount(2);
        giftAnimLayout.setMustAnimHide(true);
        giftAnimLayout.setThanMaxShowClearZero(true);
        giftAnimLayout.setThanQueueClearFirstAndNotAddQueue(false);
        giftAnimLayout.setAllowAcrossAnimBug(false);
        giftAnimLayout.setAcrossDValue(Integer.MAX_VALUE - 1);
        giftAnimLayout.setHidenAnim(R.anim.live_gift_hide_out);
        giftAnimLayout.setShowDuration(3000);
        giftAnimLayout.setKeyGenerationRuleHolder(LiveActivity::buildGiftKey);

    }

    private void setupLiveVideo() {
        currentLiveId = liveBean.getId();
        description = liveBean.getDescription();
        tvLiveContent.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        layout_top.setVisibility(View.VISIBLE);
        rlVideoImg.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.VISIBLE);
        llDescription.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        mLine.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        tvLiveTitle.setVisibility(View.VISIBLE);
        tvLiveTitle.setText(liveBean.getAllTitle());
        mTvDescription.postDelayed(this::showDescription, 200L);
        setStatusBar(false);
        if (liveBean.getState() == 2) {
            String url = liveBean.getLiveAddress();
            if (TextUtils.isEmpty(url)) {
                url = liveBean.getH5LiveAddress();
            }
            if (TextUtils.isEmpty(url)) {
                url = liveBean.getLiveAddressReserve();
            }
            if (TextUtils.isEmpty(url)) {
                showNoPlayback();
            } else if (url.startsWith("xinchang://")) {
                playSlowLive(url, liveBean.getVideoCover());
            } else {
                isLiveStream = true;
                playUrl(url, liveBean.getVideoCover());
                videoPlayer.hideCoverControls();
                if (passwordDialog == null) {
                    videoPlayer.getStartButton().performClick();
                }
            }
            // Records a view here too; requestWatchRecord itself checks isWatchShow and the state.
            requestWatchRecord();
        } else if (liveBean.getState() == 3) {
            if (TextUtils.equals(liveBean.getAddressType(), "0") || TextUtils.isEmpty(liveBean.getPlaybackAddress())) {
                // no playback
                showNoPlayback();
            } else {
                rlVideoImg.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.VISIBLE);
                playUrl(liveBean.getPlaybackAddress(), liveBean.getVideoCover());
                // When CoreApplication's current live id is this live, the floating player is
                // closed and playback resumes from its saved position.
                if (!TextUtils.isEmpty(CoreApplication.instance().getCurrentLiveId()) && currentLiveId.equals(CoreApplication.instance().getCurrentLiveId())) {
                    FloatWindowUtils.destroy();
                    videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                }
                if (passwordDialog == null) {
                    videoPlayer.getStartButton().performClick();
                }
                requestWatchRecord();
            }
        }
    }

    private void showDescription() {
        mTvDescription.setText(description);
    }

    /**
     * Falls back to the live's own description when the selected report has no content.
     */
    private void showDescriptionWithFallback() {
        mTvDescription.setText(TextUtils.isEmpty(description) ? liveBean.getDescription() : description);
    }


    /**
     * Builds the tab bar from tabTitles. The adapter reads the list when asked, so the tabs must
     * be filled before this runs. With a single tab the indicator colour is -1, the int for opaque
     * white, instead of the theme colour. Tapping a title switches the ViewPager, and
     * ViewPagerHelper keeps the bar in step with swipes.
     */
    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                indicator.setLineWidth(DensityUtils.dpToPx(32));
                indicator.setLineHeight(DensityUtils.dpToPx(3));
                if (tabTitles.size() == 1) {
                    indicator.setColors(-1);
                } else {
                    indicator.setColors(themeColor);
                }
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(LiveActivity.this.context, R.color.theme_black));
                titleView.setSelectedColor(themeColor);
                titleView.setTextSize(16f);
                titleView.setText(tabTitles.get(index));
                titleView.setOnClickListener(view -> onTitleClick(index, view));
                return titleView;
            }

            private void onTitleClick(int index, View view) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Sets up the upcoming (state 1) screen: title, description, start time formatted as
     * yyyy-MM-dd HH:mm, and the appointment button. If addressType is not "0" it loads the notice
     * video. If CoreApplication's current live id is this live, it also resumes that video at the
     * saved position and starts it. Otherwise it shows the cover image, or, without a cover, the
     * plain toolbar header.
     */
    private void setupUpcoming() {
        currentLiveId = liveBean.getId();
        description = liveBean.getDescription();
        llDescription.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
        clMagicRootView.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        ivImg.setVisibility(View.GONE);
        rlStartTime.setVisibility(View.VISIBLE);
        rlTextLive.setVisibility(View.VISIBLE);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        rightBtn.setVisibility(View.VISIBLE);
        tvVideoTitle.setVisibility(View.VISIBLE);
        tvVideoTitle.setText(liveBean.getAllTitle());
        setStatusBar(true);
        if (!TextUtils.isEmpty(liveBean.getDescription())) {
            tvLiveContent.setText(description);
        }
        tvLiveTimeBottom.setTextColor(themeColor);
        tvLiveTimeBottom.setText(DateUtils.formatWithPattern(liveBean.getBegintime(), "yyyy-MM-dd HH:mm"));
        if (!TextUtils.equals(liveBean.getAddressType(), "0")) {
            isLiveStream = false;
            toolbar.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.hideCoverControls();
            playUrl(liveBean.getNoticeAddress(), liveBean.getVideoCover());
            if (!TextUtils.isEmpty(CoreApplication.instance().getCurrentLiveId()) && liveBean.getId().equals(CoreApplication.instance().getCurrentLiveId())) {
                FloatWindowUtils.destroy();
                videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                videoPlayer.startPlayLogic();
            }
            iv_video_share.setVisibility(View.VISIBLE);
            layout_top.setVisibility(View.VISIBLE);
            setStatusBar(false);
        } else if (!TextUtils.isEmpty(liveBean.getVideoCover())) {
            toolbar.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            ImageSizeHelper.getInstance().applyRatioSize(context, ivImg, 1, "16:9", 0);
            ImageLoader.loadImage(0, context, ivImg, liveBean.getVideoCover());
            layout_top.setVisibility(View.VISIBLE);
            setStatusBar(false);
        } else {
            rlVideoImg.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            layout_top.setVisibility(View.GONE);
        }

        mTvAppointment.setVisibility(View.VISIBLE);
        updateAppointmentButton();

    }

    /**
     * Replaces the player with a black placeholder image and releases the shared player.
     */
    private void showNoPlayback() {
        videoPlayer.setVisibility(View.GONE);
        VideoManager.releaseVideo();
        ivImg.setVisibility(View.VISIBLE);
        ivImg.setBackgroundColor(getResources().getColor(R.color.black));
        ivImg.setImageResource(R.drawable.live_no_playback);
        tvLiveTitle.setVisibility(View.VISIBLE);
        tvLiveTitle.setText(liveBean.getAllTitle());
    }

    /**
     * Switches the main area to one report. Selecting the report already playing returns at once,
     * so repeated clicks do not restart it. Otherwise it releases the player, records the report
     * and its content, then acts on liveType. Type 1 shows an image, type 2 plays the live, H5 or
     * reserve address, and type 3 plays the playback address. An empty address shows the
     * no-playback image.
     */
    private void selectReport(LiveReportBean reportBean) {
        if (TextUtils.equals(reportBean.getId(), currentLiveId)) {
            return;
        }
        VideoManager.releaseVideo();
        selectedReport = reportBean;
        currentLiveId = reportBean.getId();
        description = reportBean.getContent();
        tvLiveContent.setVisibility(View.GONE);
        tvLiveTitle.setVisibility(View.VISIBLE);
        tvLiveTitle.setText(liveBean.getAllTitle());
        // The description block is hidden only when both the report content and the live
        // description are empty.
        if (TextUtils.isEmpty(description) && TextUtils.isEmpty(liveBean.getDescription())) {
            llDescription.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        } else {
            llDescription.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mTvDescription.postDelayed(this::showDescriptionWithFallback, 200L);

        }
        //图文
        if (reportBean.getLiveType() == 1) {
            isLiveStream = false;
            toolbar.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            tvLiveTitle.setVisibility(View.VISIBLE);
            layout_top.setVisibility(View.VISIBLE);
            tvLiveTitle.setText(liveBean.getTitle());
            VideoManager.releaseVideo();
            ImageSizeHelper.getInstance().applyRatioSize(context, ivImg, 1, "16:9", 0);
            // The cover falls back to the first report image when the report has no live cover.
            ImageLoader.loadImage(0, context, ivImg, TextUtils.isEmpty(reportBean.getLiveCover()) ? reportBean.getReportImg1() : reportBean.getLiveCover());
        } else if (reportBean.getLiveType() == 2) { //直播
            isLiveStream = true;
            String url = reportBean.getLiveAddress();
            if (TextUtils.isEmpty(url)) {
                url = reportBean.getH5LiveAddress();
            }
            if (TextUtils.isEmpty(url)) {
                url = reportBean.getLiveAddressReserve();
            }

            if (TextUtils.isEmpty(url)) {
                videoPlayer.setVisibility(View.GONE);
                VideoManager.releaseVideo();
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                ivImg.setImageResource(R.drawable.live_no_playback);
            } else {
                toolbar.setVisibility(View.GONE);
                layout_top.setVisibility(View.VISIBLE);
                rlVideoImg.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.VISIBLE);
                if (url.startsWith("xinchang://")) {
                    playSlowLive(url, reportBean.getLiveCover_s());
                } else {
                    // A plain stream stops any slow-live polling left over from a previous report.
                    stopSlowLiveTimer();
                    playUrl(url, reportBean.getLiveCover_s());
                    if (passwordDialog == null) {
                        videoPlayer.getStartButton().performClick();
                    }
                    videoPlayer.hideCoverControls();
                }
                requestWatchRecord();
            }
        } else if (reportBean.getLiveType() == 3) {  //回看
            isLiveStream = false;
            toolbar.setVisibility(View.GONE);
            layout_top.setVisibility(View.VISIBLE);
            rlVideoImg.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(reportBean.getPlaybackAddress())) {
                videoPlayer.setVisibility(View.GONE);
                VideoManager.releaseVideo();
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                ivImg.setImageResource(R.drawable.live_no_playback);
            } else {
                videoPlayer.setVisibility(View.VISIBLE);
                videoPlayer.showBottomControls();
                playUrl(reportBean.getPlaybackAddress(), reportBean.getLiveCover_s());
                if (!TextUtils.isEmpty(CoreApplication.instance().getCurrentLiveId()) && reportBean.getId().equals(CoreApplication.instance().getCurrentLiveId())) {
                    FloatWindowUtils.destroy();
                    videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                }
                if (passwordDialog == null) {
                    videoPlayer.getStartButton().performClick();
                }
                requestWatchRecord();
            }
        }
    }

    /**
     * Shows the horizontal scene strip with transparent gaps before, between and after the items,
     * then fills it with reportList. setupContent calls it only when there are several reports.
     */
    private void setupSceneList() {
        recyclerScene.setVisibility(View.VISIBLE);
        viewDividerScene.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerScene.setLayoutManager(layoutManager);

        //分割线
        recyclerScene.addItemDecoration(((ItemDividerDecoration.Builder) new ItemDividerDecoration.Builder(context)
                .colorResId(R.color.trans)
                .sizeResId(R.dimen.dimen10)
                .showFirstDivider()
                .showLastDivider())
                .build());
        BaseQuickAdapter baseQuickAdapter = new LiveSceneAdapter(context);
        baseQuickAdapter.setOnItemClickListener(this::onReportItemClick);
        recyclerScene.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setList(reportList);

    }

    /**
     * Clears every selection flag, marks the clicked item, redraws the whole list, then plays that
     * item through selectReport.
     */
    private void onReportItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LiveReportBean> reportBeans = adapter.getData();
        for (LiveReportBean item : reportBeans) {
            item.setSelect(false);
        }
        reportBeans.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
        selectReport(reportBeans.get(position));
    }

    /**
     * Tabs for a type-1 live. The chat page is added only when type is 1; otherwise the pager gets
     * an empty list.
     */
    private void setupChatOnly() {
        tabFragments.clear();
        tabTitles.clear();
        if (liveBean.getType() == 1) {
            tabTitles.add(getResources().getString(R.string.news_live_chat));
            tabFragments.add(createChatFragment());
        }

        if (fragmentAdapter == null) {
            fragmentAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabFragments);
        }
        viewPager.setAdapter(fragmentAdapter);
        setupIndicator();
    }

    /**
     * Schedules the real-URL request 170 s (170 * 1000 ms) after start and then every 170 s.
     * playSlowLive calls stopSlowLiveTimer first, so new Timer and task objects are created here
     * each time.
     */
    private void startSlowLiveTimer() {
        if (slowLiveTimer == null) {
            slowLiveTimer = new Timer();
        }
        if (slowLiveTask == null) {
            slowLiveTask = new TimerTask() {
                @Override
                public void run() {
                    presenter.requestSlowLiveRealUrl(new SlowLiveParam(slowLiveId));
                }
            };
        }
        slowLiveTimer.schedule(slowLiveTask, 170 * 1000, 170 * 1000);
    }

    /**
     * Schedules tickTask every 100 ms after a 100 ms delay. tickTimer is never cleared, so this
     * guard keeps the single tickTask from being scheduled twice, which Timer would reject with an
     * exception.
     */
    private void startTickTimer() {
        if (tickTimer != null) {
            return;
        }
        tickTimer = new Timer();
        tickTimer.schedule(tickTask, 100, 100);
    }

    /**
     * Plays with the small-window button shown. handleSlowLiveRealUrl calls playVideo directly
     * with it hidden.
     */
    private void playUrl(String url, String coverImgUrl) {
        playVideo(url, coverImgUrl, true);
    }

    /**
     * Prepares the shared player for a URL without starting it. It sizes the player and cover to
     * 16:9, loads the cover when one is given, and sets up lazily, with null turned into an empty
     * string. It applies the current isLiveStream flag and the play tag, and binds the fullscreen
     * and small-window buttons. Callers start playback by clicking the start button.
     */
    private void playVideo(String url, String coverImgUrl, boolean showSmallWindow) {
        videoPlayer.setShowSmall(showSmallWindow);
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2, 5));
        ImageSizeHelper.getInstance()
                .setVideoPlayerRatioSize(context, videoPlayer, 1, "16:9", 0.f);
        ImageSizeHelper.getInstance().applyRatioSize(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);

        if (!TextUtils.isEmpty(coverImgUrl))
            videoPlayer.loadCoverWithGlide(coverImgUrl, R.drawable.vc_default_image_2_1);

        videoPlayer.setUpLazy(url == null ? "" : url, false, null, null, null);

        // isLiveStream must already be set for the current item, because it is read here.
        videoPlayer.setLive(isLiveStream);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setPlayTag(getVideoPlayTag());
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getFullscreenButton().setOnClickListener(this::onFullscreenClick);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2));
        videoPlayer.getRlErrorBg().setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        bindSmallWindow(url);
        videoPlayer.setVideoAllCallBack(new PlayerEventAdapter() {

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                if (!playReported) {
                    playReported = true;
                    IntegralUtils.addVideoIntegral(LiveActivity.this, contentId);
                }
            }

            // The gift overlay window is removed while fullscreen and added back with the same
            // parameters when fullscreen ends.
            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                if (floatView != null)
                    windowManager.removeView(floatView);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (floatView != null)
                    windowManager.addView(floatView, floatParams);
            }

            // At the end of a video, fullscreen is left first and then the shared player is
            // released.
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                VideoManager.releaseVideo();
            }

            // Tries the next address of whichever item is current, the live or the selected
            // report. If tryFallbackUrl switches the player, nothing else happens; otherwise the
            // cover is reloaded and fullscreen is left.
            @Override
            public void onPlayError(String url, Object... objects) {
                if (liveBean != null && TextUtils.equals(currentLiveId, liveBean.getId())) {
                    if (tryFallbackUrl(url, liveBean.getLiveAddress(), liveBean.getH5LiveAddress(), liveBean.getLiveAddressReserve())) {
                        return;
                    }
                } else if (selectedReport != null && TextUtils.equals(currentLiveId, selectedReport.getId())) {
                    if (tryFallbackUrl(url, selectedReport.getLiveAddress(), selectedReport.getH5LiveAddress(), selectedReport.getLiveAddressReserve())) {
                        return;
                    }
                }
                videoPlayer.loadCoverWithGlide(coverImgUrl, R.drawable.vc_default_image_2_1);
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
            }
        });

    }

    /**
     * Moves one step down the order live, H5, reserve, based on which address failed, and starts
     * the next one. It returns false when the failed URL is the reserve, matches none of them, or
     * no later address exists. Example: the live address fails, H5 is empty and reserve is set, so
     * reserve plays and true is returned; if the reserve itself fails, the result is false.
     */
    private boolean tryFallbackUrl(String currentUrl, String address, String h5Address, String reserveAddress) {
        if (!TextUtils.equals(currentUrl, reserveAddress)) {
            if (TextUtils.equals(currentUrl, h5Address) && !TextUtils.isEmpty(reserveAddress)) {
                videoPlayer.setUp(reserveAddress, false, null);
                videoPlayer.getStartButton().performClick();
                return true;
            } else if (TextUtils.equals(currentUrl, address)) {
                if (!TextUtils.isEmpty(h5Address)) {
                    videoPlayer.setUp(h5Address, false, null);
                    videoPlayer.getStartButton().performClick();
                    return true;
                } else if (!TextUtils.isEmpty(reserveAddress)) {
                    videoPlayer.setUp(reserveAddress, false, null);
                    videoPlayer.getStartButton().performClick();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Entering fullscreen hides the activity label; only handleActivityResult makes it visible
     * again.
     */
    private void onFullscreenClick(View view) {
        tv_activity.setVisibility(View.GONE);
        videoPlayer.startWindowFullscreen(context, false, true);
    }

    /**
     * Type-3 lives show a web page. The toolbar header replaces the video area, and the web
     * fragment, created once from liveBean's URL, fills the content frame.
     */
    private void showWebDetail() {
        setupHeader();
        if (webFragment == null) {
            webFragment = ((BaseWebViewFragment) ARouter.getInstance()
                    .build("/news/WebLiveDetailFragment")
                    .withString("web_url", liveBean.getUrl())
                    .navigation());
        }
        contentFrame.setVisibility(View.VISIBLE);
        switchFragment(R.id.contentFrame, webFragment);
    }

    /**
     * Comment button: 1 shows it, 0 hides it but keeps its space, and any other value leaves it as
     * it is.
     */
    private void initView() {
        if (liveBean.getIsComment() == 1) { //是否可以评论
            tv_comment.setVisibility(View.VISIBLE);
        } else if (liveBean.getIsComment() == 0) {
            tv_comment.setVisibility(View.INVISIBLE);
        }
    }

    private void requestGiftReward() {
        LiveIdParam live = new LiveIdParam();
        live.setLiveId(liveBean.getId());
        presenter.queryGiftRewardConfig(live);
    }

    /**
     * Reports a view only when watch counts are shown (isWatchShow 1) and the live is running (2)
     * or finished (3). It is called at setup and every 35 s by tickTask.
     */
    private void requestWatchRecord() {
        int state = liveBean.getState();
        if (liveBean.getIsWatchShow() != 1 || (state != 2 && state != 3)) {
            return;
        }
        presenter.requestLiveRead(liveBean.getId());
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Ends the session after the account-used-elsewhere prompt. It clears stored user info, posts
     * a LoginSuccessEvent with null, opens login and closes this screen.
     */
    private void logoutAndExit() {
        logoutPopView.dismiss();
        UserInfoManager.getInstance().saveUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        NewsRouter.openLogin(activity);
        activity.finish();
    }

    /**
     * Main dispatch after the detail arrives. It prompts for a password unless this password was
     * saved, sets picture mode, counts the visit, and requests ads unless the live is upcoming.
     * Then type 3 shows the web page and state 1 the upcoming screen. Otherwise type 1 sets up
     * video, chat tab and comment area; type 2 asks for the report list, continued in
     * handleLiveReportList; other types show error type 9.
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        liveBean = result.getLiveDetailResult();
        if (liveBean.getHasPwd() == 1 && !isOrdered(liveBean.getPwd())) {
            showPasswordDialog();
        }
        pictureMode = liveBean.getShowType() == 2;
        AddReadCountParams addReadCountParams = new AddReadCountParams();
        addReadCountParams.setId(liveBean.getId());
        addReadCountParams.setType("7");
        presenter.addVisitCount(addReadCountParams);
        if (!TextUtils.isEmpty(liveBean.getLiveAdJson()) && liveBean.getState() != 1) {
            LiveAdListParams liveAdListParams = new LiveAdListParams();
            liveAdListParams.setJsonUrl(liveBean.getLiveAdJson());
            presenter.requestAdList(liveAdListParams);
        } else {
            showCarousel(true);
        }
        heartLayout.setVisibility(liveBean.getOpenPraise() == 1 ? View.VISIBLE : View.GONE);
        iv_heart.setVisibility(liveBean.getOpenPraise() == 1 ? View.VISIBLE : View.GONE);
        toolbar.setVisibility(View.GONE);
        back.setOnClickListener(this::onBackClick);
        // roomId is an inherited field; handleGetUserSig sets it again from liveBean.
        roomId = result.getLiveDetailResult().getRoomId();
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        description = liveBean.getDescription();
        praised = liveBean.getIsPraise() == 1;
        setPraiseState(praised);
        if (liveBean.getType() == 3) {
            showWebDetail();
        } else {
            if (liveBean.getState() == 1) { //预告
                setupUpcoming();
            } else { //直播和回看
                // User info and the gift overlay are set up before the gift reward query and the
                // video, and onBroadcastMessage relies on giftAnimLayout existing.
                initView();
                initUserInfo();
                initGiftAnim();
                requestGiftReward();
                if (TextUtils.isEmpty(description)) {
                    llDescription.setVisibility(View.GONE);
                    mLine.setVisibility(View.GONE);
                }
                if (liveBean.getType() == 1) {
                    setupLiveVideo();
                    setupChatOnly();
                    setupCommentArea();
                } else if (liveBean.getType() == 2) {
                    // With two tabs, a limit of 2 keeps both pages alive while switching.
                    viewPager.setOffscreenPageLimit(2);
                    LiveReportParams liveReportParams = new LiveReportParams();
                    liveReportParams.setLiveId(liveBean.getId());
                    liveReportParams.setJsonPath(liveBean.getLiveReportJson());
                    presenter.requestLiveReportList(liveReportParams);
                    setupCommentArea();
                } else {
                    emptyLayout.setErrorType(9);
                }
            }
        }
        reportLiveEnter();
        requestActivity();
        NewsPropertiesUtils.onNewsClick(new NewsItemBean(contentId, 7));
    }


    /**
     * Shows the comment, heart and share bar and decides how chat updates arrive. IM chat rooms
     * (chatRoomType 1) with channel type 3 or 0 always request credentials. Channel type 1 does so
     * only while live (state 2) and also sets liveRunning. Every other case sets chatDisabled, so
     * tickTask polls instead. The tick timer is started last.
     */
    protected void setupCommentArea() {
        ll_comment_heart.setVisibility(View.VISIBLE);
        tvShare.setVisibility(View.VISIBLE);
        tvShare.setTextColor(themeColor);
        Drawable background = tvShare.getBackground();
        // The share button's stroke is tinted only when its background is a GradientDrawable.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setStroke(SizeUtils.dp2px(1.0F), themeColor);
        }
        if (liveBean.getChatRoomType() == 1) {
            if (liveBean.getChannelType() == 3 || liveBean.getChannelType() == 0) {
                requestUserSig();
            } else if (liveBean.getChannelType() == 1 && liveBean.getState() == 2) {
                liveRunning = true;
                requestUserSig();
            } else {
                chatDisabled = true;
            }
        } else {
            chatDisabled = true;
        }
        startTickTimer();
    }

    /**
     * Header used for web pages and load errors: the toolbar with the title replaces the video
     * header area.
     */
    private void setupHeader() {
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        rightBtn.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        rl_head.setVisibility(View.GONE);
        layout_top.setVisibility(View.GONE);
        tvTitle.setText(liveBean.getTitle());
    }

    /**
     * Ads without detail JSON do nothing on click. The others load their detail, which
     * handleAdDetail opens.
     */
    private void onAdClick(int i) {
        ADDetailResponse adDetailResponse = adList.get(i);
        if (TextUtils.isEmpty(adDetailResponse.getDetailJson())) {
            return;
        }
        LiveAdListParams liveAdListParams = new LiveAdListParams();
        liveAdListParams.setJsonUrl(adDetailResponse.getDetailJson());
        presenter.requestAdDetail(liveAdListParams);
    }

    /**
     * Marks page entry for both statistics and analytics; onDestroy sends the matching exit.
     */
    private void reportLiveEnter() {
        StatisticsUtils.onPageEnter(buildPageInfo());
        if (liveBean != null) {
            AnalyticsManager.getInstance().trackPageStay(true, liveBean.getId(), liveBean.getTitle(), liveBean.getUrl(),
                    channelId, channelName);
        }
    }

    /**
     * Resumes only when onPause paused playback and the shared player still carries this screen's
     * tag, so a player in use elsewhere is left alone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (resumeVideo && VideoManager.getInstance().getPlayTag().equals(getVideoPlayTag())) {
            VideoManager.resumeVideo();
        }
        if (liveBean != null) {
            AnalyticsManager.getInstance().trackPageStay(true, liveBean.getId(), liveBean.getTitle(), liveBean.getUrl(),
                    channelId, channelName);
        }
    }

    private void setPraiseState(boolean isPraise) {
    }

    /**
     * Besides returning the layout, it sets the keep-screen-on window flag for the whole activity.
     */
    @Override
    protected int getLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_live;
    }

    /**
     * Reuses this instance for a new launch. The new intent must be set before initView2 so the
     * injected extras come from it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initView2();
    }

    @Override
    public void setPresenter(LiveActivityWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * When the list came from the JSON path, its items arrive under data and are moved into list,
     * so both sources are read the same way. A null list leaves the screen unchanged; any other
     * list, including an empty one, goes to setupContent.
     */
    @Override
    public void handleLiveReportList(LiveReportListResult liveReportListResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (!TextUtils.isEmpty(liveBean.getLiveReportJson()))
            liveReportListResult.setList(liveReportListResult.getData());

        reportList = (ArrayList<LiveReportBean>) liveReportListResult.getList();

        if (null != reportList)
            setupContent();
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    /**
     * Routes failures by logic class name. Detail and report-list failures first retry once
     * without their JSON path; the path is cleared, so a second failure shows the error. Other
     * failures show a message, switch chat to polling, or re-enable the heart button.
     */
    @Override
    public void handleError(boolean isRefresh, String logicName, int errorCode, String msg) {
        if (logicName != null) {
            if (logicName.equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
                // Clearing detailJsonPath makes requestNewsDetail send the id-only request.
                if (!TextUtils.isEmpty(detailJsonPath)) {
                    detailJsonPath = null;
                    requestNewsDetail();
                } else {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    setupHeader();
                    HToast.show(msg);
                }
            } else if (logicName.equalsIgnoreCase(RequestLiveReportListLogic.class.getName())) {
                if (!TextUtils.isEmpty(liveBean.getLiveReportJson())) {
                    liveBean.setLiveReportJson("");
                    LiveReportParams liveReportParams = new LiveReportParams();
                    liveReportParams.setLiveId(liveBean.getId());
                    presenter.requestLiveReportList(liveReportParams);
                } else {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    setupHeader();
                    HToast.show(msg);
                }

            } else if (logicName.equalsIgnoreCase(AddLiveCommentLogic.class.getName())) { //发表评论
                HToast.show(msg);
            } else if (logicName.equalsIgnoreCase(DoAdvanceLogic.class.getName()) ||
                    logicName.equalsIgnoreCase(CancelAdvanceLogic.class.getName())) { //预约直播
                HToast.show(msg);
            } else if (logicName.equalsIgnoreCase(GetLiveImUserSignLogic.class.getName())) { //获取IM用户信息
                chatDisabled = true;
            } else if (logicName.equalsIgnoreCase(GetLiveImAddrLogic.class.getName())) {
                chatDisabled = true;
            } else if (logicName.equalsIgnoreCase(LiveAddPraiseLogic.class.getName())) {
                iv_heart.setEnabled(true);
            } else if (logicName.equalsIgnoreCase(LiveCancelPraiseLogic.class.getName())) {
                iv_heart.setEnabled(true);
            }
        }
    }

    /**
     * Requests the detail by id with content type 7. With a JSON path, the request reads that file
     * instead: as-is for ended lives (liveState 3), otherwise with DateUtils.getTimestampParam()
     * appended.
     */
    private void requestNewsDetail() {
        NewsDetailParams newsDetailParams = new NewsDetailParams();
        newsDetailParams.setId(contentId);
        newsDetailParams.setContentType(7);
        if (!TextUtils.isEmpty(detailJsonPath)) {
            if (liveState == 3) {
                //直播结束
                newsDetailParams.setJsonPath(detailJsonPath);
            } else {
                newsDetailParams.setJsonPath(detailJsonPath + DateUtils.getTimestampParam());
            }
            newsDetailParams.setRequestJson(true);
        }
        presenter.requestNewsDetailResult(newsDetailParams);
    }

    /**
     * Ignored until the room fragment exists. It flips between grid and timeline and sets the icon
     * to the other mode.
     */
    private void toggleReportLayout() {
        if (liveFragment == null) {
            return;
        }
        gridMode = !gridMode;
        ivReportType.setImageResource(gridMode ? R.drawable.ic_live_report_time_line : R.drawable.ic_live_report_grid);
        liveFragment.setPictureWallMode(gridMode);
    }

    /**
     * Sends a comment where isVerif is the inverse of isCheck; for example, isCheck 0 sends "1".
     * Statistics and analytics are logged right away, not on success.
     */
    private void sendComment(String comment) {
        AddLiveCommentParams addLiveCommentParams = new AddLiveCommentParams();
        addLiveCommentParams.setComment(comment);
        if (liveBean.getIsCheck() == 0) {
            addLiveCommentParams.setIsVerif(String.valueOf(1));
        } else {
            addLiveCommentParams.setIsVerif(String.valueOf(0));
        }
        addLiveCommentParams.setLiveId(liveBean.getId());
        presenter.addLiveComment(addLiveCommentParams);
        StatisticsUtils.onComment(buildPageInfo());
        if (liveBean != null) {
            AnalyticsManager.getInstance().trackCommentWithSource(liveBean.getId(), channelId, channelName,
                    liveBean.getTitle(), liveBean.getUrl());
        }

    }

    /**
     * When the live checks comments, the user is told the comment awaits review and the chat is
     * not refreshed; otherwise the chat refreshes at once. Either way the keyboard is closed and
     * an AddIntegralEvent is posted.
     */
    @Override
    public void handleLiveComment(CommonResponse commonResponse) {
        if (liveBean.getIsCheck() == 1) {
            ToastUtils.showShort("发表成功，等待审核");
        } else {
            ToastUtils.showShort("发表成功");
            EventBus.getDefault().post(new LiveChatRefreshEvent());
        }
        toggleSoftInput(false);
        EventBus.getDefault().post(new AddIntegralEvent("", 0, 3));

    }

    /**
     * Stores the IM credentials in inherited fields, then decrypts the server address with the
     * device id. The address must have the form host:port; "h:8080" gives host h and port 8080,
     * after which the socket starts and reconnects on resume. A missing address, a part count
     * other than two, or a bad port sets chatDisabled, so tickTask polls chat. A null response
     * changes nothing.
     */
    @Override
    public void handleGetUserSig(NewsLiveUserSigBean newsLiveUserSigBean) {
        if (newsLiveUserSigBean != null) {
            userId = newsLiveUserSigBean.getData().getUserId();
            roomId = liveBean.getRoomId();
            token = newsLiveUserSigBean.getData().getToken();
            appId = newsLiveUserSigBean.getData().getAccid();
            if (TextUtils.isEmpty(newsLiveUserSigBean.getData().getUrl())) {
                chatDisabled = true;
            } else {
                String url = SecretUtil.decryptText(DeviceIdUtils.getDeviceId(),
                        newsLiveUserSigBean.getData().getUrl(), SecretUtil.DEFAULT_KEY_TYPE, "string");
                String[] split = url.split(":");
                if (split.length == 2) {
                    socketHost = split[0];
                    try {
                        socketPort = Integer.parseInt(split[1]);
                        connectEnabled = true;
                        connectOnResume = true;
                        startSocketService();
                    } catch (Exception ex) {
                        chatDisabled = true;
                    }
                } else {
                    chatDisabled = true;
                }

            }
        }
    }

    /**
     * VideoManager gets the first chance to handle back. Otherwise the player is released before
     * the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        VideoManager.releaseVideo();
        super.onBackPressed();
    }

    /**
     * Tears down in this order: presenter, exit statistics, the gift overlay window, the tick and
     * slow-live timers, the ad countdown, the shared player if it still has this screen's tag, and
     * the EventBus registration made in onStart.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        StatisticsUtils.onPageExit(buildPageInfo(), 1.0, enterTime);
        if (liveBean != null) {
            AnalyticsManager.getInstance().trackPageStay(false, liveBean.getId(), liveBean.getTitle(),
                    liveBean.getUrl(), channelId, channelName);
        }
        if (null != windowManager && null != floatView) {
            windowManager.removeViewImmediate(floatView);
        }
        if (tickTimer != null) {
            tickTask.cancel();
            tickTimer.cancel();
            tickTimer.purge();
        }
        stopSlowLiveTimer();
        if (closeCountDownTimer != null) {
            closeCountDownTimer.cancel();
            closeCountDownTimer = null;
        }
        if (VideoManager.getInstance().getPlayTag().equals(getVideoPlayTag())) {
            VideoManager.releaseVideo();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancels and clears both objects, so a later startSlowLiveTimer builds new ones. It does
     * nothing when neither exists.
     */
    private void stopSlowLiveTimer() {
        if (slowLiveTimer != null) {
            slowLiveTimer.cancel();
            slowLiveTimer.purge();
            slowLiveTimer = null;
        }
        if (slowLiveTask != null) {
            slowLiveTask.cancel();
            slowLiveTask = null;
        }
    }

    @Override
    protected void onSystemMessage(XYMsgBean message) {
        EventBus.getDefault().post(new LiveChatReceiveMsgEvent(message));
    }

    /**
     * Every broadcast is forwarded to the chat page. Gifts from other users are also animated; the
     * user's own gifts are animated by clickGiftEvent instead.
     */
    @Override
    protected void onBroadcastMessage(XYMsgBean message) {
        EventBus.getDefault().post(new LiveChatReceiveMsgEvent(message));
        XYMsgBean.DetailBean.ExtendBean extend = message.getDetail().getExtend();
        if (!extend.getUserId().equals(UserInfoManager.getInstance().getUserId())) {
            GiftUser user = new GiftUser(extend.getUserId(), extend.getUserName(), extend.getHeadImg());
            GiftInfoImpl gift = new GiftInfoImpl(extend.getPresentId(), extend.getPresentName(), extend.getIconUrl(), extend.getPresentNum(), 0L);
            giftAnimLayout.addGift(this, user, gift);
        }
    }

    @Override
    protected void onNoticeMessage(XYMsgBean message) {
        EventBus.getDefault().post(new LiveChatReceiveMsgEvent(message));

        requestActivity();
    }

    /**
     * Chat messages are not forwarded to the chat page here; they only trigger an activity
     * refresh.
     */
    @Override
    protected void onChatMessage(XYMsgBean message) {
        requestActivity();
    }

    /**
     * Sends one gift event to the server with the gift's count as the present number, a send
     * number of 1 and no continuation. The result arrives in handleSendGift, which stores a record
     * from lastGift.
     */
    @Override
    protected void onGiftAnimation(GiftListResponse.GiftBean gift) {
        NewsLiveSendGiftParams giftParams = new NewsLiveSendGiftParams();
        giftParams.setLiveId(contentId);
        giftParams.setUserName(UserInfoManager.getInstance().getUserInfo().getUsername());
        giftParams.setPhone(userPhone);
        giftParams.setPresentId(gift.getPresentId());
        giftParams.setPresentNum(gift.getCount());
        giftParams.setSendNum(1);
        giftParams.setIsContinue(0);
        giftParams.setHeadImg(userAvatar);
        presenter.sendGift(giftParams);
    }

    /**
     * The activity dialog fragment is created once and reused, and the label is shown only for a
     * non-empty list. A null result leaves everything as it is.
     */
    @Override
    public void handleActivityResult(LiveActivityBaseResult data) {
        if (data != null) {
            if (activityFragment == null)
                activityFragment = new NewsLiveActivityFragment();
            if (data.getActivityList() != null && data.getActivityList().size() > 0) {
                tv_activity.setVisibility(View.VISIBLE);
                activityFragment.setData(data);
            } else {
                tv_activity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleRechargePreset(RechargePresetResponse response) {

    }

    /**
     * The response is stored even when it is empty, but the panel is filled only with a non-empty
     * list.
     */
    @Override
    public void handleGetGiftList(GiftListResponse giftListResponse) {
        this.giftList = giftListResponse;
        if (giftListResponse.getList() == null || giftList.getList().isEmpty()) {
            return;
        }
        giftPanel.setGiftList(giftList.getList());
    }

    /**
     * Success saves the local gift record from lastGift. An account invalidated elsewhere gets a
     * confirm prompt whose button calls logoutAndExit. Any other failure shows the server message.
     */
    @Override
    public void handleSendGift(SendGiftResponse sendGiftResponse) {
        if (sendGiftResponse.isSuccess()) {
            saveGiftRecord();
        } else if (sendGiftResponse.isUsInvalid()) {
            // us_invalid
            logoutPopView = new ALConfirmPopView(activity,
                    "您的账户已在别处登录，请重新登录", "退出登录", this::logoutAndExit);
            if (!logoutPopView.isShowing()) {
                logoutPopView.showPopupWindow();
            }
        } else {
            HToast.show(sendGiftResponse.msg);
        }
    }

    @Override
    public void handleMyAccount(QueryMyAccountResponse response) {
        coinBalance = response.getBalance();
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {
        pointBalance = response.getAvailableIntegral();

    }

    /**
     * Keeps only ads whose window contains the current time, start inclusive and end exclusive; an
     * ad ending at 11:00 is dropped at exactly 11:00. With at least one ad, a new 16 s countdown
     * replaces any running one and the carousel is built. With none, or an empty response, the
     * carousel is hidden, and an empty response leaves the old adList untouched.
     */
    @Override
    public void handleAdList(ADListResponse response) {
        boolean finish = true;
        if (response.getData() != null && !response.getData().isEmpty()) {
            adList.clear();
            for (int i = 0; i < response.getData().size(); i++) {
                ADDetailResponse adDetailResponse = response.getData().get(i);
                long time = System.currentTimeMillis();
                if (time >= DateUtils.parseMillis(adDetailResponse.getStartTime())
                        && DateUtils.parseMillis(adDetailResponse.getEndTime()) > time) {
                    adList.add(adDetailResponse);
                    finish = false;
                }
            }
            if (!finish) {
                if (closeCountDownTimer != null) {
                    closeCountDownTimer.cancel();
                }
                CountDownTimer countDownTimerC = new CloseCountDownTimer(16000, 1000);
                closeCountDownTimer = countDownTimerC;
                setupCarousel();
                countDownTimerC.start();
            }
        }
        showCarousel(finish);

    }

    /**
     * Opens the ad detail page with the response's data as a parcelable extra.
     */
    @Override
    public void handleAdDetail(ADDetailResponse response) {
        Postcard build = ARouter.getInstance().build("/news/AdDetailActivity");
        build.withParcelable("ADDetailResponse", response.getData());
        build.navigation();
    }

    /**
     * Plays the real slow-live URL. Outside fullscreen the player is rebuilt without the
     * small-window button and started. In fullscreen only the source is replaced, so fullscreen is
     * kept. A failed or null response keeps the current stream, though isLiveStream is set to true
     * in every case.
     */
    @Override
    public void handleSlowLiveRealUrl(SlowLiveResponse liveSceneResponse) {
        isLiveStream = true;
        if (liveSceneResponse != null && liveSceneResponse.isSuccess()) {
            if (!videoPlayer.isIfCurrentIsFullscreen()) {
                playVideo(liveSceneResponse.getData(), coverUrl, false);
                videoPlayer.getStartButton().performClick();
            } else {
                videoPlayer.setUp(liveSceneResponse.getData() == null ? "" : liveSceneResponse.getData(), false, "");
            }
            videoPlayer.hideCoverControls();
        }
    }

    @Override
    public void handleAddPraise(NewsPraiseBean data) {
        praised = true;
        setPraiseState(true);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean data) {
        praised = false;
        setPraiseState(false);
    }

    /**
     * The count is shown only when it is above zero, formatted through watch_num_format.
     */
    @Override
    public void handleLiveWatchNum(NewsPropertiesBean watchNum) {
        if (watchNum != null && watchNum.getVisitCount() > 0) {
            tvWatchNum.setVisibility(View.VISIBLE);
            tvWatchNum.setText(getString(R.string.watch_num_format, watchNum.getVisitCount()));
        } else {
            tvWatchNum.setVisibility(View.GONE);
        }
    }

    /**
     * lastGift holds a clone of the event's gift, and saveGiftRecord reads it when the server
     * confirms. If cloning fails, nothing is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendGiftEnd(GiftSendEvent event) {
        GiftListResponse.GiftBean giftBean = event.getGift();
        try {
            lastGift = (GiftListResponse.GiftBean) giftBean.clone();
            onGiftAnimation(lastGift);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a per-user, per-gift count in the local database. The count grows only while it is
     * below 10 and is not capped; 8 plus a gift of 5 gives 13. Once it reaches 10, the countdown
     * value and time are zeroed. A new record gets the current time as its save time.
     */
    private void saveGiftRecord() {
        RewardGiftRecordData giftRecordData = AppDataBase.getInstance(this).getCommonServiceDao()
                .findByGiftIdAndUserId(UserInfoManager.getInstance().getUserId(), lastGift.getPresentId());
        if (giftRecordData == null) {
            giftRecordData = new RewardGiftRecordData();
            giftRecordData.setGiftId(lastGift.getPresentId());
            giftRecordData.setUserId(UserInfoManager.getInstance().getUserId());
            giftRecordData.setSaveTime(DateUtils.formatDateTime(System.currentTimeMillis()));
        }
        int recordNum = giftRecordData.getRecordNum();
        if (recordNum < 10) {
            giftRecordData.setRecordNum(recordNum + lastGift.getCount());
        }
        if (giftRecordData.getRecordNum() >= 10) {
            giftRecordData.setCountDownValue(0L);
            giftRecordData.setCountDownTime(0L);
        }
        AppDataBase.getInstance(this).getCommonServiceDao().insert(giftRecordData);
    }

    /**
     * Marks the appointment both on liveBean and in the local store that updateAppointmentButton
     * and requestAdvance read.
     */
    @Override
    public void handleDoAdvance(DoAdvanceResult tcBaseResponse) {
        liveBean.setIsAppointment(1);
        mTvAppointment.setText("已预约");
        mTvAppointment.setTextColor(getResources().getColor(R.color.color_d8));
        mTvAppointment.setSelected(false);
        appointmentManager.saveAppointment(contentId);
        ToastUtils.showShort("预约成功");
    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult doAdvanceResult) {
        liveBean.setIsAppointment(0);
        mTvAppointment.setText("预约");
        mTvAppointment.setTextColor(getResources().getColor(R.color.white));
        mTvAppointment.setSelected(true);
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            mTvAppointment.setBackgroundResource(R.drawable.llive_appointment);
        }else{
            mTvAppointment.setBackgroundResource(R.drawable.llive_appointment_red);
        }
        appointmentManager.removeAppointment(contentId);
        ToastUtils.showShort("已取消预约");
    }

    /**
     * Remembers whether anything was playing, and pauses only playback owned by this screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        VideoManager videoManager = VideoManager.getInstance();
        resumeVideo = videoManager.isPlaying();
        if (resumeVideo && videoManager.getPlayTag().equals(getVideoPlayTag())) {
            VideoManager.pauseVideo();
        }
    }

    /**
     * One handler for all the bound clicks. The heart adds an animation and a praise request on
     * every tap, posts count and integral events only for logged-in users, and reports analytics
     * once per screen. Comments need a login and are debounced by ClickUtils.
     */
    @OnClick({R.id.iv_video_share, R.id.right_btn, R.id.left_btn, 10698, R.id.tv_appointment, R.id.tv_activity, R.id.tv_share, R.id.iv_heart, R.id.tv_comment, R.id.iv_gift, R.id.iv_report_type, 11416})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_share) {
            shareLive();
        } else if (view.getId() == R.id.iv_video_share || view.getId() == R.id.right_btn || view.getId() == R.id.iv_share) {
            share();
        } else if (view.getId() == R.id.tv_appointment) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                requestAdvance();
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (view.getId() == R.id.tv_activity) {
            if (activityFragment != null) {
                activityFragment.show(getSupportFragmentManager(), activityFragment.getClass().getSimpleName());
            }
        } else if (view.getId() == R.id.iv_heart) {
            heartLayout.addHeart();
            presenter.addPraise(praiseParams);
            if (UserInfoManager.getInstance().isLoggedIn()) {
                EventBus.getDefault().post(new AddCountEvent(contentId, 0, 2));
                EventBus.getDefault().post(new AddIntegralEvent(contentId, 0, 2));
            }
            if (liveBean != null && !praiseReported) {
                praiseReported = true;
                AnalyticsManager.getInstance().trackNewsPraise(liveBean.getId(), liveBean.getTitle(), liveBean.getUrl(),
                        channelId, channelName);
            }
        } else if (view.getId() == R.id.iv_gift) {
            showGiftPanel();
        } else if (view.getId() == R.id.tv_comment) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (NewsRouter.checkLogin()) {
                ReplyDialog replyDialog = new ReplyDialog(this, "");
                replyDialog.setReplyListener(new CommentView.ReplyListener() {
                    @Override
                    public void onReply(View v, String content) {
                        sendComment(content);
                    }
                });
                replyDialog.show();
            }
        } else if (view.getId() == R.id.iv_report_type) {
            toggleReportLayout();
        }
    }

    /**
     * Chooses cancel or book from the local store, not from liveBean, and sends the live id and
     * the current user id.
     */
    private void requestAdvance() {
        if (presenter != null) {
            if (appointmentManager.isAppointed(contentId)) {
                DoAdvanceParams params = new DoAdvanceParams();
                params.setLiveId(liveBean.getId());
                params.setUserId(UserInfoManager.getInstance().getUserId());
                presenter.requestCancelAdvance(params);
            } else {
                DoAdvanceParams params = new DoAdvanceParams();
                params.setLiveId(liveBean.getId());
                params.setUserId(UserInfoManager.getInstance().getUserId());
                presenter.requestDoAdvance(params);
            }

        }
    }

    /**
     * True gives a light status bar on the color_bg_ff_1d1d1e colour, used by the upcoming screen.
     * False gives a dark status bar on black, used for video layouts.
     */
    private void setStatusBar(boolean expanded) {
        if (expanded) {
            StatusBarUtils.setLightStatusBar(this);
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
        } else {
            StatusBarUtils.setDarkStatusBar(this);
            StatusBarUtils.setStatusBarColor(this, ColorUtils2.parseColor("#000000"));
        }
    }

    /**
     * Both share entries pass the channel id and name. tv_share opens the poster sheet, while the
     * video and toolbar buttons open the share sheet below.
     */
    private void shareLive() {
        if (liveBean == null) {
            return;
        }
        ShareInfo shareInfo = ShareInfo.getShareInfo(liveBean);
        shareInfo.setChannelId(channelId);
        shareInfo.setChannelName(channelName);
        ShareHelper.getInstance().showPosterSheet(this, shareInfo);
    }

    private void share() {
        if (liveBean == null) {
            return;
        }
        ShareInfo shareInfo = ShareInfo.getShareInfo(liveBean);
        shareInfo.setChannelId(channelId);
        shareInfo.setChannelName(channelName);
        ShareHelper.getInstance().showShareWithFlag(this, shareInfo, false);
    }

    /**
     * Returns an empty bean when the detail has not loaded, so the statistics calls still get an
     * object.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (liveBean != null) {
            pageInfoBean.setContentId(liveBean.getId());
            pageInfoBean.setState(liveBean.getState());
            pageInfoBean.setTitle(liveBean.getTitle());
            pageInfoBean.setUrl(liveBean.getUrl());
            pageInfoBean.setPublishTime(liveBean.getPublishTime());
            pageInfoBean.setContentType(7);
            pageInfoBean.setPageName(AppConstants.LIVE_DETAIL_PAGE);
        }
        return pageInfoBean;
    }

    /**
     * Prompts for the live password. A correct entry is saved, so isOrdered skips the prompt next
     * time, and playback starts. Closing the dialog finishes the activity.
     */
    private void showPasswordDialog() {
        passwordDialog = new LiveOrderDialog();
        passwordDialog.setListener(new LiveOrderDialog.LiveOrderListener() {

            @Override
            public boolean verify(String psw) {
                boolean b = TextUtils.equals(psw, liveBean.getPwd());
                if (b) {
                    saveOrder(liveBean.getPwd());
                    if (videoPlayer != null) {
                        videoPlayer.getStartButton().performClick();
                    }
                }
                return b;
            }

            @Override
            public void onClose() {
                finish();
                passwordDialog = null;
            }
        });
        passwordDialog.showDialog(getSupportFragmentManager());
    }

    private void bindSmallWindow(String url) {
        videoPlayer.getmIvShowSmall().setOnClickListener(view -> onSmallWindowClick(url, view));
    }

    /**
     * With overlay permission, this moves playback to a floating window. CoreApplication records
     * the current live id, and the float player starts at the current position, or 0 for live
     * streams. The window is 224×126 dp at the right edge, with its top 226 dp above the screen
     * bottom, leaving 100 dp below it. Then this screen closes, and reopening the same live
     * resumes from the saved position.
     */
    private void onSmallWindowClick(String url, View view) {
        if (PermissionHelper.checkFloatPermission(videoPlayer.getContext())) {
            VideoManager.releaseVideo();
            FloatPlayerView playerView = new FloatPlayerView(AppContextUtils.getAppContext());
            CoreApplication.instance().setCurrentLiveId(currentLiveId);
            playerView.playMedia(url, liveBean.getId(), 7, liveBean.getTitle(), isLiveStream ? 0L : videoPlayer.getGSYVideoManager().getCurrentPosition(), isLiveStream);
            FloatWindowUtils.with(AppContextUtils.getAppContext()).setView(playerView)
                    .setWidth(DensityUtils2.dpToPx(224))
                    .setHeight(DensityUtils2.dpToPx(126))
                    .setX(DensityUtils2.getScreenWidth(AppContextUtils.getAppContext()) - DensityUtils2.dpToPx(224))
                    .setY(DensityUtils2.getScreenHeight(AppContextUtils.getAppContext()) - DensityUtils2.dpToPx(226))
                    .setMoveType(2)
                    .setDesktopShow(false)
                    .build();
            FloatWindowUtils.get().show();
            finish();
        }
    }

    /**
     * Each sent gift refreshes the points balance and each recharge refreshes coins; the answers
     * arrive in handlePersonalIntegral and handleMyAccount.
     */
    @Override
    protected void onGiftSent() {
        presenter.queryIntegral();
    }

    @Override
    protected void onRechargeSuccess() {
        presenter.queryMyAccount();
    }

    /**
     * After login the IM credentials are requested again; for channel types 3 and 0 the running
     * socket is stopped first. An upcoming live also re-reads its appointment button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (liveBean.getChatRoomType() == 1) {
            if (liveBean.getChannelType() == 3 || liveBean.getChannelType() == 0) {
                stopSocketService();
                requestUserSig();
            } else if (liveBean.getChannelType() == 1 && liveBean.getState() == 2) {
                liveRunning = true;
                requestUserSig();
            }
        }
        if (liveBean.getState() == 1) {
            updateAppointmentButton();
        }
    }

    @Override
    public void showGiftReward(boolean show) {
        iv_gift.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Animates the current user's own gift at once with their stored name and avatar.
     * onBroadcastMessage skips messages from this user, so the gift is not shown twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickGiftEvent(GiftClickEvent event) {
        String uid = UserInfoManager.getInstance().getUserId();
        String username = UserInfoManager.getInstance().getUserInfo().getUsername();
        String avatar = UserInfoManager.getInstance().getUserInfo().getHeadimg();
        GiftUser user = new GiftUser(uid, username, avatar);
        GiftListResponse.GiftBean gift = event.getGift();
        GiftInfoImpl giftInfo = new GiftInfoImpl(gift.getPresentId(), gift.getPresentName(), gift.getPresentIcon(), gift.getCount(), gift.getCreateTime());

        giftAnimLayout.addGift(this, user, giftInfo);
    }

    /**
     * Requests the gift list from a fixed JSON address; the answer goes to handleGetGiftList.
     */
    @Override
    public void getGiftList() {
        GetGiftListParams params = new GetGiftListParams();
        params.setJsonUrl("https://media.example/json/reward/present/preset/2/present.json");
        presenter.getGiftList(params);
    }

    /**
     * The registration is checked first because onStart runs on every return to the foreground,
     * while unregistering happens only in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Counts down the ad close button. onTick shows whole seconds left, using integer division
     * before rounding: 15400 ms shows "15s" and 800 ms enables the button. onFinish sets the same
     * enabled state.
     */
    private class CloseCountDownTimer extends CountDownTimer {

        CloseCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (tvClose != null) {
                tvClose.setText("关闭");
                tvClose.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvClose != null) {
                float time = millisUntilFinished / 1000;
                if (Math.round(time) <= 0) {
                    tvClose.setText("关闭");
                    tvClose.setEnabled(true);
                } else {
                    tvClose.setText(Math.round(time) + "s");
                }
            }
        }
    }

    @Override
    protected void showLiveEnded() {

    }
}
