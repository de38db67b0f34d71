package com.dravator.basic.news.vr.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The VR screen's player and the state it is in: a source is prepared on the first start(), and
 * plays once prepared unless paused meanwhile. state is 5 (STATE_COMPLETED) after onCompletion,
 * when the screen rebuilds the player to play again. The surface given before a player exists is
 * handed to the next one created.
 */
public class VRPlayerHelper {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    public int state = STATE_IDLE;

    private Player player;
    private Surface surface;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private boolean startWhenPrepared;

    public void createPlayer() {
        player = new Player();
        state = STATE_IDLE;
        startWhenPrepared = false;
        player.setOnPreparedListener(mp -> {
            state = STATE_PREPARED;
            if (startWhenPrepared) {
                startWhenPrepared = false;
                player.start();
                state = STATE_STARTED;
            }
            if (preparedListener != null) {
                preparedListener.onPrepared(mp);
            }
        });
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    public void setDataSource(String url) {
        try {
            player.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            player.notifyError(e);
        }
    }

    public void start() {
        if (state == STATE_IDLE) {
            startWhenPrepared = true;
            state = STATE_PREPARING;
            try {
                player.prepareAsync();
            } catch (IllegalStateException e) {
                state = STATE_IDLE;
                player.notifyError(e);
            }
        } else if (state == STATE_PREPARING) {
            startWhenPrepared = true;
        } else if (state == STATE_PREPARED || state == STATE_PAUSED) {
            player.start();
            state = STATE_STARTED;
        }
    }

    public void pause() {
        if (state == STATE_STARTED) {
            player.pause();
            state = STATE_PAUSED;
        } else if (state == STATE_PREPARING) {
            startWhenPrepared = false;
        }
    }

    public void resume() {
        if (state == STATE_PAUSED || state == STATE_PREPARED) {
            player.start();
            state = STATE_STARTED;
        }
    }

    public boolean isPlaying() {
        return player != null && state == STATE_STARTED && player.isPlaying();
    }

    public void onCompletion() {
        state = STATE_COMPLETED;
    }

    public void release() {
        if (player != null) {
            player.setSurface(null);
            player.release();
        }
        state = STATE_IDLE;
    }

    /** ijk's player interface over the platform MediaPlayer. */
    public static class Player implements IMediaPlayer {
        private final MediaPlayer mediaPlayer = new MediaPlayer();
        private OnErrorListener errorListener;
        private boolean released;

        public void setDataSource(String path) throws IOException {
            mediaPlayer.setDataSource(path);
        }

        @Override
        public void setDataSource(Context context, Uri uri) throws IOException {
            mediaPlayer.setDataSource(context, uri);
        }

        @Override
        public void prepareAsync() {
            mediaPlayer.prepareAsync();
        }

        @Override
        public void start() {
            mediaPlayer.start();
        }

        @Override
        public void stop() {
            mediaPlayer.stop();
        }

        @Override
        public void pause() {
            mediaPlayer.pause();
        }

        @Override
        public void seekTo(long msec) {
            mediaPlayer.seekTo((int) msec);
        }

        /** 0 while nothing is prepared or after release, as for the duration. */
        @Override
        public long getCurrentPosition() {
            return released ? 0 : safe(mediaPlayer::getCurrentPosition);
        }

        @Override
        public long getDuration() {
            return released ? 0 : safe(mediaPlayer::getDuration);
        }

        public int getVideoWidth() {
            return released ? 0 : safe(mediaPlayer::getVideoWidth);
        }

        public int getVideoHeight() {
            return released ? 0 : safe(mediaPlayer::getVideoHeight);
        }

        public void setLooping(boolean looping) {
            mediaPlayer.setLooping(looping);
        }

        @Override
        public boolean isPlaying() {
            return !released && mediaPlayer.isPlaying();
        }

        @Override
        public void release() {
            released = true;
            mediaPlayer.release();
        }

        @Override
        public void setSurface(Surface surface) {
            if (!released) {
                mediaPlayer.setSurface(surface);
            }
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            mediaPlayer.setOnPreparedListener(mp -> listener.onPrepared(this));
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            mediaPlayer.setOnCompletionListener(mp -> listener.onCompletion(this));
        }

        @Override
        public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> listener.onBufferingUpdate(this, percent));
        }

        @Override
        public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) ->
                    listener.onVideoSizeChanged(this, width, height, 1, 1));
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
            mediaPlayer.setOnErrorListener((mp, what, extra) -> listener.onError(this, what, extra));
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            mediaPlayer.setOnInfoListener((mp, what, extra) -> listener.onInfo(this, what, extra));
        }

        /** A source that cannot be set or prepared is reported as MediaPlayer's unknown error. */
        void notifyError(Exception e) {
            if (errorListener != null) {
                errorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }

        private interface IntGetter {
            int get();
        }

        private static int safe(IntGetter getter) {
            try {
                return getter.get();
            } catch (IllegalStateException e) {
                return 0;
            }
        }
    }
}
