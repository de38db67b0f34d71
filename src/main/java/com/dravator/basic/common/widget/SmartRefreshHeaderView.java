package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header: the classic arrow, progress and status text, in the site's
 * theme colour (themeColor, set once the site configuration is read) unless a page sets its own.
 * topView is an empty strip at the top that subclasses lay their content against.
 */
public class SmartRefreshHeaderView extends ClassicsHeader {

    public static final int DEFAULT_PROGRESS_COLOR = 0xFF999999;

    /**
     * The site's theme colour (ARGB); 0 until known.
     */
    public static int themeColor;

    protected View topView;

    public SmartRefreshHeaderView(Context context) {
        this(context, null);
    }

    public SmartRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    protected void initView(Context context) {
        topView = new View(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        params.addRule(ALIGN_PARENT_TOP);
        addView(topView, params);
        setEnableLastTime(false);
        setProgressColor(themeColor != 0 ? themeColor : DEFAULT_PROGRESS_COLOR);
    }

    public void setStatusTextColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setProgressColor(int color) {
        mProgressDrawable.setColor(color);
        mArrowDrawable.setColor(color);
    }

    /**
     * The header's background colour.
     */
    public void setThemeColor(int color) {
        setPrimaryColor(color);
    }
}
