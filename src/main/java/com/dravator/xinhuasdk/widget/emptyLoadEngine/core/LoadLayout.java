/*
 * Stacks a content view and lazily built state views in one FrameLayout and switches which one the
 * user sees. LoadSir creates the layout and registers callbacks through addCallback; LoadService
 * then calls obtainView and show. Callbacks and their views are keyed by callback class, so a
 * state view is inflated once, on first use, and reused after that.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyCallbacks;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the content view as child 0 and shows either it or one state view over it.
 */
public class LoadLayout extends FrameLayout {
    /**
     * One callback per concrete class: registering a second instance of the same class replaces
     * the first.
     */
    private final Map<Class<? extends EmptyCallbacks>, EmptyCallbacks> callbacks = new HashMap<>();
    /**
     * Inflated state views stay here after they are removed from the layout, so data bound by a
     * Convertor survives switching states.
     */
    private final Map<Class<? extends EmptyCallbacks>, View> views = new HashMap<>();
    private final View contentView;
    private EmptyCallbacks.RetryCallback retryCallback;
    /**
     * Null until show is first called; LoadSir calls it at once when wrapping.
     */
    private Class<? extends EmptyCallbacks> current;

    public LoadLayout(Context context, View contentView, EmptyCallbacks.RetryCallback retryCallback) {
        super(context);
        this.contentView = contentView;
        this.retryCallback = retryCallback;
        // Index 0 keeps the content below every state view added later, so a state view covers it.
        addView(contentView, 0);
    }

    void addCallback(EmptyCallbacks callback) {
        callbacks.put(callback.getClass(), callback);
    }

    /**
     * Returns null for a class that was never registered; otherwise it builds the view on the
     * first call and returns the cached one after that.
     */
    View obtainView(Class<? extends EmptyCallbacks> type) {
        View view = views.get(type);
        if (view == null) {
            final EmptyCallbacks callback = callbacks.get(type);
            if (callback == null) return null;
            view = callback.createView(getContext());
            // A click listener is set only when the callback allows retry, so taps on
            // LoadingCallback's view do nothing.
            if (callback.isRetryEnabled()) {
                view.setOnClickListener(v -> {
                    if (retryCallback != null) retryCallback.onRetry(v);
                });
            }
            views.put(type, view);
        }
        return view;
    }

    void show(Class<? extends EmptyCallbacks> type) {
        // Null and SuccessCallback both mean the content: every cached state view is detached and
        // the content is made visible again.
        if (type == null || type == SuccessCallback.class) {
            for (View v : views.values()) removeView(v);
            contentView.setVisibility(VISIBLE);
            current = SuccessCallback.class;
            return;
        }
        View view = obtainView(type);
        // An unregistered class leaves the screen as it is, and current is not changed.
        if (view == null) return;
        for (View v : views.values()) {
            if (v != view) removeView(v);
        }
        // Skipped when the view is already attached, so showing the same state twice does not add
        // it twice.
        if (view.getParent() == null) addView(view);
        // INVISIBLE rather than GONE keeps the content measured and laid out while it is covered.
        contentView.setVisibility(INVISIBLE);
        current = type;
    }

    /** The class of the state shown now; SuccessCallback for the content. */
    public Class<? extends EmptyCallbacks> getCurrentCallback() {
        return current;
    }
}
