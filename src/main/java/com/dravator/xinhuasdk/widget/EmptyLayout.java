package com.dravator.xinhuasdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;

/**
 * Covers a page while it loads, fails or has no data. Error types: 1 network error, 2 loading,
 * 3 no data, 4 hidden, 5 no data (tap to retry).
 */
public class EmptyLayout extends LinearLayout {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;

    private final ProgressBar progress;
    private final TextView message;
    private View.OnClickListener layoutClickListener;
    private int errorType = HIDE_LAYOUT;
    private String noDataContent;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        message = new TextView(context);
        // the message spans the layout's width: its text is centred in it, as the layout centres its children
        message.setGravity(Gravity.CENTER);
        addView(progress);
        addView(message);
        setOnClickListener(v -> {
            if ((errorType == NETWORK_ERROR || errorType == NODATA_ENABLE_CLICK) && layoutClickListener != null) {
                layoutClickListener.onClick(v);
            }
        });
        setErrorType(HIDE_LAYOUT);
    }

    /** Heard when the user taps an error or no-data (tap to retry) state. */
    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.layoutClickListener = listener;
    }

    public void setErrorType(int type) {
        errorType = type;
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        progress.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        message.setVisibility(type == NETWORK_LOADING ? GONE : VISIBLE);
        if (type == NETWORK_ERROR) message.setText(R.string.empty_no_network);
        else if (type == NODATA || type == NODATA_ENABLE_CLICK) {
            if (noDataContent != null) message.setText(noDataContent);
            else message.setText(R.string.empty_no_data);
        }
    }

    /** Text of the no-data states, in place of the default. */
    public void setNoDataContent(String content) {
        noDataContent = content;
        setErrorType(errorType);
    }

    /** Picture shown above the message. */
    public void setDrawableNoData(int drawableRes) {
        message.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }

    public void hide() {
        setErrorType(HIDE_LAYOUT);
    }
}
