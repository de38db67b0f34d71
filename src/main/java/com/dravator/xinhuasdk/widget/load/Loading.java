package com.dravator.xinhuasdk.widget.load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning indicator of the loading state.
 */
public class Loading extends ProgressBar {
    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
