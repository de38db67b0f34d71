/*
 * Shows one live or recorded broadcast in a full-screen video player, with praise, collect, share,
 * comments and a scrolling comment overlay (danmaku). It starts from either a parcelled media bean
 * or just an id in the intent; without a play URL it asks the presenter for details, and
 * handleLiveDetail then feeds the same bindLiveState path. bindLiveState sets up the player
 * according to the cast state and starts comment polling, which handleDanmukuList and
 * danmakuHandler keep going page by page. Presenter callbacks update the player's praise and
 * collect icons, and the lifecycle methods pause, resume and release the player and the overlay.
 */
package com.dravator.basic.me.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ClickUtils3;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.widget.ReplyDialog;
import com.dravator.basic.core.widget.media.XYReporterLiveVideoPlayer;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams;
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.LiveRecordBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentBean;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.presenter.user.ReporterLivePresenter;
import com.dravator.basic.dao.wrapper.user.ReporterLiveWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.LiveRecordSwitchAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter opens this screen by this path; the full bean can arrive as the "live_media_bean" extra
 * and the id alone as "live_media_bean_id".
 */
@Route(path = "/me/ReporterLiveDetailActivity")
public class ReporterLiveDetailActivity extends BaseActivity<ReporterLivePresenter> implements ReporterLiveWrapper.View, View.OnClickListener {

    /**
     * Assigned from R.id.video_view by ReporterLiveDetailActivity_ViewBinding; every playback,
     * overlay and button-icon call goes through it.
     */
    @BindView(R.id.video_view)
    XYReporterLiveVideoPlayer videoPlayer;
    /**
     * Null until it comes from the intent or from handleLiveDetail; the like, collect and share
     * branches of onClick check it, while startPlayback and sendComment dereference it directly,
     * so it must be set before they run.
     */
    MediaBean mediaBean;
    /**
     * Filled by ARouter injection and read again from the intent in initView2; replaced by the
     * bean's id once a bean is known, and sent as the cast or content id in every request.
     */
    @Autowired(name = "live_media_bean_id")
    String castId;

    /**
     * Only filled for cast state 5; the switch button opens the dialog only when this holds more
     * than one record.
     */
    private List<LiveRecordBean> liveRecords;
    /**
     * Stays -1 until bindLiveState reads the bean, so onResume resumes nothing before the details
     * arrive.
     */
    private int castState = -1;
    /**
     * URL last handed to startPlayback; onRecordSelected compares against it so choosing the
     * record already playing does not restart it.
     */
    private String currentUrl;
    /**
     * prepared turns true in the player's onPrepared callback and gates the player release in
     * onDestroy; danmakuShown is flipped on every overlay tap, but the overlay's own isShown()
     * decides what that tap does.
     */
    private boolean prepared, danmakuShown;
    /**
     * nextCommentPage is the next comment page to request. danmakuCount sums the comments received
     * over all pages and is compared with the server total.
     */
    private int danmakuCount = 0, nextCommentPage;

