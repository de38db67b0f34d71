package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel at the foot of a vertical short video (title, text, actions). It takes the taps that
 * land on it, so they do not pause the video under it.
 */
public class VerticalBottomLayout extends LinearLayout {

    public VerticalBottomLayout(Context context) {
        this(context, null);
    }

    public VerticalBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
    }
}
