/*
 * Shows the chat comments for one channel and an optional program: older pages come from the
 * presenter on pull-to-refresh, and newer messages are added by a 15-second polling timer and by
 * live push events. Pages are reversed before insertion. The first page is appended and scrolled
 * to the bottom, and later pages are inserted at the top. Polling starts and stops on
 * RftStartTimeEvent, but only while the hosting activity is the current top activity. Text
 * comments go through ReplyDialog; images and voice clips first fetch an upload config, then
 * upload the file, then post a comment that carries the file URL. Every send path requires login
 * and a bound phone.
 */
package com.dravator.basic.rft.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.analytics.AnalyticsManager;
import com.dravator.basic.common.base.ActivityLifecycleManager;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.FileUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.netty.NettyActivityStack;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.widget.ReplyDialog;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.rtf.RequestProgramHistoryLogic;
import com.dravator.basic.dao.model.events.RftChatRefreshEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.events.RftUpdateCommentHeightEvent;
import com.dravator.basic.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.RtfUpdateActivityEvent;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.params.subscribe.OSSConfigParams;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.oss.OssUploader;
import com.dravator.basic.dao.presenter.rtf.RftChatPresenter;
import com.dravator.basic.dao.wrapper.OnUploadListener;
import com.dravator.basic.dao.wrapper.rtf.RftChatListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftChatAdapter;
import com.dravator.basic.rft.widget.VoiceRecordDialog;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.api.VodApiService;

import com.dravator.xinhuasdk.base.fragment.BaseListFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * Registered under this route path so other modules can create it through ARouter. pageNum,
 * adapter, refreshLayout, stateView and recyclerView are inherited from BaseListFragment, and the
 * presenter's handle* callbacks update them.
 */
