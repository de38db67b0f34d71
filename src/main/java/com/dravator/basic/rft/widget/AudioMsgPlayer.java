/*
 * Plays an audio message through the GSY standard player, reusing its playback state machine but
 * swapping in its own layout and keeping only a progress bar, a current-time label and the start
 * icon up to date. Playback runs through the shared VideoManager singleton that getGSYVideoManager
 * returns. Progress callbacks store the total length in duration. setStateAndUi reads it on
 * auto-complete so the label ends on the full length.
 */
package com.dravator.basic.rft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.rft.R;

import java.text.SimpleDateFormat;

public class AudioMsgPlayer extends StandardGSYVideoPlayer {
    private int duration;

    public AudioMsgPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioMsgPlayer(Context context) {
        super(context);
    }

    /**
     * Turns milliseconds into minutes and zero-padded seconds, with the minutes left unpadded; for
     * example 75000 gives 75 seconds, so "1:15", and 3725000 gives "62:05".
     */
    public static String formatTime(long when) {
        long totalSeconds = when / 1000;
        return (totalSeconds / 60) + ":" + String.format("%02d", totalSeconds % 60);
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        //不需要对view进行操作
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_rtf_audio_msg;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The manager gets the application context rather than the view's context on every call,
        // before the singleton is handed to the base player.
        VideoManager.getInstance().initContext(getContext().getApplicationContext());
        return VideoManager.getInstance();
    }

    @Override
    protected void hideAllWidget() {
       //不需要对view进行操作
    }

    @Override
    protected void resetProgressAndTime() {
        mProgressBar.setProgress(0);
        mProgressBar.setSecondaryProgress(0);
        mCurrentTimeTextView.setText(formatTime(0));
    }

    public TextView getCurrentTimeTextView() {
        return mCurrentTimeTextView;
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forcePlay) {
        // Total length is kept for the auto-complete case in setStateAndUi. A currentTime of 0
        // leaves the label unchanged, so only resetProgressAndTime writes "0:00".
        duration = totalTime;
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
        if (currentTime > 0) {
            mCurrentTimeTextView.setText(formatTime(currentTime));
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE && null != mCurrentTimeTextView) {
            mCurrentTimeTextView.setText(formatTime(duration));
        }
    }

    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_play);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_pause);
                ToastUtils.showToast("播放出错，请重试");
            } else {
                imageView.setImageResource(R.drawable.ic_pause);
            }
        }
    }
}
