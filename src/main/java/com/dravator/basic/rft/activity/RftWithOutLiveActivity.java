/*
 * Shows one channel's programs as a swipeable card strip and an all-programs popup, plays the
 * on-demand items chosen in a list tab, and hosts a chat tab beside it. initView2 reads the intent
 * extras and requests the first program page. handleChoiceListResult fills the shared `programs`
 * list, selects a program and passes it to bindProgram and setupTabs. bindProgram calls
 * initStartTimeAndRoom, which either requests a user signature (answered in handleGetUserSig or
 * handleError) or posts RftStartTimeEvent at once. Playback starts only when a
 * ChangeVodProgramEvent arrives over EventBus. The activity list is fetched at start and again on
 * chat and notice messages, and is shown in a bottom popup.
 */
package com.dravator.basic.rft.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.android.material.appbar.AppBarLayout;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.TypefaceTransitionPagerTitleView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.adapter.ActivityAdapter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.MainPagerAdapter;
import com.dravator.basic.core.gift.fragment.LivePresentActivity;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.PermissionHelper;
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
import com.dravator.basic.dao.logic.rtf.RequestAllProgramListLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RftChatRefreshEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.events.RtfFinishVodNettyEvent;
import com.dravator.basic.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.RtfUpdateActivityEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.AddPlayCountParams;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.presenter.rtf.RftWithOutLivePresenter;
import com.dravator.basic.dao.utils.DeviceIdUtils;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.utils.SecretUtil;
import com.dravator.basic.dao.wrapper.rtf.RftWithOutLiveWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.AllProgramAdapter;
import com.dravator.basic.rft.discretescrollview.DiscreteScrollLayoutManager;
import com.dravator.basic.rft.discretescrollview.DiscreteScrollView;
import com.dravator.basic.rft.discretescrollview.ProgramCardAdapter;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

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

/**
 * Opened through ARouter at this path. Callers must pass a non-null "rftBean" parcelable, because
 * initView2 calls its setters directly; "channelId", "RTFType", "chatType", "chatRoomType",
 * "roomId" and "programCover" are read as well.
 */
@Route(path = "/rft/RftWithOutLiveActivity")
public class RftWithOutLiveActivity extends LivePresentActivity implements RftWithOutLiveWrapper.View {

    @BindView(R.id.videoPlayer)
    XYVideoPlayer videoPlayer;
    @BindView(R.id.rl_all_program)
    RelativeLayout mRlAllProgram;
    @BindView(R.id.tv_show_all_program)
    TextView tvShowAllProgram;
    @BindView(R.id.rl_no_content)
    RelativeLayout mRlNoContent;
    @BindView(R.id.iv_gray_down)
    ImageView mIvGrayDown;
    @BindView(R.id.ll_appbar_top)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Parallel to tabFragments: the title at index i labels the fragment at index i.
     * initTabIndicator takes its tab count from this list.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * When tabs exist, index 0 always holds the VOD list fragment, because setupTabs adds it
     * first. updateVodListStatus relies on that position.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Created once, on the first setupTabs call, over tabFragments.
     */
    private MainPagerAdapter pagerAdapter;
    /**
     * Adapter of the all-programs popup list. initAllProgramPopup creates it once and reuses it
     * each time the popup content is rebuilt.
     */
    private AllProgramAdapter programAdapter;
    /**
     * Nulled in onDestroy so that later callers such as requestActivityResult can detect that the
     * activity is gone.
     */
    private RftWithOutLiveWrapper.Presenter withOutLivePresenter;
    @BindView(R.id.tv_more_program)
    TextView mTvMoreProgram;
    @BindView(R.id.rlContent)
    RelativeLayout mRlContent;
    @BindView(R.id.rl_description)
    RelativeLayout mRlDescription;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    private String channelId;
    /**
     * RTFType extra, default 1. A value of 2 switches the player to audio mode and hides the
     * fullscreen button. It also picks which count and click type codes are sent.
     */
    private int rtfType;
    @BindView(R.id.all_program_card_recycle_view)
    DiscreteScrollView allProgramCardRecycleView;
    /**
     * Card strip adapter. It is given the whole `programs` list after every page result and again
     * when the popup closes.
     */
    private ProgramCardAdapter allProgramCardAdapter;
    /**
     * The on-demand item last received through ChangeVodProgramEvent. It stays null until then,
     * and showSummaryPopup and updateVodListStatus read it.
     */
    private VodProgramBean vodProgram;
    private PopupWindow summaryPopup;
    private String summary;
    /**
     * Set in onPause only when the player's state equals 2, and cleared in onResume, which then
     * resumes the video. Without it, every resume would restart playback.
     */
    private boolean wasPlayingOnPause = false;
    /**
     * Null until the first setupTabs call. A non-null value means the tabs are built, so later
     * program changes only refresh it.
     */
    private RftProgramVodListFragment vodListFragment;
    private LRecyclerView allProgramRecycler;
    private PopupWindow allProgramPopup;
    /**
     * All program pages loaded so far, in order. A page-1 result replaces the contents and later
     * pages append. The selection flags on its items are what both adapters display.
     */
    private List<ProgramBean> programs = new ArrayList<>();
    /**
     * The first program request asks for 20 items; after any result, requests use the inherited
     * pageSize.
     */
    private boolean isFirstPage = true;
    /**
     * Page count from the latest program result. The card scroll listener compares it with pageNum
     * before loading more.
     */
    private int totalPages;
    /**
     * Blocks repeated next-page requests while the card strip keeps firing scroll callbacks. It is
     * cleared when a program result or a program-list error arrives.
     */
    private boolean isLoadingPage;
    private ProgramListParams programListParams;
    /**
     * Cover from the intent. onResume shows it in audio mode (rtfType 2).
     */
    private String programCover;
    /**
     * The program whose VOD list and chat are shown. It is set by setupTabs and
     * refreshChatFragment and read by the RtfFinishVodNettyEvent handler.
     */
    private ProgramBean currentProgram;
    private LRecyclerView activityRecycler;
    private ActivityAdapter activityAdapter;
    private PopupWindow activityPopup;
    private TextView activityCancelView;
    /**
     * Created and posted once, on the first initStartTimeAndRoom call. handleGetUserSig,
     * handleError and the pager listener reuse this same instance, so they depend on bindProgram
     * having run.
     */
    private RftStartTimeEvent startTimeEvent;
    private boolean isFloating;
    /**
     * Intent bean, updated in initView2 with the chat settings. It is handed to CoreApplication
     * when playback moves to the floating window, and its share URL, name, type and id feed the
     * share action.
     */
    private RTFLiveBean rtfBean;
    private boolean chatInitialized; // 标记观看积分是否已上报

