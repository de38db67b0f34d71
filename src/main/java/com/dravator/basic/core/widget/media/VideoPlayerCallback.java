/*
 * Listener for a player's start, stop, pause and close events.
 */
package com.dravator.basic.core.widget.media;

/**
 * Description VideoPlayer Callback
 */
public interface VideoPlayerCallback {

    void onStart();

    void onStop();

    void onPause();

    void onClose();

}
