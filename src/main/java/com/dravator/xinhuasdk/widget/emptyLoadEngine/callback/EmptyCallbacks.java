package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One state view of a LoadLayout (no data, error, loading ...), made from its layout.
 */
public abstract class EmptyCallbacks {

    /** Called when the user taps a state view that offers a retry. */
    public interface RetryCallback {
        void onRetry(View view);
    }

    protected abstract int getLayoutId();

    /** Whether a tap on this state view asks for a retry. */
    public boolean isRetryEnabled() {
        return true;
    }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(getLayoutId(), null, false);
    }
}
