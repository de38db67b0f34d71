/*
 * Requests and abandons audio focus on the music stream through one lazily fetched AudioManager
 * and one listener, and keeps a volatile flag of whether focus is held. requestFocus sets the flag
 * first and builds the listener only when none exists. That listener flips the flag and forwards
 * changes to the FocusCallback it captured. abandonFocus drops the listener, so the next request
 * binds the callback passed then.
 */
package com.dravator.intelligentspeech.speechSynthesizer.Focus;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusManager {
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;
    /**
     * Written from the caller's thread and from the focus listener, hence volatile; setFocused
     * overrides it directly.
     */
    private volatile boolean focused;

    public boolean isFocused() {
        return focused;
    }

    public void abandonFocus() {
        if (audioManager == null || focusChangeListener == null) {
            return;
        }
        audioManager.abandonAudioFocus(focusChangeListener);
        focusChangeListener = null;
    }

    public int requestFocus(final FocusCallback callback, Context context) {
        focused = true;
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        // Only the callback from the first request after construction or abandonFocus is captured;
        // later callbacks are ignored while this listener exists.
        if (focusChangeListener == null) {
            focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // cases fall through on purpose
                    switch (focusChange) {
                        // Through fall-through, a permanent or transient loss clears the flag and
                        // calls onFocusLoss while a duckable loss only logs; a full or transient
                        // gain sets the flag and calls onFocusGain while a may-duck gain only
                        // logs.
                        case AudioManager.AUDIOFOCUS_LOSS:
                            System.out.println("AudioFocusManager1AudioManager.AUDIOFOCUS_LOSS");
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            focused = false;
                            callback.onFocusLoss();
                            System.out.println("AudioFocusManager1AudioManager.AUDIOFOCUS_LOSS_TRANSIENT");
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            System.out.println("AudioFocusManager1AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN:
                            System.out.println("AudioFocusManager1AudioManager.AUDIOFOCUS_GAIN");
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                            focused = true;
                            callback.onFocusGain();
                            System.out.println("AudioFocusManager1AudioManager.AUDIOFOCUS_GAIN_TRANSIENT");
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                            System.out.println("AudioFocusManager1AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                            break;
                    }
                }
            };
        }
        // Returns the AudioManager result code unchanged; the flag was already set true whatever
        // that code is.
        return audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public interface FocusCallback {
        void onFocusLoss();

        void onFocusGain();
    }
}
