/*
 * Video player that toggles a mute flag shared through the VideoManager singleton and can mirror
 * playback into an AudioNotification. When notify is enabled, setUpLazy shows the notification
 * before the source is set up, and each setStateAndUi call refreshes it with a flag that is true
 * only when mCurrentState equals 2, the title (or the highlight string when empty) and the cover
 * URL. Notification play/pause clicks the start icon and close releases the videos, and the
 * overridden releaseVideos also releases the notification.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.notification.AudioActionListener;
import com.dravator.basic.core.widget.notification.AudioNotification;

import java.io.File;
import java.util.Map;

public class XYTVPlayer extends XYVideoPlayer {

    /**
     * False by default, so no notification is built until setNotify(true).
     */
    private boolean notifyEnabled;
    /**
     * Built lazily on first use and reused; releaseNotification nulls it so the next use builds a
     * new one.
     */
    private AudioNotification notificationController;
    /**
     * One instance per player, handed to every AudioNotification this player builds.
     */
    private final AudioActionListener notificationListener = new AudioActionListener() {
        @Override
        public void previous() {

        }

        @Override
        public void playPause() {
            // Goes through the same start/pause toggle as tapping the start icon.
            clickStartIcon();
        }

        @Override
        public void next() {

        }

        @Override
        public void close() {
            // releaseVideos is overridden below, so closing from the notification also releases
            // the notification.
            releaseVideos();
        }

        @Override
        public void openDetail() {

        }
    };

    public XYTVPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYTVPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYTVPlayer(Context context) {
        super(context);
    }

    private void onVoiceIconClick(View v) {
        toggleVoice(getVoiceIcon());
    }

    @Override
    public void toggleVoice(ImageView voiceIcon) {
        // The flag lives on the VideoManager singleton, so every player reading it sees the
        // change; the icon shows the new state, voice when unmuted and mute when muted.
        if (VideoManager.getInstance().isNeedMute()) {
            voiceIcon.setImageResource(R.mipmap.ic_voice_white);
            VideoManager.getInstance().setNeedMute(false);
        } else {
            voiceIcon.setImageResource(R.mipmap.ic_mute_white);
            VideoManager.getInstance().setNeedMute(true);
        }
    }

    @Override
    public void hideFullscreenButton() {
        fullscreenButton.setVisibility(GONE);
    }

    public String getPlayUrl() {
        return mOriginUrl;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Set after super.init so the voice icon view already exists.
        getVoiceIcon().setOnClickListener(this::onVoiceIconClick);
    }

    @Override
    protected void releaseVideos() {
        super.releaseVideos();
        // The player is released first, then any notification.
        releaseNotification();
    }

    @Override
    public int getLayoutId() {
        // Supplies layout_tv_player instead of the parent's layout.
        return R.layout.layout_tv_player;
    }

    public void setNotify(boolean notifyEnabled) {
        // Affects only later calls; an existing notification is neither hidden nor released here.
        this.notifyEnabled = notifyEnabled;
    }

    @Override
    protected void setStateAndUi(int state) {
        // super runs first so mCurrentState already holds the new state when the notification
        // reads it.
        super.setStateAndUi(state);
        if (isNotifyEnabled()) {
            if (notificationController == null) {
                notificationController = new AudioNotification(mContext, notificationListener);
            }
            notificationController.show(mCurrentState == 2, false, false, TextUtils.isEmpty(mTitle) ? mContext.getString(R.string.highlight) : mTitle, getmCoverOriginUrl());
        }
    }

    @Override
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // Runs before super.setUpLazy, so the notification uses the mTitle already held, not the
        // title argument.
        if (isNotifyEnabled()) {
            if (notificationController == null) {
                notificationController = new AudioNotification(mContext, notificationListener);
            }
            notificationController.show(false, false, false, TextUtils.isEmpty(mTitle) ? mContext.getString(R.string.highlight) : mTitle, getmCoverOriginUrl());
        }
        // Returns whatever the parent's setUpLazy returns.
        return super.setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void releaseNotification() {
        // Any notification built earlier is released, even if notify has since been disabled.
        // The field is nulled so the next state change builds a fresh notification.
        if (notificationController != null) {
            notificationController.release();
            notificationController = null;
        }
    }
}