    /**
     * With neither a bean nor an id the method returns early, leaving no click listener set and
     * the overlay unprepared. A bean that already carries an HLS URL is bound at once; a bean
     * without one, or an id alone, is fetched first and bound later in handleLiveDetail.
     */
    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        // Reset before any comment request so the first poll asks for page 1.
        nextCommentPage = 1;
        mediaBean = getIntent().getParcelableExtra("live_media_bean");
        castId = getIntent().getStringExtra("live_media_bean_id");
        if (mediaBean == null && TextUtils.isEmpty(castId)) {
            return;
        }
        videoPlayer.setViewClickListener(this);
        if (mediaBean != null) {
            castId = mediaBean.getId();
            if (TextUtils.isEmpty(mediaBean.getPlayUrlHls())) {
                requestLiveDetail();
            } else {
                bindLiveState();
            }
        } else {
            if (!TextUtils.isEmpty(castId)) {
                requestLiveDetail();
            }
        }
        // Runs on both branches, even while details are still loading, so the overlay is ready
        // when the first comments arrive.
        videoPlayer.prepareDanmaku(videoPlayer);
    }

    /**
     * Hides the navigation and status bars; with IMMERSIVE_STICKY a swipe shows them only briefly
     * and they hide again without these flags being set again.
     */
    protected void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Pages hold 10 comments and nextCommentPage moves on only after a full page, so a partial
     * page is asked for again and only its new tail is drawn; shown is how many of the current
     * page were drawn already. Example: page 1 returns 4 of total 4, so shown 0, count 4, items 0
     * to 3 drawn and a poll set for 10 s later; that poll returns 6, so shown 4, count 6, items 4
     * and 5 drawn. A full page of 10 moves to page 2, where shown starts at 0.
     */
    @Override
    public void handleDanmukuList(ReporterLiveCommentListResponse resultsBean) {
        if (resultsBean != null) {
            List<ReporterLiveCommentBean> results = resultsBean.getList();
            if (results != null && results.size() > 0) {
                int shown = danmakuCount - (nextCommentPage - 1) * 10;
                danmakuCount = (nextCommentPage - 1) * 10 + results.size();
                if (results.size() >= 10) {
                    nextCommentPage++;
                }
                for (int i = shown; i < results.size(); i++) {
                    videoPlayer.addDanmaku(false, results.get(i).getContent(), i);
                }
                if (danmakuCount >= resultsBean.getTotal()) {       //已加载全部，10s后继续请求
                    danmakuHandler.sendEmptyMessageDelayed(1, 10000);
                } else {
                    // The server has more than has been counted, so the next page is asked for at
                    // once instead of after the delay, and the overlay button icon is kept in step
                    // with the overlay's visibility.
                    videoPlayer.danmakuButton.setImageResource(videoPlayer.getDanmakuView().isShown() ? R.drawable.ic_live_danmaku : R.drawable.ic_live_un_danmaku);
                    ReporterLiveCommentListParams params = new ReporterLiveCommentListParams();
                    params.setCastId(castId);
                    params.setPageNum(nextCommentPage);
                    params.setPageSize(10);
                    presenter.requestDanmakuList(params);
                }
            } else {
                // An empty page, like a null response below, still schedules the next poll, so
                // polling stops only when the handler's messages are removed.
                danmakuHandler.sendEmptyMessageDelayed(1, 10000);
            }
        } else {
            danmakuHandler.sendEmptyMessageDelayed(1, 10000);
        }
    }

    /**
     * Only the message is shown; the login flag, class name and type are not acted on here.
     */
    @Override
    public void handleError(final boolean isNeedLogin, final String clazz, int type, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void handleAddCollect(CommonResponse response) {
        videoPlayer.setCollectState(true);

    }

    @Override
    public void handleDelCollect(CommonResponse response) {
        videoPlayer.setCollectState(false);

    }

    /**
     * The second argument is what mediaBean.addPraise returns, in the slot where bindLiveState
     * passes the praise count; onClick checks mediaBean before it sends any praise request.
     */
    @Override
    public void handleAddPrise(NewsPraiseBean resultsBean) {
        videoPlayer.setPraiseState(true, mediaBean.addPraise(true));
    }

    @Override
    public void handleDelPrise(NewsPraiseBean resultsBean) {
        videoPlayer.setPraiseState(false, mediaBean.addPraise(false));
    }

    /**
     * Toasts the server's reply; the comment itself was already drawn on the overlay in
     * sendComment.
     */
    @Override
    public void handleAddComment(CommonResponse value) {
        ToastUtils.show(value.msg);
    }

    /**
     * The bean is replaced even by null; binding and the first comment request happen only when
     * the result has a non-empty id, which then becomes castId.
     */
    @Override
    public void handleLiveDetail(MediaBean result) {
        mediaBean = result;
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getId())) {
            castId = mediaBean.getId();
            bindLiveState();
        }
    }

    /**
     * Applies the bean's praise, collect and avatar, then branches on cast state: 0 plays the HLS
     * URL with live controls and start button hidden, 1 and 2 show a still state image, 3 and 4
     * show the live UI, 5 plays the first record. Any other value changes nothing here but still
     * reaches the first comment request.
     */
    private void bindLiveState() {
        videoPlayer.setPraiseState(mediaBean.getIsPraise() == 1, mediaBean.getPraiseCount());
        videoPlayer.setCollectState(mediaBean.getIsCollect() == 1);
        videoPlayer.setAvatar(mediaBean.getMediaHeadImg());
        castState = mediaBean.getCastState();
        if (castState == 0) {
            videoPlayer.setSwitchShow(false);
            videoPlayer.hideLiveControls();
            videoPlayer.hideStartButton();
            videoPlayer.setCurrentLive(true);
            startPlayback(mediaBean.getPlayUrlHls());
        } else if (castState == 1) {
            videoPlayer.setLiveState(R.drawable.vc_live_state_forbid);
        } else if (castState == 2) {
            videoPlayer.setLiveState(R.drawable.vc_live_state_end);
        } else if (castState == 3) {
            videoPlayer.showLiveUi();
        } else if (castState == 4) {
            videoPlayer.showLiveUi();
        } else if (castState == 5) {
            // For example three records show the switch button and start the first; an empty or
            // missing list shows the end image instead.
            liveRecords = mediaBean.getRecords();
            if (liveRecords == null || liveRecords.isEmpty()) {
                videoPlayer.setLiveState(R.drawable.vc_live_state_end);
            } else {
                videoPlayer.setSwitchShow(liveRecords.size() > 1);
                startPlayback(liveRecords.get(0).getRecordUrl());
            }
        }
        //请求评论
        ReporterLiveCommentListParams params = new ReporterLiveCommentListParams();
        params.setCastId(castId);
        params.setPageNum(nextCommentPage);
        params.setPageSize(10);
        // Sent for every cast state, using nextCommentPage, which is 1 on the first bind.
        presenter.requestDanmakuList(params);
    }

    /**
     * Shared by bindLiveState and onRecordSelected. The URL is stored first so record switching
     * can spot repeats, then the player is sized, the cover is loaded if the bean has one, and the
     * player is configured and started.
     */
    private void startPlayback(String url) {
        currentUrl = url;
        ImageSizeHelper.getInstance().setVideoPlayerSize(context, videoPlayer, 0);
        if (!TextUtils.isEmpty(mediaBean.getCarouselImg_s())) {
            videoPlayer.loadCover(mediaBean.getCarouselImg_s(), R.drawable.vc_default_image_9_16);
        }
        videoPlayer.setUpLazy(url, false, null, null, mediaBean.getTitle());
        videoPlayer.setLive(true);
        // Controls hide themselves after 5000 ms without interaction.
        videoPlayer.setDismissControlTime(5000);
        videoPlayer.setIfCurrentIsFullscreen(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);

        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Read by onDestroy to decide whether the player needs releasing.
                prepared = true;
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // Playback reaching its end shows the end_url state image.
                videoPlayer.setLiveState(R.drawable.vc_live_state_end_url);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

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
            public void onPlayError(String url, Object... objects) {
                // A playback error falls back to the live UI, the same view cast states 3 and 4
                // use.
                videoPlayer.showLiveUi();
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }

            @Override
            public void onStartPrepared(String url, Object... objects) {

            }
        });
        // Started only after every setting and the callback are in place, so the callback is set
        // before preparation can report back.
        videoPlayer.startPlayLogic();
    }

    /**
     * Message 1 is the delayed comment poll posted by handleDanmukuList; it asks for the current
     * nextCommentPage, so a partial page is fetched again. Created with the no-argument
     * constructor while the activity is constructed, so it runs on that thread's looper. All its
     * messages are cleared when the overlay is hidden and in onDestroy.
     */
    Handler danmakuHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ReporterLiveCommentListParams params = new ReporterLiveCommentListParams();
                params.setCastId(castId);
                params.setPageNum(nextCommentPage);
                params.setPageSize(10);
                presenter.requestDanmakuList(params);
            }
        }
    };

    /**
     * ReplyDialog's listener lands here; the root view is not used.
     */
    private void onCommentSubmit(View view, String comment) {
        sendComment(comment);
    }

    /**
     * A different URL updates the title and restarts playback; TextUtils.equals also treats two
     * nulls as equal, so nothing restarts then.
     */
    private void onRecordSelected(int position, LiveRecordBean bean, View view) {
        String url = bean.getRecordUrl();
        if (!TextUtils.equals(url, currentUrl)) {
            videoPlayer.setTitle(bean.getName());
            startPlayback(url);
        }
    }

    /**
     * One listener for the player's buttons, registered in initView2 through setViewClickListener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.iv_share && mediaBean != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.sharePic = mediaBean.getSharePic_s();
            shareInfo.shareTitle = mediaBean.getLongTitle();
            shareInfo.shareSummary = mediaBean.getDescription();
            shareInfo.shareUrl = mediaBean.getOtherUrl();
            shareInfo.id = mediaBean.getId();
            shareInfo.mediaId = mediaBean.getMediaId();
            ShareHelper.getInstance().showShareWithFlag(this, shareInfo, false);
        } else if (id == R.id.iv_avatar) {
            NewsRouter.openMediaBean(mediaBean);
        } else if (id == R.id.iv_switch) {
            if (liveRecords != null && liveRecords.size() > 1) {
                showSwitchDialog();
            }
        } else if (id == R.id.iv_danmaku) {
            // The flag is flipped, but the branch follows the overlay's actual visibility.
            danmakuShown = !danmakuShown;
            if (videoPlayer.getDanmakuView().isShown()) {
                videoPlayer.getDanmakuView().hide();
                videoPlayer.danmakuButton.setImageResource(R.drawable.ic_live_un_danmaku);
                // Hiding cancels any pending poll; showing asks for the current page at once,
                // which restarts polling.
                danmakuHandler.removeCallbacksAndMessages(null);
            } else {
                videoPlayer.getDanmakuView().show();
                videoPlayer.danmakuButton.setImageResource(R.drawable.ic_live_danmaku);
                ReporterLiveCommentListParams params = new ReporterLiveCommentListParams();
                params.setCastId(castId);
                params.setPageNum(nextCommentPage);
                params.setPageSize(10);
                presenter.requestDanmakuList(params);
            }
        } else if (id == R.id.iv_reward) {
            // 打赏按钮不做处理
        } else if (id == R.id.tv_comment) {
            showCommentDialog();
        } else if (id == R.id.iv_like) {
            // A tap that ClickUtils3.isFastClick(5000) reports as too fast only shows a toast.
            if (ClickUtils3.isFastClick(5000)) {
                ToastUtils.show(getResources().getString(R.string.the_operation_is_too_frequent));
                return;
            }
            if (!TextUtils.isEmpty(castId) && mediaBean != null) {
                AddPraiseParams addPraiseParams = new AddPraiseParams();
                addPraiseParams.setContentId(castId);
                // Praise state is read from the player icon, not the bean: a praised item sends a
                // delete, otherwise an add plus an AddIntegralEvent with third argument 2, where a
                // comment sends 3.
                if (videoPlayer.getIsPrised()) {
                    presenter.mediaDelPraise(addPraiseParams);
                } else {
                    presenter.mediaAddPraise(addPraiseParams);
                    EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getMediaId(), 0, 2));
                }
            }
        } else if (id == R.id.iv_collect) {
            if (ClickUtils3.isFastClick(5000)) {
                ToastUtils.show(getResources().getString(R.string.the_operation_is_too_frequent));
                return;
            }
            if (!TextUtils.isEmpty(castId) && mediaBean != null) {
                MediaAddCollectParams addCollectParams = new MediaAddCollectParams();
                addCollectParams.setContentId(castId);
                addCollectParams.setMediaId(mediaBean.getMediaId());
                // Collect toggles the same way from the player's icon state and also sends the
                // media id.
                if (videoPlayer.getIsCollect()) {
                    presenter.mediaDelCollect(addCollectParams);
                } else {
                    presenter.mediaAddCollect(addCollectParams);
                }
            }
        }
    }

    /**
     * Submitted text goes through onCommentSubmit to sendComment, where login, phone and empty
     * checks happen.
     */
    private void showCommentDialog() {
        ReplyDialog replyDialog = new ReplyDialog(this, null);
        replyDialog.setReplyListener((rootView, content) -> onCommentSubmit(rootView, content));
        replyDialog.show();
    }

    /**
     * Bottom dialog listing liveRecords, as wide as the screen minus DensityUtils2.dp2px(30): if
     * that returns 90 on a 1080 px screen, the width is 990 px. The view is inflated with no
     * parent, so it has layout params to cast only after setContentView. Items load after show,
     * and a tap goes to onRecordSelected.
     */
    private void showSwitchDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.NobackDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_live_switch, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels - DensityUtils2.dp2px(30);
        RecyclerView listView = contentView.findViewById(R.id.recyclerView);
        listView.setLayoutManager(new LinearLayoutManager(context));
        BaseClickAdapter adapter = new LiveRecordSwitchAdapter(context);
        listView.setAdapter(adapter);
        contentView.setLayoutParams(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        bottomDialog.show();
        bottomDialog.setCanceledOnTouchOutside(true);
        adapter.updateItems(true, liveRecords);
        adapter.setItemClickListener((BaseClickAdapter.OnItemClickListener2<LiveRecordBean>) (position, item, view) -> {
            onRecordSelected(position, item, view);
        });
    }

    /**
     * The presenter must be a ReporterLivePresenter, or the cast throws ClassCastException.
     */
    @Override
    public void setPresenter(ReporterLiveWrapper.Presenter presenter) {
        this.presenter = (ReporterLivePresenter) presenter;
    }

    /**
     * requestWindowFeature works only before any content view is set, so this has to run before
     * the layout is applied.
     */
    @Override
    public void setWindowStyle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //这一段是去掉标题的代码，达到全屏效果
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The reply arrives in handleLiveDetail.
     */
    private void requestLiveDetail() {
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(castId);
        presenter.requestLiveDetail(params);
    }

    /**
     * Checks run in order: not logged in opens login, no bound phone opens /me/bindPhone with
     * BIND_PHONE false, empty text shows a toast. Only then is the comment drawn on the overlay at
     * once and sent with the user's phone, id and name; mediaBean must be set for the media id.
     */
    private void sendComment(String comment) {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.show(getResources().getString(R.string.comment_empty_prompt));
                    return;
                }
                videoPlayer.addDanmaku(false, comment, 1);
                AddReporterCommentParams params = new AddReporterCommentParams();
                params.setCastId(castId);
                params.setContent(comment);
                params.setMediaId(mediaBean.getMediaId());
                params.setPhone(UserInfoManager.getInstance().getUserInfo().getPhone());
                params.setUserId(UserInfoManager.getInstance().getUserId());
                params.setUserName(UserInfoManager.getInstance().getUserInfo().getUsername());
                params.setUserId(UserInfoManager.getInstance().getUserId());
                presenter.addReporterLiveComment(params);
                // Posted right after the request is sent, before any reply.
                EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getMediaId(), 0, 3));
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("BIND_PHONE", false);
                NewsRouter.navigate("/me/bindPhone", bundle);
            }
        } else {
            NewsRouter.openLogin(activity);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reporter_live_detail;
    }

    /**
     * The overlay is always released, the player only if it reported prepared; clearing the
     * handler stops a queued poll from reaching the presenter after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.releaseDanmakuView();
        }
        if (prepared) {
            if (videoPlayer != null && videoPlayer.getCurrentPlayer() != null) {
                videoPlayer.getCurrentPlayer().release();
            }
        }
        danmakuHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Pauses video and overlay together; onResume undoes both, but only for cast states 0 and 5.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer.getCurrentPlayer() != null) {
            videoPlayer.getCurrentPlayer().onVideoPause();
        }
        if (videoPlayer != null) {
            videoPlayer.pauseDanmaku();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only states 0 and 5 start playback, so only they resume here. A paused player is resumed
        // where it stopped.
        if (castState == 0 || castState == 5) {
            if (videoPlayer.getCurrentPlayer() != null && GSYVideoView.CURRENT_STATE_PAUSE == videoPlayer.getCurrentState()) {
                videoPlayer.getCurrentPlayer().onVideoResume(true);
            }
            if (videoPlayer != null) {
                videoPlayer.resumeDanmaku();
            }
        }
    }
}
