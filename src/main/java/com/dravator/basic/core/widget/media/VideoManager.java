/*
 * Extends the player library's base manager into a process-wide singleton that coordinates one
 * video player, one shared list audio player and one record player. The static helpers act on the
 * singleton's current listener. Pause, resume and video release are skipped when the play tag
 * marks audio or voice playback, so those calls never interrupt list audio. Starting video
 * playback drops the shared audio player, and playing an audio or voice list reuses it or creates
 * it. A clone copies the singleton's player state under a different listener and can be installed
 * with setInstance.
 */
package com.dravator.basic.core.widget.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.js.tools.JsVideoHelper;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class VideoManager extends com.shuyu.gsyvideoplayer.GSYVideoBaseManager {

    /**
     * Resource ids from the player library; the full-screen id is looked up in the activity's
     * content view to detect a full-screen player.
     */
    public static final int SMALL_ID = R.id.small_id;
    public static final int FULL_ID = R.id.full_id;

    @SuppressLint("StaticFieldLeak")
    private static VideoManager instance;

    /**
     * 视频标签
     */
    public static String TAG = "XYVideoManager";

    /**
     * The single list player shared by audio and voice playback; start() releases and clears it
     * when video begins, and releaseAll() clears it.
     */
    private ListAudioPlayer audioPlayer;
    private XYRecordPlayer recordPlayer;
    private List<NewsItemBean> newsList = new ArrayList<>();
    private boolean active = false;
    private boolean prepared;

    /**
     * init() is the base manager's setup; it runs for the lazily created singleton and again for
     * every clone before the clone's fields are overwritten.
     */
    private VideoManager() {
        init();
    }

    /**
     * Returns true, meaning the back press was consumed, only when a full-screen player view is
     * attached; the last listener is then told to leave full screen and the navigation keys are
     * hidden.
     */
    public static boolean handleBackPressed(Context context) {
        ViewGroup vp = (CommonUtil.scanForActivity(context)).findViewById(android.R.id.content);
        View fullView = vp.findViewById(FULL_ID);
        if (fullView != null) {
            CommonUtil.hideNavKey(context);
            if (getInstance().lastListener() != null) {
                getInstance().lastListener().onBackFullscreen();
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the singleton, for example with a manager made by cloneWithListener; later static
     * helpers then act on the replacement's listener.
     */
    public static synchronized void setInstance(VideoManager manager) {
        instance = manager;
    }

    public static synchronized VideoManager getInstance() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    /**
     * The result is true exactly when a view with FULL_ID exists in the content view; the cast
     * only narrows the type before the null test.
     */
    public static boolean isFullscreenShowing(Activity activity) {
        ViewGroup vp = (CommonUtil.scanForActivity(activity)).findViewById(android.R.id.content);
        View fullView = vp.findViewById(FULL_ID);
        GSYVideoPlayer videoPlayer = null;
        if (fullView != null) {
            videoPlayer = (GSYVideoPlayer) fullView;
        }
        return videoPlayer != null;
    }

    /**
     * The tag check compares prefixes with the enum constant names, so a tag such as "audio42" or
     * "voice7" skips the pause, while a null, empty or video tag forwards it to the listener.
     */
    public static void pauseVideo() {
        String playTag = getInstance().getPlayTag();
        if (TextUtils.isEmpty(playTag)
                || !(playTag.startsWith(MediaType2.audio.name()) || playTag.startsWith(MediaType2.voice.name()))) {
            if (getInstance().listener() != null) {
                getInstance().listener().onVideoPause();
            }
        }
    }

    public static void resumeVideo() {
        String playTag = getInstance().getPlayTag();
        if (TextUtils.isEmpty(playTag)
                || !(playTag.startsWith(MediaType2.audio.name()) || playTag.startsWith(MediaType2.voice.name()))) {
            if (getInstance().listener() != null) {
                getInstance().listener().onVideoResume();
            }
        }
    }

    /**
     * Unlike resumeVideo, this forwards the resume without checking the play tag, so it also
     * reaches the listener while audio is playing.
     */
    public static void resumeVideoWithFlag(boolean isInterceptResume) {
        if (getInstance().listener() != null) {
            getInstance().listener().onVideoResume(isInterceptResume);
        }
    }

    /**
     * Tears down everything: the listener is told playback completed, the media player is released
     * and the audio player reference is dropped.
     */
    public static void releaseAll() {
        if (getInstance().listener() != null) {
            getInstance().listener().onCompletion();
        }
        getInstance().releaseMediaPlayer();
        getInstance().setAudioPlayer(null);
    }

    /**
     * Only the record player reference is cleared; the media player itself keeps running unless
     * another release call follows.
     */
    public static void releaseRecordPlayer() {
        if (getInstance().listener() != null) {
            getInstance().listener().onCompletion();
        }
        getInstance().setRecordPlayer(null);
    }

    /**
     * The "Js-Video" tag is handled by JsVideoHelper and returns before the audio or voice test;
     * for audio and voice tags nothing is released, so list audio keeps playing.
     */
    public static void releaseVideo() {
        String playTag = getInstance().getPlayTag();
        if (TextUtils.equals(playTag, "Js-Video")) {
            JsVideoHelper.getInstance().release();
            return;
        }
        if (TextUtils.isEmpty(playTag)
                || !(playTag.startsWith(MediaType2.audio.name()) || playTag.startsWith(MediaType2.voice.name()))) {
            if (getInstance().listener() != null) {
                getInstance().listener().onCompletion();
            }
            getInstance().releaseMediaPlayer();
        }
    }

    /**
     * 创建带有指定监听的新管理器，并复制当前实例的状态
     */
    public static synchronized VideoManager cloneWithListener(GSYMediaPlayerListener listener) {
        // The copied fields are plain reference assignments, so the clone shares the same player
        // manager, cache manager, context and main thread handler as the singleton and drives the
        // same underlying player. This reads the instance field directly rather than calling
        // getInstance, so it does not create a singleton.
        VideoManager videoManager = new VideoManager();
        VideoManager baseManager = VideoManager.instance;
        videoManager.needMute = baseManager.needMute;
        videoManager.cacheManager = baseManager.cacheManager;
        videoManager.playTag = baseManager.playTag;
        videoManager.lastState = baseManager.lastState;
        videoManager.playPosition = baseManager.playPosition;
        videoManager.context = baseManager.context;
        videoManager.bufferPoint = baseManager.bufferPoint;
        videoManager.timeOut = baseManager.timeOut;
        videoManager.needTimeOutOther = baseManager.needTimeOutOther;
        videoManager.playerManager = baseManager.playerManager;
        videoManager.mainThreadHandler = baseManager.mainThreadHandler;
        // The listener is the only field that differs from the source manager; the clone does not
        // become the singleton unless setInstance is called.
        videoManager.setListener(listener);
        return videoManager;
    }

    public ListAudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public XYRecordPlayer getRecordPlayer() {
        return recordPlayer;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * audioTag is not read here; the media type id comes from the item at playIndex, so playIndex
     * must be a valid index into playItems.
     */
    public void playAudioList(BaseActivity context, String audioTag, int pageIdentityHashCode, List<NewsItemBean> playItems, int playIndex) {

        // The floating window is closed first so it can be shown again for the new playback.
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }

        // An existing player is retargeted to the new page and list instead of being replaced, and
        // the floating window is only scheduled when a new player is created.
        if (getAudioPlayer() != null) {
            ListAudioPlayer player = getAudioPlayer();
            player.setPageIdentityHashCode(pageIdentityHashCode);
            player.setMediaType(MediaType2.audio, playItems.get(playIndex).getId());
            player.setPlayItems(playItems, playIndex);
            player.playAt(playIndex);
        } else {
            ListAudioPlayer player = new ListAudioPlayer(context);
            player.setPageIdentityHashCode(pageIdentityHashCode);
            player.setMediaType(MediaType2.audio, playItems.get(playIndex).getId());
            player.setPlayItems(playItems, playIndex);
            player.playAt(playIndex);
            setAudioPlayer(player);
            context.showFloatWindowDelay();
        }
    }

    /**
     * Same flow as playAudioList but tagged as voice, and the list is handed over through
     * restartPlayback instead of setPlayItems followed by playAt.
     */
    public void playVoiceList(BaseActivity context, int pageIdentityHashCode, List<NewsItemBean> playItems, int playIndex) {

        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }

        if (getAudioPlayer() != null) {
            ListAudioPlayer player = getAudioPlayer();
            player.setPageIdentityHashCode(pageIdentityHashCode);
            player.setMediaType(MediaType2.voice, playItems.get(playIndex).getId());
            player.restartPlayback(playItems, playIndex);
        } else {
            ListAudioPlayer player = new ListAudioPlayer(context);
            player.setPageIdentityHashCode(pageIdentityHashCode);
            player.setMediaType(MediaType2.voice, playItems.get(playIndex).getId());
            player.restartPlayback(playItems, playIndex);
            setAudioPlayer(player);
            context.showFloatWindowDelay();
        }
    }

    public void setAudioPlayer(ListAudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public void setPreparedFlag(boolean prepared) {
        this.prepared = prepared;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setRecordPlayer(XYRecordPlayer recordPlayer) {
        this.recordPlayer = recordPlayer;
    }

    @Override
    public void start() {
        try {
            // When playTag is empty or does not start with the audio or voice names, the shared list
            // audio player is released before the base start. This check goes through getInstance,
            // so a cloned manager clears the singleton's player.
            if (TextUtils.isEmpty(this.playTag)
                    || !(this.playTag.startsWith(MediaType2.audio.name()) || this.playTag.startsWith(MediaType2.voice.name()))) {
                if (getInstance().getAudioPlayer() != null) {
                    getInstance().getAudioPlayer().releaseVideos();
                    getInstance().setAudioPlayer(null);
                }
            }
            // Any exception from the check or from the base start is caught and printed, so a
            // failed start never reaches the caller.
            super.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
