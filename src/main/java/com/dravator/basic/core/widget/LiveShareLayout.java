package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dravator.basic.core.databinding.LiveShareLayoutBinding;

/**
 * The strip of share targets (WeChat, Moments, QQ, Qzone, Weibo) of the live_share_layout layout.
 */
public class LiveShareLayout extends LinearLayout {

    public LiveShareLayout(Context context) {
        this(context, null);
    }

    public LiveShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LiveShareLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
