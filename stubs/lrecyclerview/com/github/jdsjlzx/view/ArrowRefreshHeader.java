// Stand-in for LRecyclerView's ArrowRefreshHeader: a header that grows as the list is pulled,
// with an arrow, a spinner and a status text.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

public class ArrowRefreshHeader extends LinearLayout implements IRefreshHeader {
    protected final LinearLayout mContainer;
    protected final ImageView mArrowImageView;
    protected final ProgressBar mProgressBar;
    protected final TextView mStatusTextView;
    protected int mState = STATE_NORMAL;
    protected int mMeasuredHeight;
    protected int mProgressStyle;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMeasuredHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(HORIZONTAL);
        mContainer.setGravity(Gravity.CENTER);
        mArrowImageView = new ImageView(context);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        mStatusTextView = new TextView(context);
        mStatusTextView.setTextColor(Color.GRAY);
        int size = mMeasuredHeight / 2;
        mContainer.addView(mArrowImageView, new LayoutParams(size, size));
        mContainer.addView(mProgressBar, new LayoutParams(size, size));
        mContainer.addView(mStatusTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setArrowImageView(int resId) {
        mArrowImageView.setImageResource(resId);
    }

    /**
     * This stub only stores the style number, unlike the library's header, which swaps in the
     * matching spinner view.
     */
    public void setProgressStyle(int style) {
        mProgressStyle = style;
    }

    /**
     * The color is ignored in this stub, unlike the library's header, which applies it to its
     * loading indicator.
     */
    public void setIndicatorColor(int color) {
    }

    public void setHintTextColor(int color) {
        mStatusTextView.setTextColor(color);
    }

    public void setViewBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public int getState() {
        return mState;
    }

    /**
     * This stub changes only the arrow and spinner, unlike the library's header, which also sets
     * the status text's hint for each state.
     */
    protected void setState(int state) {
        if (state == mState) {
            return;
        }
        if (state == STATE_REFRESHING) {
            mArrowImageView.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            smoothScrollTo(mMeasuredHeight);
        } else if (state == STATE_DONE) {
            mArrowImageView.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
        } else {
            mArrowImageView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
            mArrowImageView.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0);
        }
        mState = state;
    }

    @Override
    public void onReset() {
        setState(STATE_NORMAL);
    }

    @Override
    public void onPrepare() {
        setState(STATE_RELEASE_TO_REFRESH);
    }

    @Override
    public void onRefreshing() {
        setState(STATE_REFRESHING);
    }

    @Override
    public void onMove(float offSet, float sumOffSet) {
        if (getVisibleHeight() > 0 || offSet > 0) {
            setVisibleHeight((int) offSet + getVisibleHeight());
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                if (getVisibleHeight() > mMeasuredHeight) {
                    onPrepare();
                } else {
                    onReset();
                }
            }
        }
    }

    @Override
    public boolean onRelease() {
        boolean isOnRefresh = false;
        int height = getVisibleHeight();
        if (height > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        if (mState == STATE_REFRESHING && height > mMeasuredHeight) {
            smoothScrollTo(mMeasuredHeight);
        }
        if (mState != STATE_REFRESHING) {
            smoothScrollTo(0);
        }
        return isOnRefresh;
    }

    @Override
    public void refreshComplete() {
        setState(STATE_DONE);
        smoothScrollTo(0);
        postDelayed(this::onReset, 200);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        return mContainer.getLayoutParams().height;
    }

    public void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = Math.max(0, height);
        mContainer.setLayoutParams(lp);
    }

    /**
     * This stub sets the height at once, unlike the library's header, which animates to it.
     */
    private void smoothScrollTo(int destHeight) {
        setVisibleHeight(destHeight);
    }
}
