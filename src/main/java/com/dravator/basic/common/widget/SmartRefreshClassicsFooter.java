package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * The app's load-more footer: the classic footer in grey on the page's background.
 */
public class SmartRefreshClassicsFooter extends ClassicsFooter {

    public SmartRefreshClassicsFooter(Context context) {
        this(context, null);
    }

    public SmartRefreshClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAccentColor(SmartRefreshHeaderView.DEFAULT_PROGRESS_COLOR);
    }
}
