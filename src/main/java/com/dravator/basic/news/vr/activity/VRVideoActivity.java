/*
 * Plays a 360° news video inside an MDVRLibrary GL view through an ijkplayer-backed
 * VRPlayerHelper, and shows the article's praise state fetched through a NewsDetailPresenter. init
 * reads the article from the intent, starts the detail request, builds the player via setupPlayer
 * and starts a main-thread handler loop that refreshes the seek bar and time labels about once a
 * second. The VR library's surface callback hands its Surface to the player, and the player's
 * callbacks drive the busy indicator, the play/pause icon and the texture size. One onClick routes
 * back, the display-mode dialog, play/pause, praise and the mobile-data overlay, sharing the
 * userPaused, isSeeking and newsArticle state with the lifecycle methods.
 */
package com.dravator.basic.news.vr.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.asha.vrlib.MD360DirectorFactory;
import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.MDPinchConfig;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.news.NewsDetailPresenter;
import com.dravator.basic.dao.wrapper.news.DetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.vr.util.VerticalProjectionFactory;
import com.dravator.basic.news.vr.util.VRPlayerHelper;

import app.news.view.DetailViewKt;
import com.dravator.basic.news.vr.dialog.VRLandscapeDialog;
import tv.danmaku.ijk.media.player.IMediaPlayer;

