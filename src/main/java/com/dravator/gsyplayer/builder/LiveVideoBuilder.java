/*
 * Option builder with live-oriented defaults that also carries a memoryProgress flag. build pushes
 * that flag onto a LiveGSYVideoPlayer before the base options are applied.
 */
package com.dravator.gsyplayer.builder;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;

public class LiveVideoBuilder extends GSYVideoOptionBuilder {

    /**
     * 相同的视频是否需要记录播放的进度
     */
    protected boolean memoryProgress;

    public LiveVideoBuilder() {
        mCacheWithPlay = true;
        mAutoFullWithSize = true;
        mIsTouchWiget = false;
        mSetUpLazy = true;
        mShowFullAnimation = false;
        mNeedLockFull = true;
    }

    public boolean getMemoryProgress() {
        return memoryProgress;
    }

    /**
     * Returns the base builder type, so later chained calls continue with the base-class setters.
     */
    public GSYVideoOptionBuilder setMemoryProgress2(boolean memoryProgress) {
        this.memoryProgress = memoryProgress;
        return this;
    }

    @Override
    public void build(GSYBaseVideoPlayer gsyVideoPlayer) {
        // Other player types ignore the flag and receive only the base options.
        if (gsyVideoPlayer instanceof LiveGSYVideoPlayer) {
            ((LiveGSYVideoPlayer) gsyVideoPlayer).setMemoryProgress(memoryProgress);
        }
        super.build(gsyVideoPlayer);
    }
}