@Route(path = "/rft/RftChatFragment")
public class RftChatFragment extends BaseListFragment
        implements RftChatListWrapper.View {

    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_send_pic)
    ImageView ivSendPic;
    @BindView(R.id.iv_send_voice)
    ImageView ivSendVoice;
    @BindView(R.id.iv_vote_close)
    RelativeLayout iv_vote_close;
    @BindView(R.id.rl_vote)
    RelativeLayout rl_vote;
    @BindView(R.id.iv_vote)
    ImageView iv_vote;
    /**
     * Its bottom padding is set once in initWidget, and its bottom margin is changed by
     * onUpdateCommentHeightEvent.
     */
    @BindView(R.id.commentView)
    LinearLayout commentView;
    /**
     * Created on the first voice tap and then reused, so its record listener is attached only
     * once.
     */
    private VoiceRecordDialog voiceDialog;
    /**
     * Set through setPresenter, or created on demand in loadData or initChat. onDestroy sets it to
     * null, so the timer and upload callbacks check for null before using it.
     */
    private RftChatListWrapper.Presenter presenter;
    /**
     * One instance is reused for every page request; requestMessageList overwrites its page, ids
     * and timestamp each time.
     */
    private MessageListParams messageListParams;

    /**
     * Used as the default when the arguments carry no "RTFType".
     */
    public static final int TYPE_LIVE = 1;

    /**
     * buildPageInfo reports content type 23 for this value and 22 for any other.
     */
    public static final int TYPE_REPLAY = 2;
    private boolean pendingFlag;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private AnimationSet animationSet;
    private String channelId;
    private String programId;
    /**
     * Timestamp sent with every page request, so all pages of one session share the same anchor.
     * loadData and initChat reset it. Polling falls back to it when the list is empty.
     */
    private long requestTime;
    private UserInfoBean userInfo;
    /**
     * May be null; sendComment skips the statistics report in that case because buildPageInfo
     * reads its fields.
     */
    private RTFLiveBean liveBean;
    private int rtfType;
    /**
     * Keeps repeated start events from creating a second Timer. It is cleared when polling starts
     * and set again when a stop event arrives.
     */
    private boolean needStartPolling = true;
    private Timer mTimer;
    /**
     * Used as both the initial delay and the period, so the first poll runs 15 s after polling
     * starts.
     */
    public static final Long POLLING_INTERVAL = 15000L;
    /**
     * While true, the next page response is appended and scrolled to the end. Once false, pages
     * are inserted at the top. initChat sets it back to true.
     */
    private boolean initialLoad = true;
    /**
     * Holds a message of comment type 3 taken from a page response.
     */
    private MessageBean activityMessage;
    /**
     * Allows at most one RtfUpdateActivityEvent per response. Each handler sets it back to true
     * when it finishes.
     */
    private boolean shouldPostActivityEvent = true;
    // 轮询部分
    private long lastMessageTime = System.currentTimeMillis();
    /**
     * pageNum is restored to this value when a history request fails or returns an empty page, so
     * a failed pull can be retried at the same page.
     */
    private int savedPageNum = 1;

    /**
     * Replaced by startPolling before every scheduling, because a cancelled task cannot be
     * scheduled again.
     */
    private TimerTask mTimerTask = newPollingTask();

    /**
     * Timer runs tasks on its own background thread, so the task moves to the UI thread before
     * requestNewMessages reads the adapter and calls the presenter.
     */
    private TimerTask newPollingTask() {
        return new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(RftChatFragment.this::requestNewMessages);
            }
        };
    }

    @Override
    public void setPresenter(RftChatListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new RftChatAdapter(context);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    /**
     * The refresh spinner stops for every error, but pageNum is rolled back only when the error
     * type equals the RequestProgramHistoryLogic class name. The empty state is shown only if
     * nothing is listed yet.
     */
    @Override
    public void handleError(boolean isRefresh, String type, int code, String msg) {
        refreshLayout.finishRefresh();
        if (type.equalsIgnoreCase(RequestProgramHistoryLogic.class.getName())) {
            pageNum = savedPageNum;
            if (adapter.getItemCount() == 0) {
                stateView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                nestedScrollView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Checks run in order: not logged in opens the login screen; logged in without a bound phone
     * opens the bind-phone route; empty content shows a toast. Only after all checks pass is the
     * comment built and sent.
     */
    private void sendComment(String type, String content) {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getString(R.string.comment_empty_prompt));
                } else {
                    userInfo = UserInfoManager.getInstance().getUserInfo();
                    AddRTFCommandParams addRTFChatParams = new AddRTFCommandParams();
                    addRTFChatParams.setTxt(content);
                    addRTFChatParams.setPhone(userInfo.getPhone());
                    addRTFChatParams.setCommentType("0");
                    // programId is set only when non-empty, so channel-only chats send no program
                    // id.
                    if (!TextUtils.isEmpty(programId)) {
                        addRTFChatParams.setProgramId(programId);
                    }
                    addRTFChatParams.setChannelId(channelId);
                    addRTFChatParams.setType(rtfType);
                    // The list is not changed here. handleAddRTFComment only shows a
                    // pending-review toast and re-checks the empty state.
                    presenter.addRTFComment(addRTFChatParams);
                    if (liveBean != null) {
                        PageInfoBean pageInfoBean = buildPageInfo();
                        StatisticsUtils.reportComment(pageInfoBean);
                    }
                    AnalyticsManager.getInstance().trackComment();
                }

            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NewsRouter.openLogin(context);
        }
    }

    /**
     * 追加直播文字信息
     */
    private void appendLiveMessage(XYMsgBean msgBean) {
        XYMsgBean.DetailBean.ExtendBean extend = msgBean.getDetail().getExtend();
        msgBean.getMsgType();

        MessageBean item = new MessageBean();
        item.setCommentType(extend.getCommentType());
        item.setCreatetime(extend.getCreatetime());
        item.setId(extend.getId());
        item.setIsShield(extend.getIsShield());
        item.setPhone(extend.getPhone());
        item.setAuditTime(extend.getAuditTime());
        item.setActivityId(extend.getId());
        item.setReplyId(extend.getReplyId());
        item.setReplyUserId(extend.getReplyUserId());
        item.setSiteId(extend.getSiteId());
        item.setState(extend.getState());
        item.setToUserName(extend.getToUserName());
        item.setToUserHeadImg(extend.getToUserHeadImg());
        item.setTxt(extend.getTxt());
        item.setActivityType(extend.getActivityType());
        item.setUserId(extend.getUserId());
        item.setUserName(extend.getUserName());
        item.setUserHeadImg(extend.getUserHeadImg());

        // Live messages go at the end, next to the newest entries. This matches the bottom item
        // that requestNewMessages reads as the latest. The empty state is hidden because the list
        // now has at least one row.
        adapter.addData(adapter.getItemCount(), item);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        stateView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle extras) {
        super.initData(extras);
        // initData is where the arguments are read and the first page is requested.
        loadData();
    }

    @Override
    protected void initWidget(Bundle root) {
        super.initWidget(root);
        // The loading state stays until the first response or error replaces it.
        stateView.setErrorType(EmptyLayout.NETWORK_LOADING);
        stateView.setNoDataContent(getString(R.string.string_no_comment));
        stateView.setDrawableNoData(R.drawable.ic_no_chat);
        nestedScrollView.setVisibility(View.VISIBLE);
        // The extra 20 dp bottom padding is added only when the host activity's class name
        // contains "MainActivity" and the theme's footAcr equals 1.
        if (requireActivity().getClass().getName().contains("MainActivity")) {
            int footAcr = AppThemeInstance.getInstance().getAppTheme().getFootAcr();
            if (footAcr == 1) {
                commentView.setPadding(0, 0, 0, SizeUtils.dp2px(20));
            }
        }
    }

    /**
     * Load-more is turned off; older pages come only through pull-to-refresh, which onRefresh
     * sends to onLoadMore. Without arguments no request is made and polling is never started.
     */
    protected void loadData() {
        refreshLayout.setEnableLoadMore(false);
        rl_vote.setVisibility(View.GONE);
        if (presenter == null) {
            presenter = new RftChatPresenter(getContext(), this);
        }
        // 初始化聊天部分
        Bundle extras = getArguments();
        if (extras != null) {
            channelId = extras.getString("channelId");
            programId = extras.getString("programId");
            liveBean = extras.getParcelable("rtfLiveBean");
            rtfType = extras.getInt("RTFType", TYPE_LIVE);
            requestTime = System.currentTimeMillis();
            requestMessageList();

            // The posted RftStartTimeEvent also reaches this fragment, because it registered in
            // onCreate. Polling then starts only if onStartTimeEvent finds this fragment's
            // activity on top.
            boolean isStartTime = extras.getBoolean("IS_POLLING");
            if (isStartTime) {
                RftStartTimeEvent rftStartTimeEvent = new RftStartTimeEvent(true);
                EventBus.getDefault().post(rftStartTimeEvent);
            }
        }
    }

    private void requestMessageList() {
        if (messageListParams == null) {
            messageListParams = new MessageListParams();
        }
        // Ten messages are requested per page; which page is sent depends on pageNum, and the
        // shared requestTime anchors the request.
        messageListParams.setPageSize(10);
        messageListParams.setPageNum(pageNum);
        if (!TextUtils.isEmpty(programId)) {
            messageListParams.setProgramId(programId);
        }
        messageListParams.setChannelId(channelId);
        messageListParams.setCurrentTimeMillis(requestTime);
        presenter.requestMessageList(messageListParams);
    }

    /**
     * Polls for messages after a cut-off time. The cut-off is the audit time of the last adapter
     * row, parsed to milliseconds; if the list is empty, requestTime is used. For example, if the
     * bottom row was audited at 10:00:05, only messages after that instant are requested.
     */
    private void requestNewMessages() {
        if (adapter.getItemCount() > 0) {
            // 从列表中获取最后一条消息的时间
            MessageBean last = (MessageBean) adapter.getItem(adapter.getItemCount() - 1);
            String lastTime = last.getAuditTime();
            Long timestamp = DateUtils.parseToMillis(lastTime);
            lastMessageTime = timestamp;
        } else {
            // 如果列表为空，使用初始时间戳
            lastMessageTime = requestTime;
        }
        // 构建请求参数
        NewMessageListParams params = new NewMessageListParams();
        params.setChannelId(channelId);
        if (!TextUtils.isEmpty(programId)) {
            params.setProgramId(programId);
        }
        params.setCurrentTimeMillis(lastMessageTime);
        // 发送请求
        if (presenter != null) {
            presenter.requestNewMessageList(params);
        }
    }

    /**
     * The sent comment is not inserted locally; the empty layout is chosen again from the current
     * item count.
     */
    @Override
    public void handleAddRTFComment(CommonResponse response) {
        ToastUtils.show("评论成功，等待审核");
        DensityUtils.hideSoftInput(getActivity(), null);
        if (adapter.getItemCount() == 0) {
            stateView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            nestedScrollView.setVisibility(View.VISIBLE);
        } else {
            stateView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            nestedScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null page restores pageNum, so the next pull asks for the same page again. A
     * null result skips all list and state updates after the layout is hidden.
     */
    @Override
    public void handleMessageList(MessageListResult o) {
        refreshLayout.finishRefresh();
        // 初始化后显示列表数据
        stateView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        nestedScrollView.setVisibility(View.GONE);
        if (o != null) {
            List<MessageBean> list = o.getList();
            if (list == null || list.isEmpty()) {
                pageNum = savedPageNum;
            }
            // On the first load, the first comment-type-3 message in the page becomes
            // activityMessage and triggers the event. The refresh branch below keeps the last such
            // message instead.
            if (initialLoad) {//初始化信息列表 滚到底部
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getCommentType() == 3) {
                            if (shouldPostActivityEvent) {
                                activityMessage = list.get(i);
                                EventBus.getDefault().post(new RtfUpdateActivityEvent());
                                shouldPostActivityEvent = false; // 仅发送一次
                            }
                        }
                    }
                    // The page is reversed before it is added, so its order is inverted compared
                    // with the response.
                    Collections.reverse(list);
                    adapter.addData(list);
                    if (list.size() > 0) {
                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
                initialLoad = false;
            } else {//下拉刷新 滚到原有位置+list.size()
                if (list != null && list.size() > 0) {
                    for (MessageBean messageBean : list) {
                        if (messageBean.getCommentType() == 3) {
                            activityMessage = messageBean;
                            if (shouldPostActivityEvent) {
                                EventBus.getDefault().post(new RtfUpdateActivityEvent());
                                shouldPostActivityEvent = false; // 仅发送一次
                            }
                        }
                    }
                    Collections.reverse(list);
                    // Older history is inserted above the rows already shown.
                    adapter.addData(0, list);
                    // Scroll target worked through: 10 rows inserted above 15 existing rows gives
                    // 25 items; 11 < 25, so the view scrolls to position 11. With 1 existing row
                    // the count is 11; 11 < 11 is false, so it scrolls to 10.
                    if (o.getList().size() + 1 < adapter.getItemCount()) {
                        recyclerView.scrollToPosition(list.size() + 1);
                    } else {
                        recyclerView.scrollToPosition(list.size());
                    }
                }
            }
            if (adapter.getItemCount() == 0) {
                stateView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                nestedScrollView.setVisibility(View.VISIBLE);
            }
            // Set back to true so the next response can post its own event.
            shouldPostActivityEvent = true;
        }
    }

    /**
     * Poll results are reversed and appended at the end, then the view scrolls to the bottom. The
     * same one-event-per-response rule applies, but activityMessage is not updated here.
     */
    @Override
    public void handleNewMessageList(MessageListResult o) {
        refreshLayout.finishRefresh();
        stateView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        nestedScrollView.setVisibility(View.GONE);
        List<MessageBean> list = o.getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCommentType() == 3) {
                    if (shouldPostActivityEvent) {
                        EventBus.getDefault().post(new RtfUpdateActivityEvent());
                        shouldPostActivityEvent = false; // 仅发送一次
                    }
                }
            }
            Collections.reverse(list);
            adapter.addData(list);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
        if (adapter.getItemCount() == 0) {
            stateView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            nestedScrollView.setVisibility(View.VISIBLE);
        }
        shouldPostActivityEvent = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rft_fragment_chat;
    }

    /**
     * Timer.schedule with a period runs at a fixed delay: each run is 15 s after the previous one
     * started, and missed runs are not caught up.
     */
    private void startPolling() {
        mTimer = new Timer();
        // 已取消的 TimerTask 不能再次调度，每次开始轮询时重新创建
        mTimerTask = newPollingTask();
        mTimer.schedule(mTimerTask, POLLING_INTERVAL, POLLING_INTERVAL);
    }

    /**
     * Registering here and unregistering in onDestroy means events arrive for the whole life of
     * the fragment, not just while its view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the start/stop polling and comment-height events reach this fragment's subscribers
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from the event bus, releases the presenter and cancels any timer. A poll already
     * posted to the UI thread finds the presenter null and skips.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimerTask.cancel();
        }
    }

    /**
     * Pull-to-refresh goes through onLoadMore, so pulling down requests the next older page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 加载失败时恢复为此处保存的页码
        savedPageNum = pageNum;
        onLoadMore(refreshLayout);
    }

    /**
     * If the list is empty, both the page and its backup go back to 1, so a pull on an empty list
     * reloads the first page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        if (adapter.getItemCount() == 0) {
            savedPageNum = 1;
            pageNum = 1;
        }
        requestMessageList();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    /**
     * The text tap opens ReplyDialog with an empty type. The picture and voice taps go through the
     * same login and bound-phone checks as sendComment.
     */
    @OnClick({R.id.tv_comment, R.id.iv_send_pic, R.id.iv_send_voice})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_comment) {
            showCommentDialog("", "");
        } else if (id == R.id.iv_send_pic) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                if (UserInfoManager.getInstance().isPhoneBound()) {
                    // Single image from the gallery or camera, compressed. Request code 188 is
                    // matched in onActivityResult.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage()).minSelectNum(1).maxSelectNum(1).selectionMode(2).previewImage(true).isCamera(true).isZoomAnim(true).sizeMultiplier(0.5f).compress(true).forResult(188);
                } else {
                    ARouter.getInstance().build("/me/bindPhone").navigation();
                }
            } else {
                NewsRouter.openLogin(context);
            }
        } else if (id == R.id.iv_send_voice) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                if (UserInfoManager.getInstance().isPhoneBound()) {
                    if (voiceDialog == null) {
                        voiceDialog = new VoiceRecordDialog(context);
                        voiceDialog.setRecordListener(new VoiceRecordDialog.RecordFinishListener() {
                            @Override
                            public void onRecordFinished(File file) {
                                // Voice recordings upload as resource type 2 with width and height
                                // 0.
                                uploadFile(2, file.getName(), file.getPath());
                            }
                        });
                    }
                    // Any playing video in either player is paused before the recorder dialog
                    // opens.
                    if (VideoManager.getInstance().isPlaying()) {
                        VideoManager.pauseVideo();
                    }
                    if (GSYVideoManager.instance().isPlaying()) {
                        GSYVideoManager.onPause();
                    }
                    voiceDialog.show();
                } else {
                    ARouter.getInstance().build("/me/bindPhone").navigation();
                }
            } else {
                NewsRouter.openLogin(context);
            }
        }
    }

    private void uploadFile(int resourceType, String name, String path) {
        uploadFile(resourceType, name, path, 0, 0);
    }

    /**
     * Requests an upload config for one file name, with channel type "1" and the given resource
     * type. The request runs on the io scheduler and its result arrives on the main thread. Only a
     * config marked successful continues to uploadToOss.
     */
    private void uploadFile(int resourceType, String name, String path, int width, int height) {
        OSSConfigParams params = new OSSConfigParams();
        params.setFileNames(name);
        params.setChannelType(String.valueOf(1));
        params.setResourceType(resourceType);
        RetrofitClient.getInstance().createService(VodApiService.class)
                .getOSSConfig(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OSSConfigBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OSSConfigBean ossConfigBean) {
                        if (ossConfigBean.isSuccess()) {
                            uploadToOss(ossConfigBean, resourceType, path, width, height);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The dialog listener passes the typed text to sendComment; the dialog view it receives is not
     * forwarded.
     */
    private void showCommentDialog(String type, String commentType) {
        ReplyDialog replyDialog = new ReplyDialog(context, type);
        replyDialog.setReplyListener((dialog, content) -> sendCommentFromDialog(commentType, dialog, content));
        replyDialog.show();
    }

    /**
     * Uploads to the first object name in the config. On success it posts a comment that carries
     * the file. Type 1 adds the picker's width and height. Type 2 adds a duration taken from the
     * callback's second string. The first file URL from the config becomes the resource path when
     * the list is non-empty.
     */
    private void uploadToOss(OSSConfigBean bean, int resourceType, String path, int width, int height) {
        OssUploader.getInstance()
                .setConfig(bean)
                .upload(context, 0, bean.getObjectName().get(0), path, new OnUploadListener() {
                    @Override
                    public void onSuccess(int i, String s, String s1) {
                        AddRTFCommandParams params = new AddRTFCommandParams();
                        params.setResourceType(resourceType);
                        if (resourceType == 1) {
                            params.setResourceWidth(width);
                            params.setResourceHeight(height);
                        } else if (resourceType == 2) {
                            params.setResourceLength(FileUtils.getDuration(s));
                        }
                        if (!bean.getFileUrl().isEmpty()) {
                            params.setResourcePath(bean.getFileUrl().get(0));
                        }
                        params.setPhone(UserInfoManager.getInstance().getUserInfo().getPhone());
                        params.setCommentType("0");
                        if (!TextUtils.isEmpty(programId)) {
                            params.setProgramId(programId);
                        }
                        params.setChannelId(channelId);
                        params.setType(rtfType);
                        // The upload can finish after onDestroy has set the presenter to null, so
                        // the comment is sent only while it is still set.
                        if (presenter != null) {
                            presenter.addRTFComment(params);
                        }
                    }

                    @Override
                    public void onConfigFailure() {
                    }

                    @Override
                    public void onFailure(int i) {
                    }

                    @Override
                    public void onProgress(int i, long l, long l1) {
                    }
                });
    }

    /**
     * TextUtils.equals treats two nulls as equal, so an event with no program id matches a chat
     * with no program. Only the chat whose channel and program both match reloads, and it keeps
     * the current rtfType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatRefreshEvent(RftChatRefreshEvent e) {
        if (TextUtils.equals(channelId, e.getChannelId()) && TextUtils.equals(programId, e.getmProgramId())) {
            initChat(e.getChannelId(), e.getmProgramId(), rtfType);
        }
    }

    /**
     * Restarts the history from page 1 with a fresh timestamp. The adapter is cleared first, so
     * the reloaded page fills an empty list and is scrolled to the bottom.
     */
    private void initChat(String channelId, String programId, int type) {
        if (presenter == null) {
            presenter = new RftChatPresenter(context, this);
        }
        this.channelId = channelId;
        this.programId = programId;
        this.rtfType = type;
        pageNum = 1;
        // page 1 comes again in full: it replaces the messages shown, as the first load does
        initialLoad = true;
        adapter.setList(null);
        requestTime = System.currentTimeMillis();
        requestMessageList();
    }

    /**
     * Only the instance whose activity is current in NettyActivityStack appends the push;
     * instances in background activities ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatReceiveMsgEvent(RtfLiveChatReceiveMsgEvent e) {
        if (getActivity().equals(NettyActivityStack.getInstance().currentActivity())) {
            //进行追加操作
            appendLiveMessage(e.getMsgBean());
        }
    }

    /**
     * Only items of comment type 3 react to taps beyond the base handling.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        super.onItemClick(baseQuickAdapter, view, i);
        MessageBean messageBean = (MessageBean) baseQuickAdapter.getItem(i);
        if (messageBean.getCommentType() == 3) {
            openVoteDetail(messageBean);
        }
    }

    /**
     * The activity URL is offered to PlatformNavigator first. If it returns false, the vote detail
     * route opens with the message's activity id and type.
     */
    private void openVoteDetail(MessageBean messageBean) {
        String activityUrl = messageBean.getActivityUrl();
        if (!PlatformNavigator.navigate(context, activityUrl)) {
            ARouter.getInstance().build("/news/voteDetail")
                    .withString("contentId", messageBean.getActivityId())
                    .withInt("contentType", messageBean.getActivityType())
                    .navigation();
        }
    }

    /**
     * Returns early unless this fragment's activity is the non-finishing top activity. A start
     * event schedules polling only once until a stop event arrives; a stop event cancels the timer
     * and allows a later start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartTimeEvent(RftStartTimeEvent e) {
        BaseApplication baseApplication = BaseApplication.instance();
        if (baseApplication == null) {
            return;
        }
        ActivityLifecycleManager activityLifecycleManager = baseApplication.getActivityLifecycleManager();
        if (activityLifecycleManager == null) {
            return;
        }
        Activity topActivity = activityLifecycleManager.getCurrentActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }
        if (!Objects.equals(getActivity(), topActivity)) {
            return;
        }
        if (e.isStartTime()) {
            if (needStartPolling) {
                startPolling();
                needStartPolling = false;
            }
        } else {
            needStartPolling = true;
            if (mTimer != null) {
                mTimer.cancel();
                mTimerTask.cancel();
            }
        }
    }

    /**
     * A positive offset leaves the margin equal to the toolbar height; otherwise the offset is
     * added. For example, toolbar 120 with offset -40 gives 80, and offset 30 gives 120.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentHeightEvent(RftUpdateCommentHeightEvent e) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commentView.getLayoutParams();
        if (e.getOffset() > 0) {
            layoutParams.setMargins(0, 0, 0, e.getToolbarHeight());
        } else {
            layoutParams.setMargins(0, 0, 0, e.getToolbarHeight() + e.getOffset());
        }
        commentView.setLayoutParams(layoutParams);
    }

    private void sendCommentFromDialog(String commentType, View view, String content) {
        sendComment(commentType, content);
    }

    /**
     * Requires liveBean to be non-null; sendComment checks this before calling.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setChannelId(channelId);
        pageInfoBean.setContentId(liveBean.getId());
        pageInfoBean.setTitle(liveBean.getChannelName());
        pageInfoBean.setUrl(liveBean.getUrl());
        pageInfoBean.setPublishTime(liveBean.getCreatetime());
        pageInfoBean.setContentType(rtfType == TYPE_REPLAY ? 23 : 22);
        return pageInfoBean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!selectList.isEmpty()) {
                        LocalMedia localMedia = selectList.get(0);
                        String selectImgPath = localMedia.getUsefulPath();
                        // content:// 形式的地址转换为文件路径
                        if (PictureMimeType.isContent(selectImgPath)) {
                            selectImgPath = PictureFileUtils.getPath(context, Uri.parse(selectImgPath));
                        }
                        String name = new File(selectImgPath).getName();
                        uploadFile(1, name, selectImgPath, localMedia.getWidth(), localMedia.getHeight());
                    }
                    break;
            }
        }
    }
}
