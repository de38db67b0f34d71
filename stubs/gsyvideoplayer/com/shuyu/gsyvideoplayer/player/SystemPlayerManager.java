// Stand-in for GSYVideoPlayer's SystemPlayerManager: plays through the platform's MediaPlayer.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.Map;

public class SystemPlayerManager implements IPlayerManager {
    private MediaPlayer mediaPlayer;
    private int bufferedPercent;
    private boolean released;

    @Override
    public void initVideoPlayer(Context context, String url, Map<String, String> header, boolean looping, float speed, final Callback callback) {
        mediaPlayer = new MediaPlayer();
        released = false;
        bufferedPercent = 0;
        mediaPlayer.setOnPreparedListener(mp -> {
            if (speed != 1f) {
                setSpeed(speed, false);
            }
            callback.onPrepared();
        });
        mediaPlayer.setOnCompletionListener(mp -> callback.onCompletion());
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            bufferedPercent = percent;
            callback.onBufferingUpdate(percent);
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> callback.onSeekComplete());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> callback.onError(what, extra));
        mediaPlayer.setOnInfoListener((mp, what, extra) -> callback.onInfo(what, extra));
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> callback.onVideoSizeChanged(width, height));
        try {
            mediaPlayer.setLooping(looping);
            if (context != null && header != null && !header.isEmpty()) {
                mediaPlayer.setDataSource(context, Uri.parse(url), header);
            } else {
                mediaPlayer.setDataSource(url);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // reported after the caller has entered its preparing state, as an engine error would be
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        }
    }

    @Override
    public void showDisplay(Surface surface) {
        if (mediaPlayer != null && !released) {
            mediaPlayer.setSurface(surface != null && surface.isValid() ? surface : null);
        }
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        if (mediaPlayer != null && !released && Build.VERSION.SDK_INT >= 23) {
            try {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                mediaPlayer.setPlaybackParams(params.setSpeed(speed));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void setNeedMute(boolean needMute) {
        if (mediaPlayer != null && !released) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void releaseSurface() {
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            released = true;
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercent;
    }

    @Override
    public long getNetSpeed() {
        // This stub always reports 0, while the library's system engine measures network traffic
        // to report a speed.
        return 0;
    }

    @Override
    public void start() {
        if (mediaPlayer != null && !released) {
            mediaPlayer.start();
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null && !released) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && !released) {
            mediaPlayer.pause();
        }
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer != null && !released ? mediaPlayer.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer != null && !released ? mediaPlayer.getVideoHeight() : 0;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && !released && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null && !released) {
            mediaPlayer.seekTo((int) time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null && !released ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null && !released ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }
}
