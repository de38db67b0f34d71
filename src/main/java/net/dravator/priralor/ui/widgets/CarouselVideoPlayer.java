package net.dravator.priralor.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.dravator.basic.core.widget.media.VideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * Player of the video pages in the picture browser. It plays through the app's shared
 * VideoManager, so VideoManager.releaseVideo() stops it.
 */
public class CarouselVideoPlayer extends StandardGSYVideoPlayer {

    public CarouselVideoPlayer(Context context) {
        super(context);
    }

    public CarouselVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        VideoManager.getInstance().initContext(getContext().getApplicationContext());
        return VideoManager.getInstance();
    }
}
