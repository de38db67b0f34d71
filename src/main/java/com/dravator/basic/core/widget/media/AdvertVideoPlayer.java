/*
 * Turns the base player into a bare advert player with no user controls. After the parent's setup
 * it hides the top and bottom bars, turns off tap toggling, the loading look and progress updates,
 * and declines touches on the playing surface. Only the thumbnail layout may change visibility. A
 * VideoManager set through setVideoManager replaces the default bridge, and onPrepared flags
 * readiness on that manager. setIgnoreAudioLoss decides whether a brief audio-focus loss reaches
 * the parent.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.dravator.basic.core.R;

public class AdvertVideoPlayer extends XYVideoPlayer {

    private VideoManager videoManager;
    private boolean ignoreAudioLoss;

    public AdvertVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AdvertVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // An injected manager wins; while none is set, the parent's bridge is used.
        return videoManager != null ? videoManager : super.getGSYVideoManager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_advert_video_cover;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mTopContainer.setVisibility(View.GONE);
        mBottomContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onLossTransientAudio() {
        // When ignoreAudioLoss is true the parent's transient-loss handling is skipped.
        if (!ignoreAudioLoss) super.onLossTransientAudio();
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // 去掉点击事件
    }

    @Override
    protected void changeUiToPreparingShow() {
        // 去掉loading效果
    }

    @Override
    protected void startProgressTimer() {
        // 去掉进度条更新
    }

    @Override
    public void onPrepared() {
        ((VideoManager)getGSYVideoManager()).setPreparedFlag(true);
        // The flag goes on whichever manager getGSYVideoManager returns at this moment, before the
        // parent's prepared handling runs.
        super.onPrepared();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false marks the surface touch as unhandled, so the parent's tap and drag
        // handling never runs for it.
        if (v.getId() == com.dravator.basic.common.R.id.surface_container) {
            // 如果是播放区域，拦截该事件，避免暂停或快进
            return false;
        }
        return super.onTouch(v, event);
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            // Only the thumbnail layout takes the requested visibility; any other view the parent
            // tries to show is forced to GONE.
            if (view == mThumbImageViewLayout) {
                view.setVisibility(visibility);
            } else {
                view.setVisibility(GONE);
            }
        }
    }

    public void setIgnoreAudioLoss(boolean ignoreAudioLoss) {
        this.ignoreAudioLoss = ignoreAudioLoss;
    }

    public void setVideoManager(VideoManager videoManager) {
        this.videoManager = videoManager;
    }
}
