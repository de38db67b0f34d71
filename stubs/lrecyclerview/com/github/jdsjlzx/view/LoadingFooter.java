// Stand-in for LRecyclerView's LoadingFooter: the footer showing loading, no more, or a
// network error that reloads when tapped.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;

public class LoadingFooter extends LinearLayout implements ILoadMoreFooter {

    public enum State {
        Normal, NoMore, Loading, NetWorkError
    }

    private final ProgressBar mProgressBar;
    private final TextView mHintView;
    private State mState = State.Normal;
    private String loadingHint = "Loading";
    private String noMoreHint = "No more";
    private String noNetWorkHint = "Network error, tap to retry";
    private int mProgressStyle;
    private OnNetWorkErrorListener mErrorListener;

    public LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mProgressBar = new ProgressBar(context);
        mHintView = new TextView(context);
        mHintView.setTextColor(Color.GRAY);
        addView(mProgressBar, new LayoutParams(height / 2, height / 2));
        addView(mHintView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (mState == State.NetWorkError && mErrorListener != null) {
                setState(State.Loading);
                mErrorListener.reload();
            }
        });
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    public void setState(State status) {
        mState = status;
        switch (status) {
            case Loading:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(VISIBLE);
                mHintView.setText(loadingHint);
                break;
            case NoMore:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mHintView.setText(noMoreHint);
                break;
            case NetWorkError:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mHintView.setText(noNetWorkHint);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    public void setNoNetWorkHint(String hint) {
        noNetWorkHint = hint;
    }

    public void setProgressStyle(int style) {
        // This stub only stores the style and never reads it, so the progress bar looks the same
        // whatever is passed; the library's footer uses the style to pick its loading indicator.
        mProgressStyle = style;
    }

    /**
     * The colour is ignored in this stub, unlike the library's footer, which applies it to its
     * loading indicator.
     */
    public void setIndicatorColor(int color) {
    }

    public void setHintTextColor(int color) {
        mHintView.setTextColor(color);
    }

    public void setViewBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    public void onReset() {
        setState(State.Normal);
    }

    @Override
    public void onLoading() {
        setState(State.Loading);
    }

    @Override
    public void onComplete() {
        setState(State.Normal);
    }

    @Override
    public void onNoMore() {
        setState(State.NoMore);
    }

    @Override
    public View getFootView() {
        return this;
    }

    @Override
    public void setNetworkErrorViewClickListener(OnNetWorkErrorListener listener) {
        mErrorListener = listener;
        setState(State.NetWorkError);
    }
}
