/*
 * A vertical, centred LinearLayout that stacks an image, a progress bar and a text, and repaints
 * them on each setErrorState call. Every setter that takes a type ends in setErrorState, including
 * setErrorType, showEmpty, hide and the two-argument aliases. setErrorState records the state,
 * toggles visibility, chooses the text and picture, and decides whether taps reach the layout
 * click listener. setNoDataContent and setDrawableNoData change what the no-data states show
 * later, and they also repaint the current state when it uses them.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DensityUtils2;

/**
 * The state a list or page shows in place of its content. Error types: 1 network error (tap to
 * retry), 2 loading, 4 hidden, 5 no data (tap to retry), 6 not logged in (tap), and 3 or any other
 * value: no data, with the given or default text. Tapping works only in the tap states and calls
 * the layout click listener.
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int LOADING = NETWORK_LOADING;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;
    public static final int NO_LOGIN = 6;

    /**
     * The site's theme colour ("#RRGGBB"), used for the loading indicator.
     */
    public static String themeColor;

    private final ImageView img;
    private final ProgressBar progressBar;
    private final TextView messageView;
    /**
     * Reported by getErrorState; it stays HIDE_LAYOUT until another state is set.
     */
    private int errorState = HIDE_LAYOUT;
    private boolean clickEnable;
    private String noDataContent;
    /**
     * Used by the no-data and not-logged-in states, while the network error state has its own
     * picture.
     */
    private int noDataDrawable = R.drawable.icon_empty_no_data;
    private OnClickListener layoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        img = new ImageView(context);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.GRAY);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DensityUtils2.dp2px(12);
        addView(img, new LayoutParams(DensityUtils2.dp2px(120), DensityUtils2.dp2px(120)));
        addView(progressBar, new LayoutParams(DensityUtils2.dp2px(40), DensityUtils2.dp2px(40)));
        addView(messageView, textParams);
        // The layout listens to its own clicks, so it takes every tap on it while visible. onClick
        // forwards a tap only when clickEnable is set.
        setOnClickListener(this);
        // A new layout is GONE and takes no space until a visible state is set.
        setErrorType(HIDE_LAYOUT);
    }

    @Override
    public void onClick(View v) {
        if (clickEnable && layoutClickListener != null) {
            layoutClickListener.onClick(v);
        }
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.layoutClickListener = listener;
    }

    public int getErrorState() {
        return errorState;
    }

    public void setErrorType(int type) {
        setErrorState(type, null);
    }

    /**
     * Shows the state with the given text (the state's own text when empty).
     */
    public void setErrorState(int type, String message) {
        errorState = type;
        // Hiding returns early, so the children, the text and clickEnable keep what the previous
        // state gave them.
        if (type == HIDE_LAYOUT) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Loading shows only the progress bar, and every other visible state shows only the image.
        boolean loading = type == NETWORK_LOADING;
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        img.setVisibility(loading ? GONE : VISIBLE);
        // Taps pass through in states 1, 5 and 6. In loading, in state 3 and in any unknown type
        // they are ignored.
        clickEnable = type == NETWORK_ERROR || type == NODATA_ENABLE_CLICK || type == NO_LOGIN;
        String text;
        if (loading) {
            text = getContext().getString(R.string.empty_loading);
            // themeColor is static, shared by every EmptyLayout and read each time loading is
            // shown. When it is empty, the progress bar keeps its current tint.
            if (!TextUtils.isEmpty(themeColor)) {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(ColorUtils2.parseColor(themeColor)));
            }
        } else if (type == NETWORK_ERROR) {
            img.setImageResource(R.drawable.icon_empty_no_network);
            text = getContext().getString(R.string.empty_no_network);
        } else if (type == NO_LOGIN) {
            img.setImageResource(noDataDrawable);
            text = "请先登录";
        } else {
            img.setImageResource(noDataDrawable);
            // Any type not matched above, such as 3, 5 or an unknown number, lands here. It shows
            // the custom no-data text when one is set, and the default string otherwise.
            text = TextUtils.isEmpty(noDataContent) ? getContext().getString(R.string.empty_no_data) : noDataContent;
        }
        // A non-empty message overrides the text the state chose: setErrorState(NETWORK_ERROR,
        // "Timed out") keeps the no-network picture but shows that text.
        messageView.setText(TextUtils.isEmpty(message) ? text : message);
    }

    public void setErrorMessage(String message) {
        // Changes only the text; the state, the picture and tap handling stay as they are.
        messageView.setText(message);
    }

    public void setErrorMessage(int type, String message) {
        setErrorState(type, message);
    }

    public void showError(int type, String message) {
        setErrorState(type, message);
    }

    public void setEmptyContent(int type, String message) {
        setErrorState(type, message);
    }

    public void setErrorTypeWithText(int type, String message) {
        setErrorState(type, message);
    }

    public void setErrorTypeAndText(int type, String message) {
        setErrorState(type, message);
    }

    public void showEmptyMessage(int type, String message) {
        setErrorState(type, message);
    }

    public void showEmpty() {
        setErrorType(NODATA);
    }

    /**
     * The text shown in the no-data states from now on.
     */
    public void setNoDataContent(String content) {
        noDataContent = content;
        // Repaints the text at once only in the no-data states (3, 5 or other types). In the
        // remaining states the new text waits for the next no-data state.
        if (errorState != HIDE_LAYOUT && errorState != NETWORK_LOADING && errorState != NETWORK_ERROR
                && errorState != NO_LOGIN) {
            messageView.setText(content);
        }
    }

    /**
     * The picture shown in the no-data states from now on.
     */
    public void setDrawableNoData(int resId) {
        noDataDrawable = resId;
        // The picture is swapped now unless the network error or loading state is up. While
        // hidden, the next visible state sets its own picture anyway.
        if (errorState != NETWORK_ERROR && errorState != NETWORK_LOADING) {
            img.setImageResource(resId);
        }
    }

    public void setImgBg(int resId) {
        setDrawableNoData(resId);
    }

    public ImageView getImg() {
        return img;
    }

    public View getRoot() {
        return this;
    }

    public void show() {
        // Only the visibility changes; errorState and the children keep what the last
        // setErrorState gave them.
        setVisibility(VISIBLE);
    }

    public void hide() {
        setErrorType(HIDE_LAYOUT);
    }

    public void dismiss() {
        setErrorType(HIDE_LAYOUT);
    }
}
