// Stand-in for SmoothRefreshLayout: wraps its content; pulling the content past its end shows the
// footer and asks the listener to load more (past its start: the header and refresh), until
// refreshComplete.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.DefaultIndicator;

public class SmoothRefreshLayout extends FrameLayout {
    public static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_PREPARE = 2;
    public static final byte SR_STATUS_REFRESHING = 3;
    public static final byte SR_STATUS_LOADING_MORE = 4;
    public static final byte SR_STATUS_COMPLETE = 5;

    protected final DefaultIndicator mIndicator = new DefaultIndicator();
    protected IRefreshView<DefaultIndicator> mHeaderView;
    protected IRefreshView<DefaultIndicator> mFooterView;
    protected OnRefreshListener mRefreshListener;
    protected byte mStatus = SR_STATUS_INIT;
    protected boolean mDisableRefresh = false;
    protected boolean mDisableLoadMore = false;
    private final int mTouchSlop;
    private float mDownPos;
    private boolean mDragging;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setHeaderView(IRefreshView header) {
        replaceView(mHeaderView, header);
        mHeaderView = header;
    }

    @SuppressWarnings("unchecked")
    public void setFooterView(IRefreshView footer) {
        replaceView(mFooterView, footer);
        mFooterView = footer;
    }

    private void replaceView(IRefreshView<?> old, IRefreshView<?> view) {
        if (old != null) {
            removeView(old.getView());
        }
        if (view != null) {
            View v = view.getView();
            v.setVisibility(GONE);
            addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, footerGravity(view)));
        }
    }

    protected int footerGravity(IRefreshView<?> view) {
        return view.getType() == IRefreshView.TYPE_HEADER ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM;
    }

    public void setDisableRefresh(boolean disable) {
        mDisableRefresh = disable;
    }

    public void setDisableLoadMore(boolean disable) {
        mDisableLoadMore = disable;
    }

    public boolean isRefreshing() {
        return mStatus == SR_STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return mStatus == SR_STATUS_LOADING_MORE;
    }

    /**
     * Unlike the library, which scrolls the header into view with an animation first, this stub
     * sets the status and calls the listener at once.
     */
    public void autoRefresh() {
        startRefreshing(false);
    }

    public void autoLoadMore() {
        startRefreshing(true);
    }

    public void refreshComplete() {
        refreshComplete(true);
    }

    /**
     * Resets at once, hiding the view and zeroing the indicator, where the library scrolls the
     * header or footer back with an animation.
     */
    public void refreshComplete(boolean isSuccessful) {
        if (mStatus != SR_STATUS_REFRESHING && mStatus != SR_STATUS_LOADING_MORE) {
            return;
        }
        IRefreshView<DefaultIndicator> view = mStatus == SR_STATUS_LOADING_MORE ? mFooterView : mHeaderView;
        mStatus = SR_STATUS_COMPLETE;
        if (view != null) {
            view.onRefreshComplete(this, isSuccessful);
            view.onReset(this);
            view.getView().setVisibility(GONE);
        }
        mIndicator.setCurrentPos(0);
        mStatus = SR_STATUS_INIT;
    }

    private void startRefreshing(boolean loadMore) {
        if (mStatus == SR_STATUS_REFRESHING || mStatus == SR_STATUS_LOADING_MORE) {
            return;
        }
        if (loadMore ? mDisableLoadMore : mDisableRefresh) {
            return;
        }
        IRefreshView<DefaultIndicator> view = loadMore ? mFooterView : mHeaderView;
        mStatus = loadMore ? SR_STATUS_LOADING_MORE : SR_STATUS_REFRESHING;
        if (view != null) {
            view.getView().setVisibility(VISIBLE);
            view.onRefreshPrepare(this);
            view.onRefreshBegin(this, mIndicator);
        }
        if (mRefreshListener != null) {
            if (loadMore) {
                mRefreshListener.onLoadingMore();
            } else {
                mRefreshListener.onRefreshing();
            }
        }
    }

    protected View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isHeader = mHeaderView != null && child == mHeaderView.getView();
            boolean isFooter = mFooterView != null && child == mFooterView.getView();
            if (!isHeader && !isFooter) {
                return child;
            }
        }
        return null;
    }

    /** The pull distance along this layout's axis (vertical here). */
    protected float axis(MotionEvent ev) {
        return ev.getY();
    }

    protected boolean canChildScroll(View content, int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos = axis(ev);
                mDragging = false;
                mIndicator.setTouched(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = axis(ev) - mDownPos;
                if (Math.abs(delta) > mTouchSlop) {
                    if (delta < 0 && !mDisableLoadMore && !canChildScroll(content, 1)) {
                        mDragging = true;
                    } else if (delta > 0 && !mDisableRefresh && !canChildScroll(content, -1)) {
                        mDragging = true;
                    }
                }
                break;
            default:
                mIndicator.setTouched(false);
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float delta = axis(ev) - mDownPos;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only the indicator and the header or footer callbacks follow the finger; unlike
                // the library, no view is offset, so the content stays still while pulled.
                mIndicator.setCurrentPos((int) Math.abs(delta));
                IRefreshView<DefaultIndicator> view = delta < 0 ? mFooterView : mHeaderView;
                if (view != null) {
                    view.onRefreshPositionChanged(this, SR_STATUS_PREPARE, mIndicator);
                }
                return true;
            case MotionEvent.ACTION_UP:
                mIndicator.setTouched(false);
                IRefreshView<DefaultIndicator> released = delta < 0 ? mFooterView : mHeaderView;
                if (released != null) {
                    released.onFingerUp(this, mIndicator);
                }
                // Release past three touch slops starts refreshing or loading; the library instead
                // compares the pull with a ratio of the header or footer height.
                if (mDragging && Math.abs(delta) > mTouchSlop * 3) {
                    startRefreshing(delta < 0);
                }
                mDragging = false;
                return true;
            default:
                mDragging = false;
                return super.onTouchEvent(ev);
        }
    }
}