    @Override
    protected String getStatusBarColorHex() {
        return "#000000";
    }

    /**
     * Order matters here. withOutLivePresenter must exist before either request. initAllProgramPopup
     * creates programAdapter and allProgramRecycler, which initListeners and
     * handleChoiceListResult use. allProgramCardAdapter must exist before initListeners.
     */
    @Override
    protected void initView2() {
        // Created only when no presenter is assigned yet, so one already supplied through
        // setPresenter is kept.
        if (withOutLivePresenter == null)
            withOutLivePresenter = new RftWithOutLivePresenter(context, this);
        // Any floating player window is destroyed and the shared video released, so this screen's
        // player is the only one running. This also closes the window that playVodProgram opens
        // before finishing.
        if (FloatWindowUtils.hasFloatWindow()) {
            FloatWindowUtils.destroy();
        }
        CoreApplication.instance().removeMsg();
        VideoManager.releaseVideo();
        initAllProgramPopup();

        channelId = getIntent().getStringExtra("channelId");
        programCover = getIntent().getStringExtra("programCover");
        rtfType = getIntent().getIntExtra("RTFType", 1);
        // The "chatType" extra is stored in maxRetryCount and "chatRoomType" in retryCount, both
        // defaulting to 1. initStartTimeAndRoom, handleGetUserSig and onLoginSuccessEvent compare
        // these fields with 1 and 3, and bindProgram later overwrites them from the selected
        // program.
        maxRetryCount = getIntent().getIntExtra("chatType", 1);
        retryCount = getIntent().getIntExtra("chatRoomType", 1);
        roomId = getIntent().getStringExtra("roomId");
        rtfBean = getIntent().getParcelableExtra("rftBean");
        // The intent bean receives the same chat values, so the copy given to CoreApplication for
        // the floating player carries them.
        rtfBean.setChatRoomType(retryCount);
        rtfBean.setChatType(maxRetryCount);
        rtfBean.setRoomId(roomId);
        allProgramCardAdapter = new ProgramCardAdapter();
        if (rtfType == 2) {
            videoPlayer.setAudio(true);
        }
        // Both the player and its cover image get a 16:9 size from the same helper, so the cover
        // fills exactly the video area.
        ImageSizeHelper.getInstance().setVideoPlayerRatioSize(context, videoPlayer, 1, "16:9", 0);
        ImageSizeHelper.getInstance().applyRatioSize(context, videoPlayer.getmCoverImage(), 1, "16:9", 0);
        // Loading state until the first program page or an error arrives. Tapping the layout
        // re-requests the current page.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnClickListener(v -> onRetryClick(v));
        back.setOnClickListener(v -> onBackClick(v));
        // The first request; isFirstPage makes it ask for 20 programs. The result arrives
        // asynchronously in handleChoiceListResult.
        requestProgramList();
        initListeners();
        allProgramCardRecycleView.setSlideOnFling(true);
        allProgramCardRecycleView.setAdapter(allProgramCardAdapter);
        allProgramCardRecycleView.setOverScrollEnabled(false);
        // The small-window button is enabled only for rtfType 1; its click handler is attached in
        // playVodProgram.
        videoPlayer.setShowSmall(rtfType == 1);
        // These callbacks keep the VOD list fragment's playing indicator for vodProgram in step
        // with the player.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // On completion the list is told true, fullscreen is left first if active, and
                // then the shared video is released.
                updateVodListStatus(true);
                if (videoPlayer.isIfCurrentIsFullscreen())
                    videoPlayer.onBackFullscreen();
                VideoManager.releaseVideo();
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                updateVodListStatus(true);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                updateVodListStatus(false);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                updateVodListStatus(true);
                // Checked on every prepare, but set only on the first, so switching programs later
                // within this instance adds nothing.
                if (!chatInitialized) {
                    chatInitialized = true;

                    IntegralUtils.addVideoIntegral(RftWithOutLiveActivity.this, channelId);
                }
            }
        });
        // Runs last. Its first call also builds the activity popup and activityAdapter, which
        // handleActivityResult needs.
        requestActivityResult();
    }


    private void setCardScrollEnabled(boolean enabled) {
        if (allProgramCardRecycleView.getLayoutManager() != null && allProgramCardRecycleView.getLayoutManager() instanceof DiscreteScrollLayoutManager) {
            ((DiscreteScrollLayoutManager) allProgramCardRecycleView.getLayoutManager()).setScrollEnabled(enabled);
        }
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this keeps the screen on for as long as this window is
        // shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_new_rft_detail;
    }

    @Override
    public void setPresenter(RftWithOutLiveWrapper.Presenter presenter) {
        // Only RftWithOutLivePresenter instances are accepted; any other Presenter implementation
        // fails this cast with a ClassCastException.
        withOutLivePresenter = (RftWithOutLivePresenter) presenter;
    }

    @Override
    public void handleGetUserSig(NewsLiveUserSigBean liveUserSignBean) {
        if (liveUserSignBean != null) {
            // The identity fields are stored for every chat type before the branch, so they are
            // available to the inherited chat code.
            userId = liveUserSignBean.getData().getUserId();
            token = liveUserSignBean.getData().getToken();
            appId = liveUserSignBean.getData().getAccid();
            // For chatType 1 only showGiftPanelFlag is set, and no socket is started here. For
            // chatType 3 the decrypted URL must yield a host and port; any other value leads to
            // nothing further.
            if (maxRetryCount == 1) {
                showGiftPanelFlag = liveUserSignBean.getData().getAccid();
            } else if (maxRetryCount == 3) {
                // With no URL, startTimeEvent is reposted with startTime true in place of a
                // connection; the same fallback is used below for a bad address.
                if (TextUtils.isEmpty(liveUserSignBean.getData().getUrl())) {
                    startTimeEvent.setStartTime(true);
                    EventBus.getDefault().post(startTimeEvent);
                } else {
                    // 解密得到 "host:port" 形式的聊天服务地址
                    String decryptString = SecretUtil.decryptText(DeviceIdUtils.getDeviceId(), liveUserSignBean.getData().getUrl(), SecretUtil.DEFAULT_KEY_TYPE, "string");
                    // The value is split on every colon, so anything except exactly one colon
                    // gives a length other than 2 and takes the fallback. For example,
                    // "chat.example:9000" gives host "chat.example" and port 9000.
                    String[] split = decryptString.split(":");
                    if (split.length == 2) {
                        socketHost = split[0];
                        // A non-numeric port makes parseInt throw; the catch then posts the same
                        // fallback event. connectEnabled is set only after the port has parsed.
                        try {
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
    }

    @Override
    public void handleError(boolean isServerError, String className, int errorCode, String message) {
        if (className.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        } else if (className.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        } else {
            ToastUtils.show(message);
            // A failed program page also clears isLoadingPage so that scrolling can request again,
            // and shows the network error state; tapping it calls onRetryClick with the current
            // pageNum.
            if (TextUtils.equals(RequestAllProgramListLogic.class.getName(), className)) {
                isLoadingPage = false;
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }

    /**
     * Sent on every playVodProgram call, so playing the same item again counts again.
     */
    private void addPlayCount(String vodId) {
        AddPlayCountParams params = new AddPlayCountParams();
        params.setVodId(vodId);
        withOutLivePresenter.addPlayCount(params);
    }

    private void playVodProgram(VodProgramBean vodProgram) {
        videoPlayer.getStartButton().setVisibility(View.VISIBLE);
        // Prepares the URL lazily. startPlayLogic below actually begins playback once the tag,
        // summary and seek position are set.
        videoPlayer.setUpLazy(vodProgram.getPlayUrl(), true, null, null, null);
        mTvDescription.setText(String.format("%s%s", getString(R.string.string_summary), vodProgram.getSummary()));
        // The tag lets the ChangeVodProgramEvent handler tell a new item from the one already
        // loaded.
        videoPlayer.setPlayTag(vodProgram.getId());
        if (TextUtils.isEmpty(vodProgram.getSummary())) {
            mRlDescription.setVisibility(View.GONE);
        } else {
            mRlDescription.setVisibility(View.VISIBLE);
            // The down arrow shows only when the first line of the summary is ellipsized. The text
            // is set just above, so this reads the TextView's current layout.
            mIvGrayDown.setVisibility(mTvDescription.getLayout().getEllipsisCount(0) > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        addPlayCount(vodProgram.getId());
        // Playback starts from the position reported by CoreApplication's shared player instance.
        videoPlayer.setSeekOnStart(CoreApplication.getGsInstance().getCurrentPosition());
        videoPlayer.startPlayLogic();
        videoPlayer.setTitle(vodProgram.getTitle());
        // Replaced on every playVodProgram call, so the click always hands off the current
        // vodProgram.
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击悬浮按钮
                //判断是否获取权限
                if (PermissionHelper.checkFloatPermission(videoPlayer.getContext())) {
                    // Without float permission the tap does nothing. With it, playback pauses and
                    // the URL, id, title and current position go to a new FloatPlayerView.
                    videoPlayer.getGSYVideoManager().pause();
                    CoreApplication.instance().setRtfLiveBean(rtfBean);
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContextUtils.getContext());
                    floatPlayerView.playMedia(vodProgram.getPlayUrl(), vodProgram.getId(), 1003, vodProgram.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition(), false);
                    // The window is 224x126 dp, placed at the right edge with its top 226 dp above
                    // the screen bottom, leaving 100 dp below it. At density 3 on a 1080 px wide
                    // screen, x = 1080 - 672 = 408.
                    FloatWindowUtils.with(AppContextUtils.getContext()).setView(floatPlayerView).setWidth(DensityUtils2.dp2px(224f)).setHeight(DensityUtils2.dp2px(126f)).setX(DensityUtils2.getScreenWidth(AppContextUtils.getContext()) - DensityUtils2.dp2px(224f)).setY(DensityUtils2.getScreenHeight(AppContextUtils.getContext()) - DensityUtils2.dp2px(226f)).setMoveType(2).setDesktopShow(false).build();
                    FloatWindowUtils.get().show();
                    // The activity closes while the floating window keeps playing; reopening this
                    // screen destroys that window in initView2.
                    finish();
                }
            }
        });
    }



    private void updateVodListStatus(boolean playing) {
        // Does nothing before setupTabs has run or before any vodProgram has been received, since
        // either condition skips the call.
        if (tabFragments != null && tabFragments.size() > 0 && tabFragments.get(0) instanceof RftProgramVodListFragment) {
            RftProgramVodListFragment vodListFragment = (RftProgramVodListFragment) tabFragments.get(0);
            if (vodListFragment != null && vodProgram != null) {
                vodListFragment.setVideoListStatus(vodProgram.getId(), playing);
            }
        }
    }

    private void selectProgram(int position) {
        // Exactly one index ends up selected. With 5 programs and position 2, items 0, 1, 3 and 4
        // are cleared and item 2 is set; an out-of-range position clears them all.
        for (int i = 0; i < programs.size(); i++) {
            if (position == i) {
                programs.get(i).setSelect(true);
            } else {
                programs.get(i).setSelect(false);
            }
        }
    }

    private void requestProgramList() {
        // One params object is reused for every page; only the channel, page number and size
        // change.
        if (programListParams == null) {
            programListParams = new ProgramListParams();
        }
        programListParams.setChannelId(channelId);
        programListParams.setPageNum(pageNum);
        // A first request for page 1 asks for 20 items; later calls use the inherited pageSize
        // with the current pageNum.
        programListParams.setPageSize(isFirstPage ? 20 : pageSize);
        withOutLivePresenter.requestProgramList(programListParams);
    }

    private void requestUserSig() {
        LiveUserSignParams liveUserSignParams = new LiveUserSignParams();
        // Type "1" marks a logged-in user and "0" a guest. Guests are also identified by the
        // device id.
        liveUserSignParams.setType(UserInfoManager.getInstance().isLoggedIn() ? "1" : "0");
        liveUserSignParams.setHeadImg(UserInfoManager.getInstance().getUserInfo().getHeadimg());
        // The channel type sent is maxRetryCount, which holds the chat type. handleGetUserSig
        // later branches on the same value.
        liveUserSignParams.setChannelType(maxRetryCount);
        liveUserSignParams.setUserName(UserInfoManager.getInstance().getUserInfo().getUsername());
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            liveUserSignParams.setMyUserId(DeviceIdUtils.getDeviceId());
        }
        withOutLivePresenter.getUserSig(liveUserSignParams);
    }

    /**
     * After onDestroy withOutLivePresenter is null, so chat messages that arrive late trigger no request.
     * The activity popup is built on the first call and then reused, as is activityAdapter. One page of up to 60 items
     * is fetched, so load-more is disabled.
     */
    private void requestActivityResult() {
        if (withOutLivePresenter == null) {
            return;
        }
        if (activityPopup == null) {
            initActivityPopup();
        }
        RftActivityParams params = new RftActivityParams();
        params.setChannelId(channelId);
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        params.setPageSize(60);
        withOutLivePresenter.requestActivityResult(params);
    }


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
    public void handleChoiceListResult(ChoiceListResult choiceListResult) {
        // Both flags reset on any result, including an empty one, so the next request uses
        // pageSize and the scroll listener can load again.
        isFirstPage = false;
        isLoadingPage = false;
        // Each page is folded into `programs`, and both adapters then receive the whole
        // accumulated list, not just the new page.
        if (choiceListResult != null && choiceListResult.getList().size() > 0) {
            mRlNoContent.setVisibility(View.GONE);
            if (choiceListResult.getPageNum() == 1) {
                programs.clear();
                programs.addAll(choiceListResult.getList());
            } else programs.addAll(choiceListResult.getList());
            pageNum = choiceListResult.getPageNum();
            totalPages = choiceListResult.getPages();
            programAdapter.updateItems(choiceListResult.getPageNum() == 1, programs);
            allProgramCardAdapter.setItems(programs);
            // A program is chosen and bound only on page 1; later pages just extend the lists
            // without changing the selection.
            if (choiceListResult.getPageNum() == 1) {
                // The saved card position is reused only when CoreApplication's stored bean is for
                // this same channel and the index falls in the first page. A saved position of 5
                // with 20 items selects item 5, while 25 falls back to item 0.
                if (CoreApplication.instance().getRtfLiveBean() != null && channelId.equals(CoreApplication.instance().getRtfLiveBean().getId())) {
                    int rftOutLiveSelectPos = CoreApplication.instance().getRftOutLiveSelectPos();
                    if (rftOutLiveSelectPos < programs.size()) {
                        programs.get(rftOutLiveSelectPos).setSelect(true);
                        bindProgram(programs.get(rftOutLiveSelectPos));
                        setupTabs(programs.get(rftOutLiveSelectPos));
                    } else {
                        programs.get(0).setSelect(true);
                        bindProgram(programs.get(0));
                        setupTabs(programs.get(0));
                    }
                } else {
                    programs.get(0).setSelect(true);
                    bindProgram(programs.get(0));
                    setupTabs(programs.get(0));
                }
            }
            // Load-more is closed once the returned page reaches the page count; for example, page
            // 3 of 3 sets it.
            allProgramRecycler.setNoMore(pageNum >= choiceListResult.getPages());
            // Sent on every non-empty page, with type 22 for rtfType 1 and 23 otherwise.
            NewsPropertiesUtils.onNewsClick(new NewsItemBean(channelId, rtfType == 1 ? 22 : 23));
        } else {
            mRlNoContent.setVisibility(View.VISIBLE);
            // No content: the empty view is shown and the empty layout gets type 9.
            emptyLayout.setErrorType(9);
        }
    }


    private void setupTabs(ProgramBean bean) {
        // The first call builds the tabs. Later calls take the else branch, which does what
        // refreshChatFragment does.
        if (vodListFragment == null) {
            tabTitles.add("点播");
            vodListFragment = RftProgramVodListFragment.newInstance(bean.getId(), CoreApplication.instance().getContentId(), rtfType);
            vodListFragment.setFromNewRft(true);
            currentProgram = bean;
            tabFragments.add(vodListFragment);

            // The chat tab is added only when AppThemeInstance.isAndroidStoreMarket returns false;
            // otherwise only the VOD tab exists.
            if (!AppThemeInstance.getInstance().isAndroidStoreMarket(activity)) {
                tabTitles.add("聊天室");
                tabFragments.add(createChatFragment(bean));
            }
            if (pagerAdapter == null) {
                pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabFragments);
            }
            viewPager.setAdapter(pagerAdapter);
            // Every tab switch reposts the shared startTimeEvent with whatever startTime value it
            // holds at that moment.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    EventBus.getDefault().post(startTimeEvent);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Must run after the titles are added, because the navigator reads tabTitles for its
            // count and labels.
            initTabIndicator();
            vodListFragment.setEmptyViewState(true);
        } else {
            if (vodListFragment != null) {
                vodListFragment.reFresh(bean.getId(), rtfType);
                currentProgram = bean;
                EventBus.getDefault().post(new RftChatRefreshEvent(bean.getChannelId(), bean.getId(), rtfType));
            }
        }
    }

    private void initListeners() {
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share is silent without rtfBean. The share type is 22 for a bean of type 1 and
                // 23 otherwise.
                if (rtfBean != null) {
                    ShareInfo shareInfo = new ShareInfo();

                    shareInfo.setShareUrl(rtfBean.getShareUrl());
                    shareInfo.setShareTitle(rtfBean.getChannelName());
                    if (rtfBean.getType() == 1) {
                        shareInfo.type = 22;
                    } else {
                        shareInfo.type = 23;
                    }
                    shareInfo.id = rtfBean.getId();
                    ShareHelper.getInstance().showShareWithOptions(activity, shareInfo, false, true);
                }
            }
        });
        allProgramCardAdapter.setOnItemClickListener(new ProgramCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProgramBean item, int pos) {
                // The position is stored app-wide before the already-selected check, so tapping
                // the current card still records it for handleChoiceListResult.
                CoreApplication.instance().setRftOutLiveSelectPos(pos);
                if (allProgramCardAdapter.getItems().get(pos).isSelect()) return;
                selectProgram(pos);
                final ProgramBean bean = allProgramCardAdapter.getItems().get(pos);
                if (2 == rtfType) {
                    // Count event codes: 26 for audio (rtfType 2) and 27 otherwise.
                    EventBus.getDefault().post(new AddCountEvent(item.getId(), 26, 0));
                } else {
                    EventBus.getDefault().post(new AddCountEvent(item.getId(), 27, 0));
                }
                for (int i = 0; i < allProgramCardAdapter.getItemCount(); i++) {
                    allProgramCardAdapter.getItems().get(i).setSelect(false);
                }
                // notifyDataSetChanged during a RecyclerView layout pass throws
                // IllegalStateException, so the update is posted to run after the pass.
                if (!allProgramCardRecycleView.isComputingLayout()) {
                    {
                        bean.setSelect(true);
                        allProgramCardAdapter.notifyDataSetChanged();
                    }
                } else {
                    // 布局计算中不能刷新，延后执行
                    allProgramCardRecycleView.post(new Runnable() {
                        @Override
                        public void run() {
                            {
                                bean.setSelect(true);
                                allProgramCardAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                // The old video is released before the new program is bound; its start button
                // stays hidden until a VOD item arrives.
                VideoManager.releaseVideo();
                bindProgram(bean);
                refreshChatFragment(bean);
            }
        });
        programAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object o, View view) {
                // Unlike a card tap, the popup list has no already-selected check, so tapping the
                // current program rebinds it. The popup also stays open.
                selectProgram(position);
                final ProgramBean bean = (ProgramBean) programAdapter.getItems().get(position);
                if (2 == rtfType) {
                    EventBus.getDefault().post(new AddCountEvent(bean.getId(), 26, 0));
                } else {
                    EventBus.getDefault().post(new AddCountEvent(bean.getId(), 27, 0));
                }
                for (int i = 0; i < programAdapter.getItemCount(); i++) {
                    programAdapter.getItems().get(i).setSelect(false);
                }
                programAdapter.getItems().get(position).setSelect(true);
                programAdapter.notifyDataSetChanged();
                VideoManager.releaseVideo();
                bindProgram(bean);
                refreshChatFragment(bean);
            }
        });
        allProgramCardRecycleView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScroll(float currentItemOffset, int adapterPosition, int scrollPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrentHolder) {
                // 滑到接近末尾时加载下一页
                if (!isLoadingPage && scrollPosition + 3 >= allProgramCardAdapter.getItemCount() && totalPages > pageNum) {
                    isLoadingPage = true;
                    pageNum++;
                    requestProgramList();
                }

            }

            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if a subscriber is registered twice, so the check lets onStart run again
        // after a stop. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initTabIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Read on each call, so this count follows tabTitles as filled by setupTabs.
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                indicator.setColors(AppThemeInstance.getInstance().getThemeColorInt());
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TypefaceTransitionPagerTitleView titleView = new TypefaceTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(RftWithOutLiveActivity.this.context, R.color.theme_black));
                titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColorInt());
                titleView.setTextSize(16);
                titleView.setText(tabTitles.get(index));
                // A title tap switches the page. The bind below keeps the indicator in step with
                // swipes.
                titleView.setOnClickListener(v -> selectTab(index, v));
                return titleView;
            }

            private void selectTab(int position, View view) {
                viewPager.setCurrentItem(position);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private Fragment createChatFragment(ProgramBean bean) {
        Bundle bundle = new Bundle();
        // The chat fragment receives the program's channel id rather than this activity's
        // channelId, together with the program id and rtfType.
        bundle.putString("channelId", bean.getChannelId());
        bundle.putString("programId", bean.getId());
        bundle.putInt("RTFType", rtfType);
        return NewsRouter.navigateForFragment("/rft/RftChatFragment", bundle);
    }

    private void initStartTimeAndRoom() {
        // Set on every program bind, before the chat path is chosen.
        connectOnResume = true;
        // The event is created and first posted with startTime false only once; later binds reuse
        // it without posting here unless chat setup is skipped.
        if (startTimeEvent == null) {
            startTimeEvent = new RftStartTimeEvent(false);
            EventBus.getDefault().post(startTimeEvent);
        }

        // A signature is requested only when chatRoomType is 1 and chatType is 1 or 3; both
        // branches make the same call. For example, chatRoomType 1 with chatType 3 leads to the
        // socket path in handleGetUserSig, while chatRoomType 2 posts startTime true at once.
        if (retryCount == 1 && (maxRetryCount == 3 || maxRetryCount == 1)) {
            if (maxRetryCount == 3) {
                requestUserSig();
            } else if (maxRetryCount == 1) {
                requestUserSig();
            }
        } else {
            startTimeEvent.setStartTime(true);
            EventBus.getDefault().post(startTimeEvent);
        }
    }

    private void refreshChatFragment(ProgramBean bean) {
        // No-op before setupTabs has created the VOD fragment; afterwards it swaps both the VOD
        // list and the chat to the program.
        if (vodListFragment != null) {
            vodListFragment.reFresh(bean.getId(), rtfType);
            currentProgram = bean;
            EventBus.getDefault().post(new RftChatRefreshEvent(bean.getChannelId(), bean.getId(), rtfType));
        }
    }

    private void bindProgram(ProgramBean bean) {
        // The program's room and chat settings replace the intent values, so initStartTimeAndRoom
        // below sees the selected program's chat type.
        roomId = bean.getRoomId();
        retryCount = bean.getChatRoomType();
        maxRetryCount = bean.getChatType();
        initStartTimeAndRoom();
        // The summary row stays hidden until playVodProgram sets a summary for a chosen item.
        mRlDescription.setVisibility(View.GONE);
        if (rtfType == 2) {
            videoPlayer.setAudio(true);
            videoPlayer.hideFullscreenButton();
            videoPlayer.loadCoverWithGlide(bean.getCover_s(), R.drawable.vc_default_image_16_9);
        } else {
            videoPlayer.loadCoverWithGlide(bean.getCover_s(), R.drawable.vc_default_image_16_9);
        }
        videoPlayer.setPlayButtonPosition(1);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.setTitle(bean.getProgramName());

        videoPlayer.setPlayTag(bean.getId());

        // The fullscreen click is replaced on every bind with a direct startWindowFullscreen call.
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
        // Hidden until a VOD item is played; playVodProgram makes the start button visible again.
        videoPlayer.getStartButton().setVisibility(View.GONE);
    }

    private void showSummaryPopup() {
        // A new popup and view are built on each call. vodProgram must already be set, which
        // happens once the down arrow is visible.
        summary = vodProgram.getSummary();
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_pop_rtf, null, false);
        contentView.measure(0, 0);
        TextView textView = contentView.findViewById(R.id.tv_content);
        // Two trailing spaces are appended so that the image span below can replace them. Empty
        // summaries get fixed text with no padding, so there the arrow covers the last two
        // characters.
        textView.setText(TextUtils.isEmpty(summary) ? "暂无简介" : "简介：" + summary + "  ");

        // 获取要插入的图片
        SpannableString spannable = new SpannableString(textView.getText());
        Drawable drawable = getResources().getDrawable(R.drawable.ic_gray_up_row);
        drawable.setBounds(3, 0, drawable.getIntrinsicWidth(),
                drawable.getMinimumHeight());
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // The arrow covers the last two characters. For summary "abc" the text "简介：abc  " is 8
        // characters long, so the span covers indices 6 to 8.
        spannable.setSpan(span, textView.getText().length() - 2, textView.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        summaryPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        summaryPopup.setClippingEnabled(false);
        // 点击末尾的图标关闭弹窗
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (summaryPopup.isShowing()) summaryPopup.dismiss();
            }
        };
        int start = spannable.getSpanStart(span);
        int end = spannable.getSpanEnd(span);
        ClickableSpan[] oldSpans = spannable.getSpans(start, end, ClickableSpan.class);

        // Any clickable span already on that range is removed, so only the dismiss span reacts to
        // taps on the arrow.
        if (oldSpans.length != 0) {
            for (ClickableSpan each : oldSpans) {
                spannable.removeSpan(each);
            }
        }
        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps when the TextView uses a LinkMovementMethod. The
        // transparent highlight hides the press color.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);

        textView.setText(spannable);

        // 设置点击外部消失
        summaryPopup.setOutsideTouchable(true);
        summaryPopup.setTouchable(true);
        summaryPopup.setAnimationStyle(R.style.dialog_style);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 弹窗高度覆盖播放器下方到屏幕底部
            Rect visibleFrame = new Rect();
            videoPlayer.getGlobalVisibleRect(visibleFrame);
            // Screen height plus navigation bar height minus the player's bottom edge. For
            // example, 2340 + 130 - 700 gives a 1770 px popup.
            int height = videoPlayer.getResources().getDisplayMetrics().heightPixels + DensityUtils2.getNavigationBarHeight(AppContextUtils.getContext()) - visibleFrame.bottom;
            summaryPopup.setHeight(height);
            summaryPopup.showAsDropDown(videoPlayer, 0, 0);
        } else {
            summaryPopup.showAsDropDown(videoPlayer, 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // When the video manager reports the press as handled, the activity stays open; otherwise
        // the video is released before leaving.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        VideoManager.releaseVideo();
        super.onBackPressed();
    }

    /**
     * withOutLivePresenter is nulled so that requestActivityResult returns early after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (withOutLivePresenter != null) {
            withOutLivePresenter.destroy();
            withOutLivePresenter = null;
        }
        VideoManager.releaseVideo();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        // A null event or bean only hides the play thumbnail.
        if (event != null && event.getVodProgramBean() != null) {
            videoPlayer.getIvPlayThumb().setVisibility(View.VISIBLE);
            this.vodProgram = event.getVodProgramBean();
            videoPlayer.setPaid(true, this.vodProgram);
            // A different or missing tag means a new item, which gets its cover and a fresh start
            // through playVodProgram. The same id clicks the start button, leaving the toggle to
            // the player.
            if (TextUtils.isEmpty(videoPlayer.getPlayTag()) || !videoPlayer.getPlayTag().equals(this.vodProgram.getId())) {
                if (rtfType == 2) {
                    videoPlayer.hideFullscreenButton();
                    videoPlayer.loadCoverWithGlide(vodProgram.getCoverImg(), R.drawable.vc_default_image_16_9);
                } else {
                    videoPlayer.loadCoverWithGlide(vodProgram.getCoverImg(), R.drawable.vc_default_image_16_9);
                }
                playVodProgram(this.vodProgram);
            } else {
                videoPlayer.getStartButton().performClick();
            }
        } else {
            videoPlayer.getIvPlayThumb().setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // After login the signature is requested again so chat uses the new identity. For chatType
        // 3 the running socket is stopped first, since handleGetUserSig starts a new one.
        if (retryCount == 1 && (maxRetryCount == 3 || maxRetryCount == 1)) {
            if (maxRetryCount == 3) {
                stopSocketService();
                requestUserSig();
            } else if (maxRetryCount == 1) {
                requestUserSig();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(RtfFinishVodNettyEvent event) {
        // Reposts the chat refresh for currentProgram, which setupTabs sets when it builds the
        // tabs.
        EventBus.getDefault().post(new RftChatRefreshEvent(currentProgram.getChannelId(), currentProgram.getId(), rtfType));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            // The video is paused on every onPause, but only a player in state 2 is marked for
            // resumption.
            if (videoPlayer.getCurrentState() == 2) {
                wasPlayingOnPause = true;
            }
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            if (wasPlayingOnPause) {
                wasPlayingOnPause = false;
                videoPlayer.onVideoResume();
            }
            // In audio mode the intent cover is reloaded and shown on every resume, whatever is
            // playing.
            if (rtfType == 2) {
                videoPlayer.hideFullscreenButton();
                videoPlayer.loadCoverWithGlide(programCover, R.drawable.vc_default_image_16_9);
                videoPlayer.getmCoverImage().setVisibility(View.VISIBLE);
            }
        }
    }

    private void onAllProgramCloseClick(View view) {
        // Items changed or pages loaded while the popup was open are pushed back to the card strip
        // before it closes.
        allProgramCardAdapter.setItems(programs);
        allProgramCardAdapter.notifyDataSetChanged();
        allProgramPopup.dismiss();
    }

    /**
     * Used by the popup's load-more. Unlike the card scroll path, it does not set isLoadingPage.
     */
    private void loadNextPage() {
        pageNum++;
        requestProgramList();
    }

    /**
     * Retries the current pageNum with the same parameters.
     */
    private void onRetryClick(View view) {
        requestProgramList();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Called from initView2 and again each time the more button is tapped. Each call inflates new
     * content and a new popup, while programAdapter is created once and reused.
     */
    private void initAllProgramPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_pop_all_program, null, false);
        allProgramRecycler = contentView.findViewById(R.id.rv_all_program);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> onAllProgramCloseClick(v));
        allProgramRecycler.setLayoutManager(new LinearLayoutManager(context));
        if (programAdapter == null)
            programAdapter = new AllProgramAdapter(context);
        allProgramRecycler.setAdapter(new LRecyclerViewAdapter(programAdapter));

        allProgramRecycler.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        allProgramRecycler.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        allProgramRecycler.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        allProgramRecycler.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        allProgramRecycler.setOnLoadMoreListener(() -> loadNextPage());
        // Load-more state is set from the current pageNum and totalPages; before any result both
        // hold their initial values.
        allProgramRecycler.setNoMore(pageNum >= totalPages);
        allProgramRecycler.setPullRefreshEnabled(false);
        allProgramPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        allProgramPopup.setOutsideTouchable(false);
        allProgramPopup.setTouchable(true);
        allProgramPopup.setAnimationStyle(R.style.dialog_style);
    }

    @OnClick({R.id.iv_gray_down, R.id.ll_top, R.id.tv_more_program, R.id.iv_close, R.id.tv_activity, R.id.tv_show_all_program})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_gray_down) {
            showSummaryPopup();
        } else if (id == R.id.tv_show_all_program) {
            expandAllPrograms(true);
            mAppBarLayout.setExpanded(true, true);
        } else if (id == R.id.tv_more_program) {
            // The popup is rebuilt before showing, then sized like the summary popup. Its adapter
            // is refilled with every loaded page afterwards.
            initAllProgramPopup();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect visibleFrame = new Rect();
                videoPlayer.getGlobalVisibleRect(visibleFrame);
                int height = videoPlayer.getResources().getDisplayMetrics().heightPixels + DensityUtils2.getNavigationBarHeight(AppContextUtils.getContext()) - visibleFrame.bottom;
                allProgramPopup.setHeight(height);
                allProgramPopup.showAsDropDown(videoPlayer, 0, 0);
            } else {
                allProgramPopup.showAsDropDown(videoPlayer, 0, 0);
            }

            programAdapter.updateItems(true, programs);
        } else if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_activity) {
            // The item count picks the popup height; activityAdapter exists because initView2 ran
            // requestActivityResult.
            showActivityPopup(activityAdapter.getItemCount());
        }
    }

    private void showActivityPopup(int itemCount) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The window is dimmed while the popup is open; the popup's dismiss listener restores full
        // alpha.
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        int popHeight = ScreenUtils.getScreenHeight(context) / 2;
        // Half the screen height by default, or a third for 1 to 3 items. On a 2400 px screen, 3
        // items give 800 px, while 5 or 0 items give 1200 px.
        if (itemCount <= 3 && itemCount != 0) {
            popHeight = ScreenUtils.getScreenHeight(context) / 3;
        }
        activityPopup.setHeight(popHeight);
        activityPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void initActivityPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);
        activityRecycler = contentView.findViewById(R.id.irc_activity);
        activityCancelView = contentView.findViewById(R.id.tv_chart_cancel);
        activityCancelView.setOnClickListener(v -> onActivityCancelClick(v));
        activityRecycler.setLayoutManager(new LinearLayoutManager(context));
        if (activityAdapter == null)
            activityAdapter = new ActivityAdapter<>(context);
        // The adapter is created once and always gets activity type 2.
        activityAdapter.setActivityType(2);
        activityRecycler.setAdapter(new LRecyclerViewAdapter(activityAdapter));

        activityRecycler.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        activityRecycler.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityRecycler.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        activityRecycler.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        activityRecycler.setLoadMoreEnabled(false);
        activityRecycler.setPullRefreshEnabled(false);
        // Full width with content height, though showActivityPopup sets an explicit height before
        // every show.
        activityPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activityPopup.setOutsideTouchable(false);
        activityPopup.setTouchable(true);
        activityPopup.setAnimationStyle(R.style.dialog_style);
        activityPopup.setOnDismissListener(() -> restoreWindowAlpha());
        activityAdapter.setItemClickListener((position, object, view) -> {
            onActivityItemClick(position, object, view);
        });
    }

    private void onActivityItemClick(int position, Object object, View view) {
        if (object instanceof RftActivityListResult) {
            RftActivityListResult activity = (RftActivityListResult) object;
            String activityUrl = activity.getActivityUrl();
            // The URL is first offered to PlatformNavigator. Only when it returns false is the
            // vote-detail route opened with the activity's id and type and the popup dismissed;
            // otherwise the popup stays open.
            boolean isFinish = PlatformNavigator.navigate(context, activityUrl);
            if (!isFinish) {
                ARouter.getInstance().build("/news/voteDetail")
                        .withString("contentId", activity.getActivityId())
                        .withInt("contentType", activity.getActivityType())
                        .navigation();

                activityPopup.dismiss();
            }
        }

    }

    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }

    private void onActivityCancelClick(View view) {
        activityPopup.dismiss();
    }

    @Override
    protected void onNoticeMessage(XYMsgBean bean) {
        // Every notice is forwarded to the chat fragment, but only one with a positive activity
        // type refreshes the activity list.
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(bean));

        int type = bean.getDetail().getExtend().getActivityType();
        if (type > 0) {
            requestActivityResult();
        }
    }

    @Override
    protected void onChatMessage(XYMsgBean bean) {
        // Each chat message refetches the activity list. This stops after onDestroy, because
        // requestActivityResult returns early once the presenter is null.
        requestActivityResult();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(RtfUpdateActivityEvent event) {
        requestActivityResult();
    }

    @Override
    protected void onSystemMessage(XYMsgBean bean) {
        // System messages are only forwarded to the chat fragment and never refresh the activity
        // list.
        EventBus.getDefault().post(new RtfLiveChatReceiveMsgEvent(bean));
    }

    private void setAllProgramsExpanded(boolean allProgramsExpanded) {
    }

    private void expandAllPrograms(boolean allProgramsExpanded) {
    }
}
