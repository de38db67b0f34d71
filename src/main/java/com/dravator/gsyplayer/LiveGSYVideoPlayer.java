package com.dravator.gsyplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.blankj.utilcode.util.AppUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * The standard player that, with memory progress on, resumes a video where it was paused last.
 */
public class LiveGSYVideoPlayer extends StandardGSYVideoPlayer {
    private static final Map<String, Long> PROGRESS = new HashMap<>();
    private boolean memoryProgress;

    public LiveGSYVideoPlayer(Context context) {
        super(context);
    }

    public LiveGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Playback taken back after a loss of audio focus resumes only with the app in front. */
    public static boolean canResumePlay(Context context) {
        return AppUtils.isAppForeground();
    }

    public void setMemoryProgress(boolean memoryProgress) {
        this.memoryProgress = memoryProgress;
    }

    /** Starts playing, from the remembered position when memory progress is on. */
    public void startPlay() {
        Long position = memoryProgress && mOriginUrl != null ? PROGRESS.get(mOriginUrl) : null;
        if (position != null && position > 0) setSeekOnStart(position);
        startPlayLogic();
    }

    @Override
    public void onVideoPause() {
        if (memoryProgress && mOriginUrl != null) PROGRESS.put(mOriginUrl, (long) getCurrentPositionWhenPlaying());
        super.onVideoPause();
    }
}
