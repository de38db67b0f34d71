package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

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

    public void marqueeTitle() {
        TextView title = getTitleTextView();
        if (title != null) {
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            title.setMarqueeRepeatLimit(-1);
            title.setSelected(true);
        }
    }

    public void releasePlayer() {
        release();
    }
}
