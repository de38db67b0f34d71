package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Start button of the list audio player: shows playing or stopped through its selected state.
 */
public class XYPlayButton extends AppCompatImageView {

    public XYPlayButton(Context context) {
        super(context);
    }

    public XYPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlaying() {
        setSelected(true);
    }

    public void setStopped() {
        setSelected(false);
    }
}