@Route(path = "/news/VRVideoActivity")
public class VRVideoActivity extends BaseVRActivity implements DetailWrapper.View {
    /**
     * Created in init rather than received through setPresenter, which does nothing here.
     */
    private DetailWrapper.Presenter presenter;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.vr_play_btn)
    ImageView vr_play_btn;
    @BindView(R.id.seekbar_play_video)
    SeekBar playSeekbar;
    @BindView(R.id.currentTimeTv)
    TextView currentTimeTv;
    @BindView(R.id.allTimeTv)
    TextView endTimeTv;

    @BindView(R.id.iv_praise)
    ImageView iv_praise;
    @BindView(R.id.vr_praise_number)
    TextView vr_praise_number;

    //播放器相关
    private NewsArticleBean newsArticle;
    /**
     * One helper for the activity's lifetime; its player object is replaced on replay, so
     * listeners must be attached again to the new one.
     */
    private VRPlayerHelper playerHelper = new VRPlayerHelper();
    private boolean pauseOnPrepared = false;
    /**
     * Set only by the play button, so onResume can tell a user pause from the pause done in
     * onPause.
     */
    private boolean userPaused = false;
    /**
     * Kept in a field so the same listener can be attached again when a completed video's player
     * is rebuilt.
     */
    private IMediaPlayer.OnInfoListener infoListener;
    /**
     * Display mode last chosen through changeTo360nor or changeToglass.
     */
    private int vrMode = MDVRLibrary.DISPLAY_MODE_NORMAL;
    /**
     * Index of the last mode picked in the VR dialog, passed back to it each time it opens; 3 is
     * the dialog case that switches to sphere projection with normal display.
     */
    private int landscapeModeIndex = 3;
    /**
     * True while the user drags the seek bar; it stops the progress loop from rescheduling itself
     * and from moving the thumb.
     */
    private boolean isSeeking;
    /**
     * Zero until syncProgress first reads a real size from the player, after which the screen
     * orientation is chosen once.
     */
    private int videoWidth;
    private int videoHeight;

    @BindView(R.id.rl_network_bg)
    FrameLayout rl_network_bg;
    @BindView(R.id.tv_network_btn)
    TextView tv_network_btn;


    /**
     * Creates a fresh looping player on the helper, wires its callbacks and sets the article's URL
     * as the source. Playback starts at once on Wi-Fi or once mobile playback has been allowed
     * through VideoManager; otherwise the network overlay is shown and nothing starts. Called from
     * init and again when a completed video is replayed; the info listener is not set here, so
     * callers attach it afterwards.
     */
    private void setupPlayer() {
        playerHelper.createPlayer();
        playerHelper.getPlayer().setLooping(true);
        playerHelper.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Preparation ends the loading state, and the VR library is notified of the player
                // change.
                cancelBusy();
                if (getVRLibrary() != null) {
                    getVRLibrary().notifyPlayerChanged();
                }
                // Pause once prepared when requested
                if (pauseOnPrepared) {
                    pauseOnPrepared = false;
                    playerHelper.pause();
                }
            }
        });

        playerHelper.getPlayer().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // Returning true reports the error as handled by this listener.
                String message = String.format("Play Error what=%d extra=%d", what, extra);
                Toast.makeText(VRVideoActivity.this, message, Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        playerHelper.getPlayer().setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
                // Keeps the VR texture sized to the decoded frames, e.g. 3840x1920.
                getVRLibrary().onTextureResize(width, height);
            }
        });

        if (newsArticle != null && !TextUtils.isEmpty(newsArticle.getPlayUrl())) {

            playerHelper.setDataSource(newsArticle.getPlayUrl());
            // Off Wi-Fi, playback waits for the user to accept mobile data via tv_network_btn,
            // unless VideoManager already holds that choice.
            if (!CommonUtil.isWifiConnected(this) && !VideoManager.getInstance().isActive()) {
                rl_network_bg.setVisibility(View.VISIBLE);
                cancelBusy();
            } else {
                busy();
                playerHelper.start();
            }
        }
        playerHelper.getPlayer().setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
                // Stored as 0-100 for syncProgress, which scales it to the bar's 0-1000 range.
                mCurrentBufferPercentage = i;
            }
        });
        playerHelper.getPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                playerHelper.onCompletion();
                vr_play_btn.setImageResource(R.drawable.news_vr_play);
            }
        });
        rl_network_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consume clicks on the network overlay
            }
        });

    }


    /**
     * Pauses and frees the current player and leaves the helper holding a fresh one with no source
     * or listeners; does nothing when the article has no URL.
     */
    private void releasePlayer() {
        if (newsArticle != null && !TextUtils.isEmpty(newsArticle.getPlayUrl())) {
            playerHelper.pause();
            playerHelper.release();
            playerHelper.createPlayer();
        }

    }

    /**
     * Maps the bar's 0-1000 range to milliseconds of the current duration, e.g. progress 250 of a
     * 200000 ms video is 50000 ms.
     */
    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // While dragging, only the time label follows the thumb; the actual seek waits for
            // release.
            long duration = playerHelper.getPlayer().getDuration();
            int newPosition = (int) ((duration * progress * 1.0) / 1000);
            String time = formatTime(newPosition);
            currentTimeTv.setText(time);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Pausing and clearing pending ticks stop syncProgress from moving the thumb under the
            // finger.
            isSeeking = true;
            playerHelper.pause();
            progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            long duration = playerHelper.getPlayer().getDuration();
            // Seeks once, on release; isSeeking is cleared before the tick is posted so the loop
            // reschedules itself again.
            playerHelper.getPlayer().seekTo((int) (duration * seekBar.getProgress() * 1.0 / 1000));
            isSeeking = false;
            progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 100);
            playerHelper.resume();
        }
    };


    private static final int MSG_UPDATE_PROGRESS = 0x01;
    /**
     * Main-looper handler that runs syncProgress and reposts itself to land on the next whole
     * second of playback: at position 12345 ms the next tick comes in 1000 - 345 = 655 ms.
     */
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    long pos = syncProgress();
                    // Not reposted while seeking; onStopTrackingTouch restarts the loop.
                    if (!isSeeking) {
                        msg = obtainMessage(MSG_UPDATE_PROGRESS);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    };

    /**
     * 更新进度
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private long syncProgress() {
        // Returns 0 without touching the views, so a drag in progress is not overwritten.
        if (isSeeking) {
            return 0;
        }
        long position = playerHelper.getPlayer().getCurrentPosition();
        long duration = playerHelper.getPlayer().getDuration();
        if (playSeekbar != null) {
            // A zero duration, before the player is prepared, leaves the bar as it is and avoids
            // dividing by zero; 50000 of 200000 ms gives 250.
            if (duration > 0) {
                playSeekbar.setProgress((int) (1000 * position / duration));
            }
            int percent = mCurrentBufferPercentage;

            // Buffer percent times 10 fits the 0-1000 scale, so 40% becomes 400.
            playSeekbar.setSecondaryProgress(percent*10);
        }
        currentTimeTv.setText(formatTime(position ));
        endTimeTv.setText(formatTime(duration));


        // Retried on each tick until the player reports a size, then fixed: 1920x1080 requests
        // landscape, while 1080x1920 and square video request portrait.
        if (videoWidth <= 0 && videoHeight <= 0){
            videoWidth = playerHelper.getPlayer().getVideoWidth();
            videoHeight = playerHelper.getPlayer().getVideoHeight();

            if (videoWidth > 0 && videoHeight > 0){
                if (videoWidth > videoHeight){
                    setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }else {
                    setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
        return position;
    }


    /**
     * Renders milliseconds as mm:ss, or hh:mm:ss from one hour on: 65000 gives 01:05 and 3725000
     * gives 01:02:05; minutes wrap at 60 because hours are shown separately.
     */
    private String formatTime(long time) {
        int s = (int) (time / 1000 % 60);
        int m = (int) (time / 1000 / 60 % 60);
        int h = (int) (time / 1000 / 3600);

        String result;
        if (h > 0) {
            result = String.format("%02d:%02d:%02d", h, m, s);
        } else {
            result = String.format("%02d:%02d", m, s);
        }
        return result;
    }


    /**
     * Records the mode in vrMode before asking the library to switch.
     */
    public void changeTo360nor() {
        vrMode = MDVRLibrary.DISPLAY_MODE_NORMAL;
        getVRLibrary().switchDisplayMode(this, MDVRLibrary.DISPLAY_MODE_NORMAL);
    }

    public void changeToglass() {
        vrMode = MDVRLibrary.DISPLAY_MODE_GLASS;
        getVRLibrary().switchDisplayMode(this, MDVRLibrary.DISPLAY_MODE_GLASS);
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before release so no tick queries a released player, and here
        // rather than in finish(): a screen also ends without it (the system's back), and its views
        // are unbound in super.onDestroy().
        progressHandler.removeCallbacksAndMessages(null);
        playerHelper.release();
        super.onDestroy();
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult obj) {
        if (newsArticle != null) {
            if (obj != null && obj.getArticleDetailResult() != null) {
                ArticleDetailResult articleDetailResult = obj.getArticleDetailResult();
                newsArticle.setPraiseCount(articleDetailResult.getPraiseCount());
                newsArticle.setIsPraise(articleDetailResult.getIsPraise());
                if (newsArticle != null) {
                    if (newsArticle.getIsPraise() == 0) {
                        iv_praise.setImageResource(R.drawable.vc_praise_unselect_light);
                    } else {
                        iv_praise.setImageResource(R.drawable.vc_praise_selected);
                    }
                    if (newsArticle.getPraiseCount() > 0) {
                        vr_praise_number.setText(newsArticle.getPraiseCount() + "");
                    } else {
                        vr_praise_number.setText("赞");
                    }
                } else {
                    iv_praise.setImageResource(R.drawable.vc_praise_unselect_light);
                    vr_praise_number.setText("赞");
                }
            }
        }
    }

    /**
     * The collect, praise, related-content, error and presenter callbacks do nothing here; praise
     * changes are shown at once in onClick instead.
     */
    @Override
    public void handleAddCollect(CommonResponse obj) {

    }

    @Override
    public void handleCancelCollect(CommonResponse obj) {

    }

    @Override
    public void handleAddPraise(NewsPraiseBean obj) {

    }

    @Override
    public void handleCancelPraise(NewsPraiseBean obj) {

    }

    @Override
    public void handleRelatedContent(NewsContentResult obj) {

    }

    @Override
    public void handleError(boolean showEmpty, String msg, int code, String defaultMsg) {

    }

    @Override
    public void setPresenter(DetailWrapper.Presenter presenter) {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_vr;
    }

    @Override
    public void init() {
        // The article must be present under "data", since its id and type are read straight away.
        newsArticle = getIntent().getParcelableExtra("data");
        presenter = new NewsDetailPresenter(this, this);
        NewsDetailParams newsDetailParams = new NewsDetailParams();
        newsDetailParams.setId(newsArticle.getId());
        newsDetailParams.setContentType(newsArticle.getContentType());
        presenter.requestNewsDetailResult(newsDetailParams);
        // Runs before the info listener below is attached, because that listener needs the player
        // created here.
        setupPlayer();
        // Matches the 0-1000 scale used by seekListener and syncProgress.
        playSeekbar.setMax(1000);
        playSeekbar.setOnSeekBarChangeListener(seekListener);
        // Starts the once-a-second progress loop immediately.
        progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);

        infoListener = new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                Log.e("IIIIIIIIII","what=>" + i);

                // Only buffering and first-frame events change the UI; the listener returns false
                // for every event.
                switch (i) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        Log.e("==》","开始缓冲");
                        busy();
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        //隐藏视频加载动画
                        cancelBusy();
                        // The stop drawable marks the playing state.
                        vr_play_btn.setImageResource(R.drawable.news_vr_stop);
                        break;
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        vr_play_btn.setImageResource(R.drawable.news_vr_stop);
                        break;

                }
                return false;
            }
        };
        playerHelper.getPlayer().setOnInfoListener(infoListener);

    }

    @Override
    protected void onPause() {
        // Pauses without setting userPaused, so onResume restarts playback.
        super.onPause();
        vr_play_btn.setImageResource(R.drawable.news_vr_play);
        playerHelper.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes on return to the foreground unless the user paused or the network overlay is shown.
        if (!userPaused && rl_network_bg.getVisibility() != View.VISIBLE) {
            vr_play_btn.setImageResource(R.drawable.news_vr_stop);
            playerHelper.resume();
        }
    }

    @Override
    protected MDVRLibrary createVRLibrary() {
        // Built with normal display and motion-plus-touch interaction; the player gets its output
        // Surface only when the GL side reports it ready.
        return MDVRLibrary.with(this)
                .displayMode(MDVRLibrary.DISPLAY_MODE_NORMAL)
                .interactiveMode(MDVRLibrary.INTERACTIVE_MODE_CARDBORAD_MOTION_WITH_TOUCH)
                .asVideo(new MDVRLibrary.IOnSurfaceReadyCallback() {
                    @Override
                    public void onSurfaceReady(Surface surface) {
                        playerHelper.setSurface(surface);
                    }
                })
                .ifNotSupport(new MDVRLibrary.INotSupportCallback() {
                    @Override
                    public void onNotSupport(int type) {
                        String tip = "onNotSupport:";
                        // Type 1 is labelled MOTION; any other type shows its number.
                        if (type == 1) {
                            tip = "onNotSupport:MOTION";
                        } else {
                            tip += String.valueOf(type);
                        }
                        Toast.makeText(VRVideoActivity.this, tip, Toast.LENGTH_SHORT).show();
                    }
                })
                .pinchConfig(new MDPinchConfig()
                        .setMin(1.0f)
                        .setMax(8.0f)
                        .setDefaultValue(0.1f))
                .pinchEnabled(true)
                .directorFactory(new MD360DirectorFactory() {
                    @Override
                    public com.asha.vrlib.MD360Director createDirector(int type) {
                        // Every director starts with a pitch of 90 degrees.
                        return com.asha.vrlib.MD360Director.builder()
                                .setPitch(90.0f)
                                .build();
                    }
                })
                .projectionFactory(new VerticalProjectionFactory())
                .listenGesture(new MDVRLibrary.IGestureListener() {
                    @Override
                    public void onClick(MotionEvent e) {
                        playerHelper.getPlayer().isPlaying();
                        // A tap forces an immediate progress refresh.
                        progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
                    }
                })
                .barrelDistortionConfig(new com.asha.vrlib.model.BarrelDistortionConfig()
                        .setDefaultEnabled(false)
                        .setScale(0.95f))
                .build((GLSurfaceView) findViewById(R.id.gl_view));
    }

    @OnClick({R.id.back, R.id.more, R.id.vr_play_btn, R.id.iv_praise, R.id.tv_network_btn})
    public void onClick(View v) {
        // One handler serves all five bound views, dispatched by id.
        int vId = v.getId();
        if (vId == R.id.back) {
            finish();
        } else if (vId == R.id.more) {

            // Both landscape and portrait open the same mode dialog.
            int orientation = getResources().getConfiguration().orientation;
            switch (orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                case Configuration.ORIENTATION_PORTRAIT:

                    VRLandscapeDialog dialog = VRLandscapeDialog.newInstance(landscapeModeIndex);
                    dialog.show(getSupportFragmentManager(), "VRLandscapeDialog");
                    dialog.setModeSelectListener(new VRLandscapeDialog.ModeSelectListener() {
                        @Override
                        public void onModeSelect(int index) {
                            // The choice is kept and passed to the next dialog that opens.
                            landscapeModeIndex = index;
                            switch (index) {
                                case 0:
                                    // Removes the planet module and resets to sphere projection
                                    // and normal display before the final projection switch.
                                    delPlanetMoudle();
                                    mVRLibrary.switchProjectionMode(VRVideoActivity.this, MDVRLibrary.PROJECTION_MODE_SPHERE);
                                    changeTo360nor();
                                    mVRLibrary.switchProjectionMode(VRVideoActivity.this, 209);
                                    break;
                                case 1:
                                    // Switches to glass display without changing the projection.
                                    mVRLibrary.switchDisplayMode(VRVideoActivity.this, MDVRLibrary.DISPLAY_MODE_GLASS);
                                    break;
                                case 2:
                                    addPlanetMoudle();
                                    break;
                                case 3:
                                    mVRLibrary.switchProjectionMode(VRVideoActivity.this, MDVRLibrary.PROJECTION_MODE_SPHERE);
                                    changeTo360nor();
                                    break;
                                case 4:
                                    mVRLibrary.switchDisplayMode(VRVideoActivity.this, 2);
                                    break;
                                // Cases 5 to 7 only show a not-supported toast.
                                case 5:
                                    ToastUtils.showToast("暂不支持");
                                    break;
                                case 6:
                                    ToastUtils.showToast("暂不支持");
                                    break;
                                case 7:
                                    ToastUtils.showToast("暂不支持");
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    break;
                default:
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        Log.e("ssssssss", "当前是竖屏");
                    }
                    break;
            }

        } else if (vId == R.id.vr_play_btn) {
            // Pausing here sets userPaused, so onResume does not restart playback.
            if (playerHelper.isPlaying()) {
                vr_play_btn.setImageResource(R.drawable.news_vr_play);
                userPaused = true;
                playerHelper.pause();
            } else {
                vr_play_btn.setImageResource(R.drawable.news_vr_stop);
                userPaused = false;
                // Once completed, the player is torn down and rebuilt from the play URL. setupPlayer
                // repeats the Wi-Fi check.
                if (playerHelper.state == VRPlayerHelper.STATE_COMPLETED){
                    playerHelper.pause();
                    playerHelper.release();
                    // isSeeking is cleared so the restarted tick reschedules itself; the stored
                    // info listener is attached to the new player, which setupPlayer leaves
                    // without one.
                    isSeeking = false;
                    setupPlayer();
                    playerHelper.getPlayer().setOnInfoListener(infoListener);
                    progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 100);

                }else {
                    playerHelper.resume();
                }
            }
        } else if (vId == R.id.iv_praise) {

            // Returns without any change when NewsRouter reports no login.
            if (NewsRouter.isNotLoggedIn()) {
                return;
            }
            if (newsArticle == null) {
                return;
            }

            NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
            newsAddPraiseParams.setId(newsArticle.getId());
            // The request is sent and the icon, count and article flag change at once, without
            // waiting for the response: a count of 5 becomes 6 on adding and 4 on removing.
            if (newsArticle.getIsPraise() == 0) {
                //添加点赞
                presenter.addPraise(newsAddPraiseParams);
                iv_praise.setImageResource(R.drawable.vc_praise_selected);
                vr_praise_number.setText((newsArticle.getPraiseCount() + 1) + "");
                newsArticle.setPraiseCount(newsArticle.getPraiseCount() + 1);
                newsArticle.setIsPraise(1);
            } else {
                //取消点赞
                presenter.cancelPraise(newsAddPraiseParams);
                iv_praise.setImageResource(R.drawable.vc_praise_unselect_light);
                vr_praise_number.setText((newsArticle.getPraiseCount() - 1) + "");
                newsArticle.setPraiseCount(newsArticle.getPraiseCount() - 1);
                newsArticle.setIsPraise(0);
            }

        } else if (vId == R.id.tv_network_btn) {

            // Starts playback after the user accepts mobile data and records the choice in
            // VideoManager, whose flag setupPlayer checks on a later replay.
            if (newsArticle != null && !TextUtils.isEmpty(newsArticle.getPlayUrl())) {
                if (playerHelper != null){
                    playerHelper.start();
                }
                busy();
                VideoManager.getInstance().setActive(true);
                rl_network_bg.setVisibility(View.GONE);
            }


        }
    }


    @Override
    public void handleDelMedia(CommonResponse obj) {
        DetailViewKt.showCommentResult(VRVideoActivity.this, obj);
    }

    @Override
    public void handleFollowMedia(CommonResponse obj) {
        DetailViewKt.showCollectResult(VRVideoActivity.this, obj);
    }

}
