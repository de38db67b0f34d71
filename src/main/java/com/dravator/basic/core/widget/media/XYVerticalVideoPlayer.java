/*
 * Vertical cover-style player on BaseVideoPlayer that adds a pay wall, audio-focus pausing, cover
 * loading and custom control visibility. The wall works through installProgressListener: with pay
 * enabled and not passed, once position reaches a tenth of duration it shows payLayout, pauses,
 * hides widgets and sets payBlocked, and while payBlocked is set onTouch swallows surface touches
 * until unlockPayAndPlay. Pay state is copied into the fullscreen player on entry and back on
 * exit, and the listener is reinstalled on each instance. userTouched keeps controls visible after
 * a tap or seek until changeUiToNormal resets it.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NetworkMonitor;

import moe.codeest.enviews.ENPlayView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

public class XYVerticalVideoPlayer extends BaseVideoPlayer implements GSYStateUiListener, AudioFocusManager.AudioFocusCallback {

    /**
     * The thumbImage view that the loadCover methods load into.
     */
    ImageView coverImage;
    private RelativeLayout audioThumbLayout;
    private ImageView audioThumbImage;
    /**
     * coverUrl and placeholderRes are kept so startWindowFullscreen can reload the same cover in
     * the fullscreen copy.
     */
    String coverUrl;
    int placeholderRes;

    public boolean startedFlag = false;
    private TextView totalTimeText;
    private RelativeLayout netErrorLayout;
    private TextView netStateText;
    /**
     * Set by a tap or a seek-bar drag; while true the playing and buffering UI changes leave the
     * bottom bar and start button shown.
     */
    protected boolean userTouched;
    /**
     * payEnabled turns the wall on, payPassed means paid, and payBlocked means the wall is showing
     * and surface touches are swallowed.
     */
    private boolean payEnabled;
    private boolean payPassed;
    private boolean payBlocked;
    /**
     * Set only when focus loss paused active playback, so regaining focus resumes only that pause
     * and not one the user made.
     */
    private boolean pausedByFocusLoss;
    private String price;
    private FrameLayout payLayout;
    private TextView payButton;
    private GSYVideoProgressListener progressCallback;
    private TouchCallback touchCallback;
    private boolean isLive;
    private int freeSeconds;
    private String payMessage;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private SeekBar progressBar;
    private ImageView fullscreenButton;

    public XYVerticalVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYVerticalVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYVerticalVideoPlayer(Context context) {
        super(context);
    }

    /**
     * 设置Layout布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_video_vertical;
    }


    /**
     * 锁定
     */
    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // In locked fullscreen a tap only reveals the lock button and returns before userTouched
        // and the normal toggle.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        userTouched = true;
        super.onClickUiToggle(e);
    }


    /**
     * 双击暂停/播放
     * 如果不需要，重载为方法为空即可
     */
    @Override
    protected void touchDoubleUp(MotionEvent e) {
    }

    @Override
    public void onStateChanged(int state) { //暂未用到

    }

    @Override
    public void onFocusLost() {
        // A player that is paused, preparing or idle is not flagged, so regaining focus will not
        // start it.
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            pausedByFocusLoss = true;
            onVideoPause(); //有人语音插入，本页面视频暂停
        }
    }


    @Override
    public void onFocusGain() {
        // The flag is cleared before resuming, so a repeated gain does not resume twice.
        if (pausedByFocusLoss) {
            pausedByFocusLoss = false;
            onVideoResume();
        }
    }




    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = findViewById(R.id.thumbImage);
        currentTimeView = findViewById(R.id.current);
        totalTimeView = findViewById(R.id.total);
        progressBar = findViewById(R.id.progress);
        fullscreenButton = findViewById(R.id.fullscreen);
        audioThumbLayout = findViewById(R.id.audio_thumb);
        audioThumbImage = findViewById(R.id.audio_thumbImage);
        payLayout = findViewById(R.id.pay_layout);
        payButton = findViewById(R.id.video_pay_btn);
        totalTimeText = findViewById(R.id.tv_total_time);
        netErrorLayout = findViewById(R.id.rl_net_error);
        netStateText = findViewById(R.id.tv_net_state);
        // The top container starts invisible; setTitle shows it.
        setViewShowState(mTopContainer, View.INVISIBLE);
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            imageView.setImageResource(R.drawable.video_play_normal);
        }
        // The cover layout is shown when the state is -1, normal or error.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // Each player instance needs its own listener bound to its own pay fields, so this also
        // runs on the fullscreen copy and on return.
        installProgressListener();
        // Registers this player with the NetworkMonitor callback; onDetachedFromWindow resets the
        // monitor.
        NetworkMonitor.getInstance(mContext).getCallback().setListener(this);

        // An empty click listener still makes the error layout clickable, so taps on it are
        // consumed instead of reaching views beneath.
        netErrorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void installProgressListener() {
        setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // The threshold is computed in double, so there is no int overflow; e.g. duration
                // 200000 triggers at currentPosition 20000 or more.
                if (payEnabled && !payPassed && currentPosition >= duration * 0.1) {
                    payLayout.setVisibility(View.VISIBLE);
                    if (touchCallback != null) {
                        touchCallback.onSingleTap();
                    }
                    payBlocked = true;
                    // Failures here are caught so the external progress listener below still gets
                    // the tick.
                    try {
                        onVideoPause();
                        hideAllWidget();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The listener from setVideoProgressListener gets every tick, whether or not the
                // wall fired.
                if (progressCallback != null) {
                    progressCallback.onProgress(progress, secProgress, currentPosition, duration);
                }
            }
        });
    }

    public void onEmptyHook() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        Log.e("vvvvvv", "changeUiToPrepareingClear");
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample " + "changeUiToPreparingShow");
        // Preparing hides the bottom bar and start button whatever userTouched is.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        Log.e("vvvvvv", "changeUiToPreparingShow");
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample " + "changeUiToPlayingBufferingShow");
        // Controls stay hidden only if the user has not touched since the last reset to normal.
        if (!userTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample " + "changeUiToPlayingShow");
        if (!userTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Cleared so the next playback hides controls automatically again.
        userTouched = false;

    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The monitor is reset before the view detaches.
        NetworkMonitor.getInstance(mContext).reset();
        super.onDetachedFromWindow();
    }

    public void setVideoProgressListener(GSYVideoProgressListener progressCallback) {
        this.progressCallback = progressCallback;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userTouched = true;
        super.onStartTrackingTouch(seekBar);
    }

    public void setTouchCallBack(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    public void setTitle(String title) {
        mTopContainer.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            // Only titles containing that exact font tag are parsed as HTML; the rest, including
            // empty ones, are set as plain text.
            if (title.contains("<font color='red'>")) {
                mTitleTextView.setText(Html.fromHtml(title));
            } else {
                mTitleTextView.setText(title);
            }
        } else {
            mTitleTextView.setText(title);
        }
    }

    public void loadCoverWithGlide(String thumbImage, int placeholder) {
        // Loaded with Glide using placeholderRes only as the error image, not as a loading
        // placeholder.
        coverUrl = thumbImage;
        placeholderRes = placeholder;
        ((RequestBuilder) Glide.with(this.mContext).load(coverUrl).error(placeholderRes)).into(this.coverImage);
    }

    public void loadCover(String url, int res) {
        coverUrl = url;
        placeholderRes = res;
        Context context = getContext();
        // The same resource serves as placeholder and error image, drawn with the round type.
        ImageLoader.loadImageWithPlaceholderAndError(ImageLoader.TYPE_ROUND, context, coverImage, url, placeholderRes, placeholderRes);
    }

    public void loadRoundedCover(String thumbImage, int placeholderRes) {
        coverUrl = thumbImage;
        this.placeholderRes = placeholderRes;
        Context context = getContext();
        ImageLoader.loadImageWithPlaceholder(5, context, coverImage, coverUrl, this.placeholderRes);
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public void setPlayerImage(String thumbImage) {
        ImageLoader.loadImage(0, getContext(), audioThumbImage, thumbImage);
        // Shows the audio thumbnail layout once an image is set; nothing in this class hides it
        // again.
        audioThumbLayout.setVisibility(VISIBLE);
    }


    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small-window copy hides its start button and nulls the field; with null, both
        // instanceof checks in updateStartImage fail and it changes nothing on that copy.
        XYVerticalVideoPlayer sampleCoverVideo = (XYVerticalVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.mStartButton.setVisibility(View.GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {

        try {
            // super returns a new player instance; pay fields are copied, then setPayInfo
            // refreshes its button text.
            XYVerticalVideoPlayer sampleCoverVideo = (XYVerticalVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
            sampleCoverVideo.loadCoverWithGlide(coverUrl, placeholderRes);
            sampleCoverVideo.payEnabled = payEnabled;
            sampleCoverVideo.payPassed = payPassed;
            sampleCoverVideo.payBlocked = payBlocked;
            sampleCoverVideo.freeSeconds = freeSeconds;
            sampleCoverVideo.payMessage = payMessage;
            sampleCoverVideo.price = price;
            sampleCoverVideo.payLayout.setVisibility(payLayout.getVisibility());
            sampleCoverVideo.setPayInfo(payEnabled, payPassed, price, freeSeconds, payMessage);
            // Reinstalled so the new instance's listener reads the new instance's pay fields.
            sampleCoverVideo.installProgressListener();
            // Live streams hide the progress bar and both time views; otherwise they are shown.
            if (isLive) {
                sampleCoverVideo.getProgress().setVisibility(View.INVISIBLE);
                sampleCoverVideo.getCurrent().setVisibility(View.INVISIBLE);
                sampleCoverVideo.getTotal().setVisibility(View.INVISIBLE);
            } else {
                sampleCoverVideo.getProgress().setVisibility(View.VISIBLE);
                sampleCoverVideo.getCurrent().setVisibility(View.VISIBLE);
                sampleCoverVideo.getTotal().setVisibility(View.VISIBLE);
            }
            return sampleCoverVideo;
        } catch (Exception e) {
            return null;
        }

    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample " + "startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        // After start the bottom bar and start button are hidden and only the thin bottom progress
        // bar shows.
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the cover once the surface updates, calling setVisibility directly because the
        // setViewShowState override ignores hide requests for this layout.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            Debuger.printfLog("Sample " + "onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // gsyVideoPlayer is the fullscreen copy being left; its pay state is copied back so a
        // payment made in fullscreen carries over.
        XYVerticalVideoPlayer sampleCoverVideo = (XYVerticalVideoPlayer) gsyVideoPlayer;
        if (sampleCoverVideo != null) {
            payEnabled = sampleCoverVideo.payEnabled;
            payPassed = sampleCoverVideo.payPassed;
            price = sampleCoverVideo.price;
            payBlocked = sampleCoverVideo.payBlocked;
            freeSeconds = sampleCoverVideo.freeSeconds;
            payMessage = sampleCoverVideo.payMessage;
            payLayout.setVisibility(sampleCoverVideo.payLayout.getVisibility());
            setPayInfo(payEnabled, payPassed, price, freeSeconds, payMessage);

            installProgressListener();
        }
    }

    @Override
    public void updateStartImage() {
        // ENPlayView animates over 500 ms; error and all non-playing states show the paused look.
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
                imageView.setImageResource(R.drawable.video_play_stop);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.video_play_normal);
            }
        }
    }


    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        switch (state) {
            case CURRENT_STATE_PREPAREING:
                // The total-time text is hidden while preparing or when buffering starts; nothing
                // here shows it again.
                totalTimeText.setVisibility(View.INVISIBLE);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                totalTimeText.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void setPayInfo(boolean enabled, boolean passed, String price, int freeSeconds, String payMessage) {
        payEnabled = enabled;
        payPassed = passed;
        this.price = price;
        this.freeSeconds = freeSeconds;
        this.payMessage = payMessage;
        // The button text is set only when pay is enabled and the button exists.
        if (enabled && payButton != null) {
            payButton.setText("¥ " + price);
        }
    }

    /**
     * Clears the wall, resets the UI (which also clears userTouched), then clicks start to resume.
     */
    public void unlockPayAndPlay() {
        payEnabled = false;
        payPassed = true;
        payLayout.setVisibility(View.GONE);
        payBlocked = false;
        changeUiToNormal();
        getStartButton().performClick();
    }

    public void setmCoverImage(ImageView mCoverImage) {
        coverImage = mCoverImage;
    }

    public ImageView getmCoverImage() {
        return coverImage;
    }

    /**
     * @return 当前进度
     */
    public long syncCurrentPosition() {
        // mCurrentPosition is refreshed from the manager before super reads the current position.
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        return super.getCurrentPositionWhenPlaying();
    }

    /**
     * 当前进度
     */
    public TextView getCurrent() {
        return this.mCurrentTimeTextView;
    }

    /**
     * 时间
     */
    public TextView getTotal() {
        return this.mTotalTimeTextView;
    }

    /**
     * 进度条
     */
    public SeekBar getProgress() {
        return this.mProgressBar;
    }

    public TextView getTvTotalTime() {
        return totalTimeText;
    }

    /**
     * 缩略图布局只响应显示，忽略隐藏
     */
    @Override
    protected void setViewShowState(View view, int visibility) {
        // Base-class calls that hide the cover layout are ignored; only onSurfaceUpdated hides it
        // directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    public void setPlayTagByType(MediaType2 mediaType, String playTag) {
        // The tag is the enum name plus playTag, e.g. video and "12" give "video12".
        super.setPlayTag(mediaType.name() + playTag);
    }


    public void hideFullscreenButton() {
        // INVISIBLE keeps the button's space, unlike XYTVPlayer, which uses GONE.
        fullscreenButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the progress bar and both time views; the title is not touched.
     */
    public void showTitleAndTime() {
        progressBar.setVisibility(View.VISIBLE);
        currentTimeView.setVisibility(View.VISIBLE);
        totalTimeView.setVisibility(View.VISIBLE);
    }

    public void hideTitleAndTime() {
        progressBar.setVisibility(View.INVISIBLE);
        currentTimeView.setVisibility(View.INVISIBLE);
        totalTimeView.setVisibility(View.INVISIBLE);
        // The title's background is set to fully transparent.
        getTitleTextView().setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.surface_container) {
            // While the wall is up, surface touches return true and reach neither touchCallback
            // nor super.
            if (payBlocked) {
                return true;
            } else {
                if (touchCallback != null)
                    touchCallback.onTouchEvent(event);
                return super.onTouch(v, event);
            }
        } else {
            return super.onTouch(v, event);
        }
    }

    public interface TouchCallback {
        void onSingleTap();

        void onTouchEvent(MotionEvent event);
    }


    @Override
    public void onPrepared() {
        // Prepared events are ignored unless the state is still preparing.
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        mHadPrepared = true;

        // Only the current media listener receives onPrepared.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onPrepared");
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        // When start-after-prepared is off, the player moves to the pause state and pauses instead
        // of starting.
        if (!mStartAfterPrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            onVideoPause();
            return;
        }

        startAfterPrepared();

        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }

        startProgressTimer();
        checkAutoFullSizeWhenFull();
    }
}
