// Stand-in for GSYVideoPlayer's IPlayerManager: the media engine behind the video manager.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import java.util.Map;

public interface IPlayerManager {
    /** Listener the engine reports to; the stand-in's manager implements it. */
    interface Callback {
        void onPrepared();

        void onCompletion();

        void onBufferingUpdate(int percent);

        void onSeekComplete();

        boolean onError(int what, int extra);

        boolean onInfo(int what, int extra);

        void onVideoSizeChanged(int width, int height);
    }

    /**
     * The library's version takes a Message and an option list here; this stub takes the url,
     * header, looping, speed and callback directly.
     */
    void initVideoPlayer(Context context, String url, Map<String, String> header, boolean looping, float speed, Callback callback);

    void showDisplay(Surface surface);

    void setSpeed(float speed, boolean soundTouch);

    void setNeedMute(boolean needMute);

    void releaseSurface();

    void release();

    int getBufferedPercentage();

    long getNetSpeed();

    void start();

    void stop();

    void pause();

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    int getVideoSarNum();

    int getVideoSarDen();
}
