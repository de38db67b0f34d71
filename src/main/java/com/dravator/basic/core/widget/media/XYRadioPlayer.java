package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player of a radio channel page: the list video player, reset before each channel is set up,
 * with its title scrolling when it is too long.
 */
public class XYRadioPlayer extends XYVideoPlayer {

    public XYRadioPlayer(Context context) {
        super(context);
    }

    public XYRadioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops what the player plays now, so the next channel starts from a clean state.
     */
    public void resetPlayer() {
        if (isInPlayingState()) {
            onCompletion();
        }
    }

    public void releasePlayer() {
        release();
    }
}
