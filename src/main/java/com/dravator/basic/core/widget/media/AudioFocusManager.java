/*
 * Requests and releases Android audio focus and turns focus changes into two callbacks: pause on
 * any loss, resume on gain. requestFocus gets the AudioManager from the constructor context on
 * first use and builds one listener that later calls are reused. On API 26+ it also builds and
 * caches one AudioFocusRequest. abandonFocus releases through that same listener or request, so it
 * does nothing until requestFocus has created them. Below API 26 it asks for AUDIOFOCUS_GAIN on
 * STREAM_MUSIC; from 26 it asks for AUDIOFOCUS_GAIN_TRANSIENT with media/movie attributes and
 * delayed gain allowed.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.dravator.basic.common.base.BaseApplication;

public class AudioFocusManager {

    private Context context;
    /**
     * Last non-null callback given to requestFocus; the shared listener reads it at each focus
     * change.
     */
    private AudioFocusCallback focusCallback;
    /**
     * Built once and reused, so abandonAudioFocusRequest gets the very object that was registered.
     */
    private AudioFocusRequest focusRequest;
    private final String tag = "MyAudioFocusManager";
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;
    private final int flags = 4096;
    /**
     * Fetched lazily: requestFocus uses the constructor context, while abandonFocus falls back to
     * the application instance if requestFocus never ran.
     */
    private AudioManager audioManager;

    public AudioFocusManager(Context context) {
        this.context = context;
    }

    /**
     * 根据焦点变化通知暂停或恢复
     */
    private static void dispatchFocusChange(final AudioFocusCallback callback,
                                            int focusChange) {
        // The duck-able loss also maps to onFocusLost, so the callback pauses rather than lowering
        // volume; any other code is ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                //失去焦点，暂停播放
                callback.onFocusLost();
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                //获得焦点，恢复播放
                callback.onFocusGain();
                break;
            default:
                break;
        }
    }

    /**
     * 获取音频焦点
     * 要与 abandonFocus 对应
     *
     * @param callback 焦点变化回调
     */
    public int requestFocus(AudioFocusCallback callback) {
        // A null argument keeps the earlier callback instead of clearing it.
        if (callback != null) {
            focusCallback = callback;
        }
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        // The listener is built once and notifies the most recently stored callback.
        if (focusChangeListener == null) {
            focusChangeListener = focusChange -> {
                if (focusCallback != null) {
                    dispatchFocusChange(focusCallback, focusChange);
                }
            };
        }
        // 0 equals AUDIOFOCUS_REQUEST_FAILED and is returned when no AudioManager could be
        // obtained.
        int request = 0;
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                request = audioManager.requestAudioFocus(
                        focusChangeListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN
                );
            } else {
                if (focusRequest == null) {
                    focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setAudioAttributes(new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                                    .build())
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(focusChangeListener)
                            .build();
                }
                // Can return AUDIOFOCUS_REQUEST_DELAYED because delayed gain is accepted; a later
                // AUDIOFOCUS_GAIN then reaches onFocusGain.
                request = audioManager.requestAudioFocus(focusRequest);
            }
        }
        return request;
    }

    /**
     * 去除焦点
     * 要与 requestFocus 对应
     */
    public int abandonFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager)
                    BaseApplication.instance().getSystemService(Context.AUDIO_SERVICE);
        }
        int abandon = 0;
        // A null listener means focus was never requested, so 0 is returned with no system call.
        if (audioManager != null && focusChangeListener != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                abandon = audioManager.abandonAudioFocus(focusChangeListener);
            } else {
                if (focusRequest != null) {
                    abandon = audioManager.abandonAudioFocusRequest(focusRequest);
                }
            }
        }
        return abandon;
    }

    /**
     * onFocusGain fires on AUDIOFOCUS_GAIN or GAIN_TRANSIENT, onFocusLost on any of the three loss
     * codes.
     */
    public interface AudioFocusCallback {
        void onFocusGain();

        void onFocusLost();
    }

}
