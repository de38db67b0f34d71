/*
 * A media player view built on the GSY player base that adds a themed cover, a movable play button
 * over the cover, a mute toggle, error and pay overlays, live restart and audio-only handling.
 * State-driven UI hooks (setStateAndUi, the changeUiTo* overrides and updateStartImage) decide
 * what is shown, and all of them route visibility through setViewShowState, which applies this
 * class's hideBottomProgress, audio and live flags. Entering fullscreen creates a second instance
 * of this class and copies fields onto it; leaving fullscreen copies a subset back in
 * resolveNormalVideoShow. The mute flag lives in the VideoManager singleton, so every instance
 * reads and writes the same value.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NetworkMonitor;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.DetailVerticalPlayStateEvent;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.utils.FeatureSwitch;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moe.codeest.enviews.ENPlayView;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class XYVideoPlayer extends BaseVideoPlayer implements GSYStateUiListener, AudioFocusManager.AudioFocusCallback {
    protected ImageView voiceIcon, fullImage; //显示静音，显示全屏
    protected int playButtonPosition;
    protected ImageView fullscreenButton;
    /**
     * Set true when the user taps to toggle controls or starts dragging the seek bar, and set
     * false in changeUiToNormal; while false, the playing and buffering show hooks keep the bottom
     * bar and start button hidden.
     */
    protected boolean controlsShown;
    /**
     * Drawable used both as placeholder and error image when the cover is loaded; kept so the
     * fullscreen copy can reload the same cover.
     */
    int coverPlaceholderRes;
    private TextView currentTimeText, totalTimeText, titleText, totalTimeTextView, errorButton, coverTitleText, coverDurationText;
    private TextView payButton;
    private SeekBar progressBar;
    private RelativeLayout netErrorLayout, errorBgLayout, surfaceContainer;
    private ImageView playThumbIcon, shareImage, smallIcon, coverImage;
    private FrameLayout payLayout;
    private String coverOriginUrl;
    private String tag;
    private String contentId;
    private int contentType;
    /**
     * View visibility values read from XML attributes, defaulting to GONE there; when another
     * constructor is used they stay at the int default 0, which equals View.VISIBLE, so the cover
     * title and duration are shown.
     */
    private int coverTitleVisible, coverTotalTimeVisible;
    /**
     * Play button positions this player accepts; a position outside this list falls back to the
     * centered layout in applyPlayButtonLayout.
     */
    private List<Integer> playBtnPositions;
    private boolean showPlayButton = true, hideBottomProgress, live, play, showSmall, audio;
    /**
     * touchLocked makes onTouch swallow every touch on the surface container; these flags are
     * carried across fullscreen transitions field by field.
     */
    private boolean paid, pendingLock, resumed2, touchLocked, detailVerticalPlay;

    public XYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYVideoPlayer(Context context) {
        super(context);
    }

    public XYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The styled attributes are read only in this constructor, so players built in code keep
        // the defaults described at the field.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XYVideoPlayer);
        coverTitleVisible = ta.getInt(R.styleable.XYVideoPlayer_cover_title_visible, View.GONE);
        coverTotalTimeVisible = ta.getInt(R.styleable.XYVideoPlayer_cover_total_time_visible, View.GONE);
        ta.recycle();
    }

    /**
     * Reads the play button position from the shared app theme and lays out the thumb play button
     * with it; called from init and again whenever the supported list changes.
     */
    private void applyPlayButtonPosition() {
        int playBtPosition = AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition();
        setPlayButtonPosition(playBtPosition);
    }

    /**
     * Forwards a tap on the fullscreen copy's shrink image to its own fullscreen button, so the
     * base class's exit-fullscreen handling runs.
     */
    private static void onFullscreenClick(XYVideoPlayer xYVideoPlayer, View view) {
        xYVideoPlayer.getFullscreenButton().performClick();
    }

    private void onVoiceClick(XYVideoPlayer xYVideoPlayer, View view) {
        toggleVoice(xYVideoPlayer.voiceIcon);
    }

    @Override
    public void onStateChanged(int i) {

    }

    private void refreshPlayButton() {
    }

    /**
     * Restarts a live stream from scratch instead of resuming: lazy setup is switched off so
     * startButtonLogic runs with it off, the manager's listener is cleared first, and the lazy
     * flag is set back afterwards.
     */
    private void restartLive() {
        this.mSetUpLazy = false;
        getGSYVideoManager().setListener(null);
        startButtonLogic();
        this.mSetUpLazy = true;
    }

    /**
     * Tints layer index 2 of the seek bar's progress drawable with the theme color; the cast and
     * index require the layout's drawable to be a LayerDrawable with at least three layers. SRC
     * mode replaces the layer's pixels with the color rather than blending.
     */
    private void tintProgressDrawable() {
        LayerDrawable progressDrawable = (LayerDrawable) this.progressBar.getProgressDrawable();
        progressDrawable.getDrawable(2)
                .setColorFilter(AppThemeInstance.getInstance().getThemeColorInt(), PorterDuff.Mode.SRC);
        this.progressBar.invalidate();
    }

    /**
     * Flips the mute flag held by the VideoManager singleton and swaps the given icon to match, so
     * the change affects every player that reads that flag.
     */
    public void toggleVoice(ImageView imageView) {
        if (VideoManager.getInstance().isNeedMute()) {
            imageView.setImageResource(R.drawable.ic_voice_normal);
            VideoManager.getInstance().setNeedMute(false);
        } else {
            imageView.setImageResource(R.drawable.ic_voice_mute);
            VideoManager.getInstance().setNeedMute(true);
        }
    }

    @Override
    public void onVideoResume() {
        // For live content, resuming restarts the stream through restartLive rather than letting
        // the base class resume from a stored position.
        if (this.live) {
            restartLive();
        } else {
            super.onVideoResume();
        }
    }

    public void hideFullscreenButton() {
        this.fullscreenButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the seek bar and both time labels and clears the title's background to fully
     * transparent; used for live fullscreen where a timeline has no meaning.
     */
    public void hideCoverControls() {
        this.progressBar.setVisibility(View.INVISIBLE);
        this.currentTimeText.setVisibility(View.INVISIBLE);
        this.totalTimeText.setVisibility(View.INVISIBLE);
        getTitleTextView().setBackgroundColor(Color.parseColor("#00000000"));
    }

    public boolean isAudio() {
        return this.audio;
    }

    public boolean isHideBottomProgress() {
        return this.hideBottomProgress;
    }

    public boolean isPlay() {
        return this.play;
    }

    @Override
    public void onFocusLost() {
        // Pauses only when the current state is 2; in any other state losing audio focus leaves
        // playback untouched.
        if (getCurrentState() == 2) {
            onVideoPause();
        }
    }

    public boolean isPaid() {
        return this.paid;
    }

    @Override
    public void onFocusGain() {
        onVideoResume();
    }

    public boolean isShowSmall() {
        return this.showSmall;
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setViewShowState(this.smallIcon, GONE);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Returning to the normal state resets controlsShown, so the next playback starts with
        // controls hidden until the user taps.
        this.controlsShown = false;
        setViewShowState(this.smallIcon, INVISIBLE);
        setViewShowState(this.mTopContainer, INVISIBLE);
        // Audio-only content keeps the cover play icon hidden because it plays over its artwork.
        if (!this.audio) {
            setViewShowState(this.playThumbIcon, VISIBLE);
        }
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        setViewShowState(this.smallIcon, GONE);
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setViewShowState(this.smallIcon, GONE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // The small-window icon is first shown when enabled, then hidden again if the user has not
        // opened the controls, so the final state depends on controlsShown.
        if (this.showSmall) {
            setViewShowState(this.smallIcon, VISIBLE);
        }
        if (!this.controlsShown) {
            setViewShowState(this.mBottomContainer, INVISIBLE);
            setViewShowState(this.mStartButton, INVISIBLE);
            setViewShowState(this.smallIcon, INVISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setViewShowState(this.smallIcon, GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (this.showSmall) {
            setViewShowState(this.smallIcon, VISIBLE);
        }
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!this.controlsShown) {
            setViewShowState(this.mBottomContainer, INVISIBLE);
            setViewShowState(this.mStartButton, INVISIBLE);
            setViewShowState(this.smallIcon, GONE);
        }
        // For audio the thumb layout with the cover stays visible during playback, standing in for
        // the empty video surface.
        if (this.audio) {
            setViewShowState(this.mThumbImageViewLayout, VISIBLE);
        }
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        setViewShowState(this.smallIcon, GONE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // While preparing, the bottom bar, start button, small icon and cover play icon are all
        // hidden regardless of controlsShown.
        setViewShowState(this.mBottomContainer, INVISIBLE);
        setViewShowState(this.mStartButton, INVISIBLE);
        setViewShowState(this.smallIcon, INVISIBLE);
        setViewShowState(this.playThumbIcon, INVISIBLE);
    }

    @Override
    protected void resolveFullVideoShow(Context context, final GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        super.resolveFullVideoShow(context, gsyVideoPlayer, frameLayout);
    }


    /**
     * 退出全屏时，从全屏播放器取回对应的参数
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // Only field values and the pay layout's visibility are pulled back from the fullscreen
        // instance; audio and live are not copied in this direction.
        if (gsyVideoPlayer != null) {
            XYVideoPlayer sampleVideo = (XYVideoPlayer) gsyVideoPlayer;
            this.pendingLock = sampleVideo.pendingLock;
            this.resumed2 = sampleVideo.resumed2;
            this.tag = sampleVideo.tag;
            this.touchLocked = sampleVideo.touchLocked;
            this.contentType = sampleVideo.contentType;
            this.contentId = sampleVideo.contentId;
            this.payLayout.setVisibility(sampleVideo.payLayout.getVisibility());
            this.netStatusView = sampleVideo.netStatusView;
            this.netType = sampleVideo.netType;
            this.detailed = sampleVideo.detailed;
            refreshPlayButton();
            // In the compact layout the mute icon is re-synced to the shared flag, because it may
            // have been toggled from the fullscreen copy.
            if (this.hideBottomProgress) {
                this.voiceIcon.setImageResource(VideoManager.getInstance().isNeedMute() ? R.drawable.ic_voice_mute : R.drawable.ic_voice_normal);
            }
        }
    }

    /**
     * The tag is the enum constant's name followed by the string; a constant named A with "12"
     * gives the tag "A12".
     */
    public void setPlayTagWithType(MediaType2 mediaType, String str) {
        super.setPlayTag(mediaType.name() + str);
    }

    /** Lets a long title scroll. */
    public void marqueeTitle() {
        TextView title = getTitleTextView();
        if (title != null) {
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A repeat limit of -1 makes the marquee repeat indefinitely; setSelected(true) is
            // needed for the marquee to start.
            title.setMarqueeRepeatLimit(-1);
            title.setSelected(true);
        }
    }

    public void setTitle(String str) {
        // The top container is made visible on every call, even for an empty title.
        this.mTopContainer.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(str)) {
            // Markup is parsed only when the title contains this exact red font tag; any other
            // HTML would be shown as literal text.
            if (str.contains("<font color='red'>")) {
                this.mTitleTextView.setText(Html.fromHtml(str));
                return;
            } else {
                this.mTitleTextView.setText(str);
                return;
            }
        } else {
            this.mTitleTextView.setText(str);
        }
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallback) {
        super.setVideoAllCallBack(videoAllCallback);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // For audio the cover layout is forced visible whenever a surface arrives; for video it is
        // hidden once frames have a surface, setting visibility directly because setViewShowState
        // refuses to hide this layout.
        if (this.audio) {
            if (this.mThumbImageViewLayout != null && this.mThumbImageViewLayout.getVisibility() != VISIBLE) {
                this.mThumbImageViewLayout.setVisibility(VISIBLE);
            }
        } else if (this.mThumbImageViewLayout != null && this.mThumbImageViewLayout.getVisibility() == VISIBLE) {
            Debuger.printfLog("Sample onSurfaceUpdated");
            this.mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void clickStartIcon() {
        // A live stream in state 5 is restarted instead of resumed when the start icon is pressed;
        // every other case uses the base class behavior.
        if (this.live && this.mCurrentState == 5) {
            restartLive();
        } else {
            super.clickStartIcon();
        }
    }

    @Override
    protected void touchDoubleUp(MotionEvent motionEvent) {
        // Double tap toggles playback only when play is false; when the network confirmation is
        // needed and nothing is playing, the wifi dialog is shown instead of starting.
        if (!this.play) {
            if (getGSYVideoManager().isPlaying()) {
                getStartButton().performClick();
            } else {
                if (!isShowNetConfirm()) {
                    getStartButton().performClick();
                    return;
                }
                showWifiDialog();
            }
        }
    }

    /**
     * Stores the URL and placeholder so startWindowFullscreen can reload the same cover for audio;
     * frame(0L) asks Glide for the frame at time zero when the URL is a video, and the placeholder
     * also serves as the error image.
     */
    public void loadCoverWithGlide(String url, int placeHolderRes) {
        coverOriginUrl = url;
        coverPlaceholderRes = placeHolderRes;
        Glide.with(mContext).load(url).placeholder(coverPlaceholderRes).frame(0L).error(coverPlaceholderRes).into(coverImage);
    }

    /**
     * Records the URL and placeholder like the Glide variant, but the loader call itself does not
     * use the placeholder.
     */
    public void loadCoverWithImageLoader(String url, int placeHolderRes) {
        coverOriginUrl = url;
        coverPlaceholderRes = placeHolderRes;
        ImageLoader.load(ImageLoader.TYPE_ROUND, getContext(), coverImage, url);
    }

    public void loadCoverWithImageLoaderType5(String url, int placeHolderRes) {
        coverOriginUrl = url;
        coverPlaceholderRes = placeHolderRes;
        ImageLoader.load(5, getContext(), coverImage, url);
    }

    public String getContentId() {
        return this.contentId;
    }

    public int getContentType() {
        return this.contentType;
    }

    public TextView getCoverTitle() {
        return this.coverTitleText;
    }

    /**
     * Returns the base class's current time view, not the currentTimeText field bound in init.
     */
    public TextView getCurrent() {
        return this.mCurrentTimeTextView;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.ic_full_img;
    }

    public ImageView getIvFull() {
        return this.fullImage;
    }

    public ImageView getIvPlayThumb() {
        return this.playThumbIcon;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    /**
     * Returns the base class's progress bar rather than the progressBar field; the two are looked
     * up separately.
     */
    public SeekBar getProgress() {
        return this.mProgressBar;
    }

    public RelativeLayout getRlErrorBg() {
        return this.errorBgLayout;
    }

    public ImageView getShareImg() {
        return this.shareImage;
    }

    public RelativeLayout getSurface_container() {
        return this.surfaceContainer;
    }

    public TextView getTotal() {
        return this.mTotalTimeTextView;
    }

    public TextView getTvTotalTime() {
        return this.totalTimeTextView;
    }

    public ImageView getVoiceIcon() {
        return this.voiceIcon;
    }

    public ImageView getmCoverImage() {
        return this.coverImage;
    }

    public String getmCoverOriginUrl() {
        return this.coverOriginUrl;
    }

    public ImageView getmIvShowSmall() {
        return this.smallIcon;
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(this.smallIcon, GONE);
    }

    /**
     * Binds this layout's extra views, lays out the play button from the theme, tints the seek bar
     * and registers this player with the network monitor. The supported positions list must be
     * filled before applyPlayButtonPosition runs, because the layout lookup reads it.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        this.showPlayButton = true;
        this.coverImage = (ImageView) findViewById(R.id.thumbImage);
        this.currentTimeText = (TextView) findViewById(R.id.current);
        this.totalTimeText = (TextView) findViewById(R.id.total);
        this.progressBar = (SeekBar) findViewById(R.id.progress);
        this.fullscreenButton = (ImageView) findViewById(R.id.fullscreen);
        this.payLayout = (FrameLayout) findViewById(R.id.pay_layout);
        this.payButton = (TextView) findViewById(R.id.video_pay_btn);
        this.titleText = (TextView) findViewById(R.id.title);
        this.surfaceContainer = (RelativeLayout) findViewById(R.id.surface_container);
        this.totalTimeTextView = (TextView) findViewById(R.id.tv_total_time);
        this.netErrorLayout = (RelativeLayout) findViewById(R.id.rl_net_error);
        this.shareImage = (ImageView) findViewById(R.id.share_bth);
        this.errorBgLayout = (RelativeLayout) findViewById(R.id.rl_error_bg);
        this.errorButton = (TextView) findViewById(R.id.tv_error_btn);
        this.smallIcon = (ImageView) findViewById(R.id.icon_show_small);
        this.voiceIcon = (ImageView) findViewById(R.id.iv_voice);
        this.fullImage = (ImageView) findViewById(R.id.iv_full);
        this.coverTitleText = (TextView) findViewById(R.id.tv_cover_title);
        this.coverDurationText = (TextView) findViewById(R.id.tv_cover_duration);
        this.playThumbIcon = (ImageView) findViewById(R.id.iv_play_thumb);
        this.playThumbIcon.setOnClickListener(this);
        this.playThumbIcon.setVisibility(VISIBLE);
        this.playBtnPositions = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5));
        applyPlayButtonPosition();
        setViewShowState(this.mTopContainer, INVISIBLE);
        tintProgressDrawable();
        // The start button may be an ENPlayView or an ImageView depending on the layout; only the
        // ImageView form gets the static play image here.
        View view = this.mStartButton;
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(R.drawable.video_play_normal);
        }
        // The cover layout is shown at creation only for a non-fullscreen player in state -1, 0 or
        // 7.
        if (this.mThumbImageViewLayout != null && !isIfCurrentIsFullscreen()
                && (this.mCurrentState == -1 || this.mCurrentState == 0 || this.mCurrentState == 7)) {
            this.mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        refreshPlayButton();
        this.payButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view2) {
            }
        });
        // Registers this player as the single listener on the shared network monitor callback;
        // onDetachedFromWindow resets the monitor.
        NetworkMonitor.getInstance(this.mContext).getCallback().setListener(this);
        this.netErrorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view2) {
            }
        });
    }

    /**
     * Refreshes the cached position from the video manager before delegating, so the value
     * returned is based on the manager's current position rather than the last stored one.
     */
    public long getCurrentPositionNow() {
        this.mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        return super.getCurrentPositionWhenPlaying();
    }

    @Override
    protected void onClickUiToggle(MotionEvent motionEvent) {
        // In fullscreen with the screen locked and locking enabled, a tap only reveals the lock
        // button and the controls stay as they are.
        if (this.mIfCurrentIsFullscreen && this.mLockCurScreen && this.mNeedLockFull) {
            setViewShowState(this.mLockScreen, VISIBLE);
            return;
        }
        // Set before the super call so that any playing or buffering show hook reached during the
        // toggle leaves the bottom bar and start button visible.
        this.controlsShown = true;
        super.onClickUiToggle(motionEvent);
        // The marquee is started only when the title is visible; the same steps are in
        // startTitleMarquee.
        if (this.titleText.getVisibility() == VISIBLE) {
            this.titleText.setFocusable(true);
            this.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.titleText.setSingleLine(true);
            this.titleText.setHorizontallyScrolling(true);
            this.titleText.setMarqueeRepeatLimit(-1);
            this.titleText.setSelected(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Resets the shared network monitor before detaching; with several players alive, this
        // affects the others too.
        NetworkMonitor.getInstance(this.mContext).reset();
        super.onDetachedFromWindow();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the seek bar counts as opening the controls, so the show hooks stop hiding
        // them.
        this.controlsShown = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.surface_container) {
            // While touch is locked, touches on the surface are consumed and never reach the base
            // class's gesture handling; other views are unaffected.
            if (this.touchLocked) {
                return true;
            }
            return super.onTouch(view, motionEvent);
        }
        return super.onTouch(view, motionEvent);
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first; the cover play icon then starts playback and
        // the thumb toggles the controls and restarts the auto-hide timer.
        super.onClick(view);
        if (view.getId() == R.id.iv_play_thumb) {
            clickStartIcon();
        } else if (view.getId() == R.id.thumb) {
            onClickUiToggle(null);
            startDismissControlViewTimer();
        }
    }

    @Override
    public void onBackFullscreen() {
        super.onBackFullscreen();
        // Leaving fullscreen from a vertical detail player posts an event with code 2 on the
        // default EventBus.
        if (this.detailVerticalPlay) {
            EventBus.getDefault().post(new DetailVerticalPlayStateEvent(2));
        }
    }

    /**
     * Clears the lock, pay overlay and touch lock, returns the UI to normal and then clicks start,
     * so playback starts from the normal UI state.
     */
    public void resetForReplay() {
        this.pendingLock = false;
        this.resumed2 = true;
        this.payLayout.setVisibility(View.GONE);
        this.touchLocked = false;
        changeUiToNormal();
        getStartButton().performClick();
    }

    /**
     * Places the cover play icon for position i with the given margin; audio content or a disabled
     * play button hides the icon and leaves its layout unchanged. Positions 2 to 5 each remove
     * three rules, add two rules with a value of -1 and set the two margins on the sides they
     * align to, while position 1 and any position not in playBtnPositions add only rule 13 and
     * zero the left and bottom margins. For example, with the list [1, 2] and theme position 3,
     * the icon takes the rule 13 layout.
     */
    public void applyPlayButtonLayout(int i, int dimensionPixelSize) {
        if (this.audio || !this.showPlayButton) {
            this.playThumbIcon.setVisibility(View.INVISIBLE);
            return;
        }
        this.playThumbIcon.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.playThumbIcon.getLayoutParams();
        // The list is checked first, so a value such as 6, or one removed through
        // setPlayBtnSupportPos, never reaches the branches below.
        if (this.playBtnPositions.contains(Integer.valueOf(i))) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                layoutParams.removeRule(10);
                                layoutParams.removeRule(9);
                                layoutParams.removeRule(13);
                                layoutParams.addRule(11, -1);
                                layoutParams.addRule(12, -1);
                                layoutParams.rightMargin = dimensionPixelSize;
                                layoutParams.bottomMargin = dimensionPixelSize;
                            }
                        } else {
                            layoutParams.removeRule(12);
                            layoutParams.removeRule(11);
                            layoutParams.removeRule(13);
                            layoutParams.addRule(10, -1);
                            layoutParams.addRule(9, -1);
                            layoutParams.leftMargin = dimensionPixelSize;
                            layoutParams.topMargin = dimensionPixelSize;
                        }
                    } else {
                        layoutParams.removeRule(12);
                        layoutParams.removeRule(9);
                        layoutParams.removeRule(13);
                        layoutParams.addRule(10, -1);
                        layoutParams.addRule(11, -1);
                        layoutParams.rightMargin = dimensionPixelSize;
                        layoutParams.topMargin = dimensionPixelSize;
                    }
                } else {
                    layoutParams.removeRule(13);
                    layoutParams.removeRule(10);
                    layoutParams.removeRule(11);
                    layoutParams.addRule(12, -1);
                    layoutParams.addRule(9, -1);
                    layoutParams.leftMargin = dimensionPixelSize;
                    layoutParams.bottomMargin = dimensionPixelSize;
                }
            } else {
                layoutParams.removeRule(12);
                layoutParams.removeRule(9);
                layoutParams.removeRule(10);
                layoutParams.removeRule(11);
                layoutParams.addRule(13, -1);
                // Only the left and bottom margins are zeroed here; a right or top margin set by
                // an earlier call stays in the params.
                layoutParams.leftMargin = 0;
                layoutParams.bottomMargin = 0;
            }
        } else {
            layoutParams.removeRule(12);
            layoutParams.removeRule(9);
            layoutParams.removeRule(10);
            layoutParams.removeRule(11);
            layoutParams.addRule(13, -1);
            layoutParams.leftMargin = 0;
            layoutParams.bottomMargin = 0;
        }
        // Setting the params back triggers a new layout pass so the rule changes take effect.
        this.playThumbIcon.setLayoutParams(layoutParams);
    }

    public void setAudio(boolean z) {
        this.audio = z;
    }

    public void setContentId(String str) {
        this.contentId = str;
    }

    public void setContentType(int i) {
        this.contentType = i;
    }

    @Override
    public void setCoverDurationTxt(String s) {
        super.setCoverDurationTxt(s);
        // Visibility comes from the XML attribute every time text is set, so a duration hidden by
        // the attribute stays hidden even with text.
        this.coverDurationText.setVisibility(coverTotalTimeVisible);
        this.coverDurationText.setText(s);
    }

    public void setCoverTitle(String str) {
        this.coverTitleText.setVisibility(coverTitleVisible);
        // The text is passed through NumberFormatUtils.format before display, and its visibility
        // follows the XML attribute.
        this.coverTitleText.setText(NumberFormatUtils.format(str));
    }

    public void setDetailVerticalVideoPlay(boolean z) {
        this.detailVerticalPlay = z;
    }

    public void setHideBottomProgress(boolean z) {
        this.hideBottomProgress = z;
    }

    public void setLive(boolean z) {
        this.live = z;
    }

    /**
     * Only the flag is stored; the program bean argument is not used.
     */
    public void setPaid(boolean z, VodProgramBean vodProgramBean) {
        this.paid = z;
    }

    public void setPlay(boolean z) {
        this.play = z;
    }

    /**
     * Replaces the supported positions and immediately re-applies the theme position against the
     * new list.
     */
    public void setPlayBtnSupportPos(List<Integer> list) {
        this.playBtnPositions.clear();
        this.playBtnPositions.addAll(list);
        applyPlayButtonPosition();
    }

    public void setPlayButtonPosition(int i) {
        // Uses the list item margin resource as the offset from the edges for corner positions.
        applyPlayButtonLayout(i, this.mContext.getResources().getDimensionPixelSize(R.dimen.list_item_play_margin));
    }

    public void setRlErrorBg(RelativeLayout relativeLayout) {
        this.errorBgLayout = relativeLayout;
    }

    /**
     * Only stores the flag; it takes effect on the next applyPlayButtonLayout call, for example
     * through setPlayBtnSupportPos.
     */
    public void setShowPlayBtn(boolean z) {
        this.showPlayButton = z;
    }

    public void setShowSmall(boolean z) {
        // The value is stored only when FeatureSwitch.isAlwaysEnabled() returns true; otherwise
        // showSmall keeps its previous value.
        if (FeatureSwitch.isAlwaysEnabled()) {
            this.showSmall = z;
        }
    }

    @Override
    protected void setStateAndUi(int i) {
        // The base class updates state and UI first; the branches below then adjust the error
        // overlay, the total time label and the float window.
        super.setStateAndUi(i);
        if (i == 0) {
            this.errorBgLayout.setVisibility(View.GONE);
        } else if (i == 1) {
            // Entering state 1 closes any float window flag, and a vertical detail player goes
            // straight to fullscreen; startWindowFullscreen can return null on failure.
            if (FloatWindowUtils.isShowing()) {
                FloatWindowUtils.setShowing(false);
            }
            this.totalTimeTextView.setVisibility(View.INVISIBLE);
            this.errorBgLayout.setVisibility(View.GONE);
            if (this.detailVerticalPlay) {
                startWindowFullscreen(getContext(), false, true);
            }
        } else if (i == 7) {
            this.errorBgLayout.setVisibility(View.VISIBLE);
            // A fresh listener is attached each time state 7 is entered; tapping the error button
            // runs startPlayLogic again.
            this.errorButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    startPlayLogic();
                }
            });
        } else if (i == 3) {
            this.totalTimeTextView.setVisibility(View.INVISIBLE);
        }
    }

    public void setTouch(boolean z) {
        this.touchLocked = z;
    }

    /**
     * Writes the same play field as setPlay and also disables or re-enables the start button, so a
     * true value blocks both double tap and start clicks.
     */
    public void setUnPlay(boolean z) {
        this.play = z;
        if (z) {
            getStartButton().setEnabled(false);
            getStartButton().setClickable(false);
            return;
        }
        getStartButton().setEnabled(true);
        getStartButton().setClickable(true);
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Null views are ignored, which covers the small-window copy whose start button is set to
        // null.
        if (view == null) {
            return;
        }
        // 封面布局只允许在此处被设为可见，不在此处隐藏
        if (view == this.mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
        // The base visibility is applied first and then overridden: the bottom progress bar is
        // forced GONE for hidden-progress, audio or live content, and the bottom container and
        // start button for hidden-progress only. For example, a live player asked to show the
        // bottom progress bar still leaves it GONE.
        if (R.id.bottom_progressbar == view.getId()) {
            this.mBottomProgressBar.setVisibility(this.hideBottomProgress || this.audio || this.live ? GONE : visibility);
        } else if (this.mBottomContainer.getId() == view.getId()) {
            this.mBottomContainer.setVisibility(this.hideBottomProgress ? GONE : visibility);
        } else if (R.id.start == view.getId()) {
            getStartButton().setVisibility(this.hideBottomProgress ? GONE : visibility);
        }
    }

    public void setVoiceVisibility(boolean z) {
        this.voiceIcon.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    public void setmCoverImage(ImageView imageView) {
        this.coverImage = imageView;
    }

    public void setmCoverOriginUrl(String str) {
        this.coverOriginUrl = str;
    }

    public void setmIvShowSmall(ImageView imageView) {
        this.smallIcon = imageView;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point point, boolean z, boolean z2) {
        // The small-window copy has its start button hidden and nulled, so later visibility calls
        // on that copy skip it.
        XYVideoPlayer xYVideoPlayer = (XYVideoPlayer) super.showSmallVideo(point, z, z2);
        xYVideoPlayer.mStartButton.setVisibility(View.GONE);
        xYVideoPlayer.mStartButton = null;
        return xYVideoPlayer;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // After preparation the controls start hidden and the bottom progress bar visible, the
        // latter subject to the overrides in setViewShowState.
        setViewShowState(this.mBottomContainer, INVISIBLE);
        setViewShowState(this.mStartButton, INVISIBLE);
        setViewShowState(this.mBottomProgressBar, VISIBLE);
        setViewShowState(this.smallIcon, GONE);
    }

    @Override
    public void startPlayLogic() {
        // The surface container is made visible before the base class starts, in case an earlier
        // state hid it.
        getSurface_container().setVisibility(View.VISIBLE);
        super.startPlayLogic();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean z, boolean z2) {
        // Creates the fullscreen copy through the base class and copies playback, content and
        // overlay state onto it; any exception is printed and null is returned, so callers must
        // handle null.
        try {
            XYVideoPlayer xYVideoPlayer = (XYVideoPlayer) super.startWindowFullscreen(context, z, z2);
            // Audio needs the cover reloaded on the new instance because its artwork stays on
            // screen during playback.
            if (this.audio) {
                xYVideoPlayer.loadCoverWithGlide(this.coverOriginUrl, this.coverPlaceholderRes);
            }
            xYVideoPlayer.pendingLock = this.pendingLock;
            xYVideoPlayer.audio = this.audio;
            xYVideoPlayer.live = this.live;
            xYVideoPlayer.resumed2 = this.resumed2;
            xYVideoPlayer.touchLocked = this.touchLocked;
            xYVideoPlayer.contentType = this.contentType;
            xYVideoPlayer.contentId = this.contentId;
            xYVideoPlayer.tag = this.tag;
            xYVideoPlayer.payLayout.setVisibility(this.payLayout.getVisibility());
            xYVideoPlayer.detailed = this.detailed;
            xYVideoPlayer.netStatusView = this.netStatusView;
            xYVideoPlayer.netType = this.netType;
            // The fullscreen copy never shows the enter-fullscreen button or the cover play icon.
            xYVideoPlayer.fullscreenButton.setVisibility(View.GONE);
            xYVideoPlayer.playThumbIcon.setVisibility(View.GONE);
            // With the bottom progress hidden, the copy uses a compact layout: timeline views are
            // hidden, the full image becomes a shrink button that triggers the copy's fullscreen
            // button, and the mute icon is shown and synced to the shared flag.
            // setHideBottomProgress is called so the copy's own setViewShowState keeps applying
            // the same overrides.
            if (this.hideBottomProgress) {
                xYVideoPlayer.findViewById(R.id.v_replace).setVisibility(View.INVISIBLE);
                xYVideoPlayer.fullImage = (ImageView) xYVideoPlayer.findViewById(R.id.iv_full);
                xYVideoPlayer.voiceIcon = (ImageView) xYVideoPlayer.findViewById(R.id.iv_voice);
                xYVideoPlayer.getProgress().setVisibility(View.INVISIBLE);
                xYVideoPlayer.getCurrent().setVisibility(View.INVISIBLE);
                xYVideoPlayer.getTotal().setVisibility(View.INVISIBLE);
                xYVideoPlayer.mBottomProgressBar.setVisibility(View.GONE);
                xYVideoPlayer.mBottomContainer.setVisibility(View.GONE);
                xYVideoPlayer.fullImage.setImageResource(R.drawable.video_shrink);
                xYVideoPlayer.setHideBottomProgress(this.hideBottomProgress);
                // The copy's fullscreen button is invoked rather than this player's, so the base
                // class handles leaving fullscreen from the copy.
                xYVideoPlayer.fullImage.setOnClickListener(view -> XYVideoPlayer.onFullscreenClick(xYVideoPlayer, view));
                xYVideoPlayer.fullImage.setVisibility(View.VISIBLE);
                xYVideoPlayer.voiceIcon.setVisibility(View.VISIBLE);
                xYVideoPlayer.voiceIcon.setImageResource(VideoManager.getInstance().isNeedMute() ? R.drawable.ic_voice_mute : R.drawable.ic_voice_normal);
                xYVideoPlayer.voiceIcon.setOnClickListener(view -> XYVideoPlayer.this.onVoiceClick(xYVideoPlayer, view));
            } else if (this.live) {
                xYVideoPlayer.hideCoverControls();
            } else {
                xYVideoPlayer.showBottomControls();
            }
            return xYVideoPlayer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Counterpart of hideCoverControls: shows the seek bar and both time labels, leaving the title
     * background unchanged.
     */
    public void showBottomControls() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.currentTimeText.setVisibility(View.VISIBLE);
        this.totalTimeText.setVisibility(View.VISIBLE);
    }

    public void startTitleMarquee() {
        if (this.titleText.getVisibility() == VISIBLE) {
            this.titleText.setFocusable(true);
            this.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.titleText.setSingleLine(true);
            this.titleText.setHorizontallyScrolling(true);
            this.titleText.setMarqueeRepeatLimit(-1);
            this.titleText.setSelected(true);
        }
    }

    @Override
    public void updateStartImage() {
        View view = this.mStartButton;
        // For an ENPlayView the animation duration is 500 and it plays only in state 2; every
        // other state, including 7, shows the paused form.
        if (view instanceof ENPlayView) {
            ENPlayView eNPlayView = (ENPlayView) view;
            eNPlayView.setDuration(500);
            int i = this.mCurrentState;
            if (i == 2) {
                eNPlayView.play();
            } else if (i == 7) {
                eNPlayView.pause();
            } else {
                eNPlayView.pause();
            }
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            int i2 = this.mCurrentState;
            // For an ImageView, state 2 shows the stop image, state 7 hides the button, and every
            // other state shows the start image; the state 5 branch gives the same result as the
            // default.
            if (i2 == 2) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.video_play_stop);
            } else if (i2 == 7) {
                imageView.setVisibility(View.GONE);
            } else if (i2 == 5) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.video_play_start);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.video_play_start);
            }
        }
    }
}
