/*
 * Shows live and recorded video with a cover image, a status icon, like, collect, share and other
 * action buttons, and a scrolling danmaku layer. init binds the views and sends the eight action
 * buttons' clicks through onClick to an optional outside listener. It also builds the danmaku
 * context; prepareDanmaku later prepares the view, and the prepared callback starts drawing,
 * applies any pending seek and syncs the show flag. currentLive keeps the start button hidden
 * after state changes and taps, while isLive only decides whether a fullscreen copy shows progress
 * and time. uiToggled records a user tap or seek-bar drag since the last normal state, which stops
 * buffering from forcing the bottom bar visible.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.R;

import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import moe.codeest.enviews.ENPlayView;

public class XYReporterLiveVideoPlayer extends BaseVideoPlayer {

    private ImageView coverImage;

    private ImageView stateIcon;

    private ImageView shareButton;

    private ImageView avatarView;

    private ImageView switchButton;

    public ImageView danmakuButton;

    private ImageView rewardButton;

    private TextView commentText;

    private ImageView likeButton;

    private TextView likeCountText;

    private ImageView collectButton;

    private TextView lineView;

    /**
     * Mirrors the last value given to setPraiseState; getIsPrised reads it back, and collected
     * works the same way through setCollectState and getIsCollect.
     */
    private boolean praised;

    private boolean collected;

    /**
     * Only startWindowFullscreen reads this flag; currentLive is the one that hides the start
     * button.
     */
    private boolean isLive;

    public XYReporterLiveVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYReporterLiveVideoPlayer(Context context) {
        super(context);
    }

    public XYReporterLiveVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The url last given to a cover-loading method, stored with its index and replayed onto the
     * fullscreen copy.
     */
    private String videoUrl;

    private int index;

    private View.OnClickListener viewClickListener;

    /**
     * 弹幕
     */
    private DanmakuView danmakuView;

    private BaseDanmakuParser danmakuParser;

    private DanmakuContext danmakuContext;

    /**
     * -1 means no seek is pending. The prepared callback seeks once to any other value and then
     * resets it to -1.
     */
    private long danmakuStartSeekPosition = -1;

    /**
     * 弹幕显示
     */
    private boolean danmakuShown = true;

    /**
     * When true, the start button is hidden after each setStateAndUi call and each surface tap,
     * and buffering does not show it.
     */
    private boolean currentLive = false;

    @Override
    public void init(Context context) {
        super.init(context);
        coverImage = findViewById(R.id.thumbImage);
        stateIcon = findViewById(R.id.iv_state);
        shareButton = findViewById(R.id.iv_share);
        avatarView = findViewById(R.id.iv_avatar);
        switchButton = findViewById(R.id.iv_switch);
        danmakuButton = findViewById(R.id.iv_danmaku);
        rewardButton = findViewById(R.id.iv_reward);
        commentText = findViewById(R.id.tv_comment);
        likeButton = findViewById(R.id.iv_like);
        likeCountText = findViewById(R.id.tv_like_count);
        collectButton = findViewById(R.id.iv_collect);
        lineView = findViewById(R.id.line);
        danmakuView = (DanmakuView) findViewById(R.id.danmaku_view);
        bindClickListeners();
        setViewShowState(mTopContainer, VISIBLE);
        // Only an ImageView start button gets the live play icon here; updateStartImage also
        // handles ENPlayView.
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(R.drawable.ic_live_play);
        }
        /*显示封面*/
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            // The cover is shown only in the -1, normal and error states; onSurfaceUpdated hides
            // it once video appears.
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        /*初始化弹幕*/
        initDanmaku();
    }

    /**
     * Each of these buttons goes to this view's onClick, which passes the event on to the listener
     * from setViewClickListener. The like count and line views get no listener.
     */
    private void bindClickListeners() {
        shareButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        switchButton.setOnClickListener(this);
        danmakuButton.setOnClickListener(this);
        rewardButton.setOnClickListener(this);
        commentText.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Resetting the flag lets the next buffering phase show the bottom bar again.
        uiToggled = false;
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Buffering forces the bottom bar visible only if the user has not tapped or dragged since
        // the normal state. The start button joins it only for non-live streams.
        if (!uiToggled) {
            setViewShowState(mBottomContainer, VISIBLE);
            if (!currentLive)
                setViewShowState(mStartButton, VISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // While preparing, the bottom bar stays out of sight but keeps its space;
        // startAfterPrepared shows it again.
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    /**
     * Used by setLiveState and showLiveUi; showPlaybackControls undoes it view by view.
     */
    public void hideLiveControls() {
        mProgressBar.setVisibility(View.GONE);
        mStartButton.setVisibility(View.GONE);
        mCurrentTimeTextView.setVisibility(View.GONE);
        mTotalTimeTextView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
    }

    public void setAvatar(String url) {
        if (TextUtils.isEmpty(url))
            return;
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, mContext, avatarView, url);
    }

    public void setPraiseState(boolean isPraised, int praiseCount) {
        praised = isPraised;
        likeButton.setImageResource(praised ? R.drawable.ic_live_like_selected
                : R.drawable.ic_live_like);
        likeCountText.setText(String.valueOf(praiseCount));
    }

    public void setCollectState(boolean isCollect) {
        collected = isCollect;
        collectButton.setImageResource(collected ? R.drawable.ic_live_collect_selected
                : R.drawable.ic_live_collect);
    }

    /**
     * Shows a status image on a solid background instead of video, with the playback controls
     * hidden.
     */
    public void setLiveState(@DrawableRes int stateId) {
        setViewShowState(mTopContainer,VISIBLE);
        coverImage.setBackgroundColor(getResources().getColor(R.color.color_22));
        stateIcon.setVisibility(VISIBLE);
        stateIcon.setImageResource(stateId);
        hideLiveControls();
    }

    public void showLiveUi() {
        setViewShowState(mTopContainer, VISIBLE);
        // Live variant: a background drawable instead of the colour, and no status icon.
        coverImage.setBackgroundResource(R.drawable.vc_live_bg);
        stateIcon.setVisibility(GONE);
        hideLiveControls();
    }

    public void hideStartButton() {
        mStartButton.setVisibility(GONE);
    }

    public void showPlaybackControls() {
        mProgressBar.setVisibility(View.VISIBLE);
        mStartButton.setVisibility(View.VISIBLE);
        mCurrentTimeTextView.setVisibility(View.VISIBLE);
        mTotalTimeTextView.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
    }

    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_video_layout_cover;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(viewClickListener != null){
            viewClickListener.onClick(v);
        }

    }

    public boolean getIsPrised(){
        return praised;
    }
    public boolean getIsCollect(){
        return  collected;
    }

    public ImageView getmCoverImage() {
        return coverImage;
    }

    public void setmCoverImage(ImageView mCoverImage) {
        this.coverImage = mCoverImage;
    }

    /**
     * The three cover loaders differ only in the image type passed to ImageLoader. Each one also
     * stores the url and index for startWindowFullscreen.
     */
    public void loadCover(String url,  int index) {
        this.videoUrl = url;
        this.index = index;
        ImageLoader.loadImage(0, getContext(), coverImage, url);
    }

    public void loadRoundCover(String url,  int index) {
        this.videoUrl = url;
        this.index = index;
        ImageLoader.loadImage(ImageLoader.TYPE_ROUND, getContext(), coverImage, url);
    }

    public void loadFullCover(String url,  int index) {
        this.videoUrl = url;
        this.index = index;
        ImageLoader.loadImage(5, getContext(), coverImage, url);

    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Clearing these after the superclass has judged the drag stops a fullscreen drag from
        // seeking or changing volume or brightness.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    protected void clickStartIcon() {
        // The superclass toggles playback first, so the state read here is the new one: playing
        // resumes the danmaku, and paused pauses it.
        super.clickStartIcon();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            resumeDanmaku();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            pauseDanmaku();
        }
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // In locked fullscreen a tap only reveals the lock button. It skips the usual toggle and
        // does not set uiToggled.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        uiToggled = true;
        super.onClickUiToggle(e);
        if (currentLive)
            hideStartButton();
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // The superclass may show the start button again on a state change, so live streams hide
        // it after every change.
        if (currentLive)
            hideStartButton();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the seek bar counts as a user toggle, like a tap.
        uiToggled = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the cover once the video surface updates. setVisibility is called directly because
        // the setViewShowState override ignores any request to hide the cover layout.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            Debuger.printfLog("Sample onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /**
     * Left empty, so none of the superclass's completion handling runs for this player.
     */
    @Override
    public void onCompletion() {

    }

    /**
     * 释放弹幕
     *
     */
    private void releaseDanmaku(XYReporterLiveVideoPlayer videoPlayer) {
        if (videoPlayer != null && videoPlayer.getDanmakuView() != null) {
            Debuger.printfError("release Danmaku!");
            videoPlayer.getDanmakuView().release();
        }
    }

    /**
     * danmu seek
     *
     * @param seek
     */
    private void seekDanmaku(XYReporterLiveVideoPlayer player, long seek) {
        // Seeks only after playback has started once and the danmaku view is prepared; otherwise
        // the call does nothing.
        if (mHadPlay && player.getDanmakuView() != null && player.getDanmakuView().isPrepared()) { // 直接调用SDK的seek方法
            player.getDanmakuView().seekTo(seek);
        }
    }

    private void syncDanmakuVisibility() {
        // Posted to the view's message queue, so it runs on the UI thread after the current work.
        // It shows or hides the layer to match danmakuShown and does nothing once the view has
        // been released.
        post(new Runnable() {

            public void run() {
                if (getDanmakuView() == null) return;
                if (danmakuShown) {
                    if (!getDanmakuView().isShown())getDanmakuView().show();
                } else {
                    if (getDanmakuView().isShown())getDanmakuView().hide();
                }

            }
        });
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            // The superclass returns a new player instance, and the cover, progress and time views
            // are set up on that copy, not on this one. Live streams get INVISIBLE, which keeps
            // the layout space. Any exception, a failed cast included, returns null, so callers
            // must handle null.
            XYReporterLiveVideoPlayer sampleFullVideoPlayer = (XYReporterLiveVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
            sampleFullVideoPlayer.loadCover(videoUrl, index);
            if (isLive) {
                sampleFullVideoPlayer.getProgress().setVisibility(INVISIBLE);
                sampleFullVideoPlayer.getCurrent().setVisibility(INVISIBLE);
                sampleFullVideoPlayer.getTotal().setVisibility(INVISIBLE);
            } else {
                sampleFullVideoPlayer.getProgress().setVisibility(VISIBLE);
                sampleFullVideoPlayer.getCurrent().setVisibility(VISIBLE);
                sampleFullVideoPlayer.getTotal().setVisibility(VISIBLE);
            }
            return sampleFullVideoPlayer;
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        XYReporterLiveVideoPlayer sampleCoverVideo = (XYReporterLiveVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small copy loses its start button: it is hidden and the field is nulled.
        // updateStartImage's instanceof checks then fail and leave it alone.
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Hiding the cover layout through this method is ignored; only onSurfaceUpdated hides it,
        // directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        } else {
            super.setViewShowState(view, visibility);
        }
    }

    @Override
    public void updateStartImage() {
        // The ENPlayView animates over 500ms. For either button type, playing shows pause, and
        // every other state, error included, shows play.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_live_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_live_play);
            } else {
                imageView.setImageResource(R.drawable.ic_live_play);
            }
        }
    }

    public void initDanmaku() {
        // Right-to-left scrolling danmaku are capped at 5 lines, and both scrolling and top-fixed
        // ones avoid overlapping.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5);

        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        danmakuContext = DanmakuContext.create();
        // Duplicate merging is off, scrolling runs at 1.2 times speed, and text is scaled by 1.2.
        danmakuContext.setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f).setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);
        if (danmakuView != null) {
            // The default parser yields an empty set, so every danmaku shown comes from
            // addDanmaku.
            danmakuParser = getDefaultDanmakuParser();
            danmakuView.setCallback(new DrawHandler.Callback() {

                public void updateTimer(DanmakuTimer timer) {
                }

                public void drawingFinished() {

                }

                public void danmakuShown(BaseDanmaku danmaku) {
                }

                // Runs once preparation finishes. It starts drawing, applies and clears any
                // pending seek, then applies the show flag.
                public void prepared() {
                    if (getDanmakuView() != null) {
                        getDanmakuView().start();
                        if (getDanmakuStartSeekPosition() != -1) {
                            seekDanmaku(XYReporterLiveVideoPlayer.this, getDanmakuStartSeekPosition());
                            setDanmakuStartSeekPosition(-1);
                        }
                        syncDanmakuVisibility();
                    }
                }
            });
            danmakuView.enableDanmakuDrawingCache(true);
        }
    }

    public void prepareDanmaku(XYReporterLiveVideoPlayer videoPlayer) {
        // Prepares the given player's view only once; preparing leads to the prepared callback set
        // in initDanmaku.
        if (videoPlayer.getDanmakuView() != null && !videoPlayer.getDanmakuView().isPrepared()) {
            if (videoPlayer.getParser() == null)
                return;

            videoPlayer.getDanmakuView().prepare(videoPlayer.getParser(),
                    videoPlayer.getDanmakuContext());
        }
    }

    public static BaseDanmakuParser getDefaultDanmakuParser() {
        return new BaseDanmakuParser() {

            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    public DanmakuContext getDanmakuContext() {
        return danmakuContext;
    }

    public long getDanmakuStartSeekPosition() {
        return danmakuStartSeekPosition;
    }

    public void setDanmakuStartSeekPosition(long danmakuStartSeekPosition) {
        this.danmakuStartSeekPosition = danmakuStartSeekPosition;
    }

    public BaseDanmakuParser getParser() {
        if (danmakuParser == null) {
            danmakuParser = getDefaultDanmakuParser();
        }
        return danmakuParser;
    }

    public IDanmakuView getDanmakuView() {
        return danmakuView;
    }

    public void addDanmaku(boolean islive, String text, int order) {

        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // Returns quietly once releaseDanmakuView has nulled the view.
        if (danmaku == null || danmakuView == null) {
            return;
        }
        danmaku.text = text;
        danmaku.padding = DensityUtils2.dp2px(10.0F);
        danmaku.priority = 1;
        danmaku.isLive = islive;
        // Entries are staggered by 500ms each after a 1000ms lead. Order 0 appears at the current
        // time + 1000, and order 2 at + 2000.
        danmaku.setTime(danmakuView.getCurrentTime() + 500 + (order + 1) * 500);
        danmaku.textSize = DensityUtils2.dp2px(14.0F);
        danmaku.textColor = Color.WHITE;
        danmakuView.addDanmaku(danmaku);
    }

    public void setDanmaKuShow(boolean isVisible) {
        // Only stores the flag. It takes effect the next time syncDanmakuVisibility runs, which
        // happens after preparation.
        danmakuShown = isVisible;
    }

    public boolean getDanmaKuShow() {
        return danmakuShown;
    }

    public void pauseDanmaku() {
        if (danmakuView != null && danmakuView.isPrepared())danmakuView.pause();
    }

    public void resumeDanmaku() {
        // Resumes only a view that is prepared and paused.
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused())danmakuView.resume();
    }


    public void releaseDanmakuView() {
        if (danmakuView != null) {
            danmakuView.release();
            // Nulling the field turns later danmaku calls in this class into no-ops through their
            // null checks.
            danmakuView = null;
        }
    }

    public long getPlaybackPosition() {
        // Stores the manager's current position in mCurrentPosition before asking the superclass
        // for the playing position.
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        return super.getCurrentPositionWhenPlaying();
    }

    public void setViewClickListener(View.OnClickListener clickListener){
        this.viewClickListener = clickListener;
    }

    public void setTitle(String title) {
        mTopContainer.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)){
            // Only titles containing this exact red font tag are parsed as HTML. All others, empty
            // or null ones included, are set as plain text.
            if(title.contains("<font color='red'>")){
                mTitleTextView.setText(Html.fromHtml(title));
            }else {
                mTitleTextView.setText(title);
            }
        }else {
            mTitleTextView.setText(title);
        }
    }

    public void setSwitchShow(boolean isShow) {
        switchButton.setVisibility(isShow ? VISIBLE : GONE);
    }


    public boolean isCurrentLive() {
        return currentLive;
    }

    public void setCurrentLive(boolean currentLive) {
        this.currentLive = currentLive;
    }

    public void setLive(boolean isLive){
        this.isLive = isLive;
    }


    /**
     * Set by surface taps and seek-bar drags and cleared by changeUiToNormal. Buffering reads it
     * to decide whether to force the bottom bar visible.
     */
    protected boolean uiToggled;
}
