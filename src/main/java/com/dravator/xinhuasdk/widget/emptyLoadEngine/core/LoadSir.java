/*
 * Keeps a list of state callbacks and a default state, and wraps targets so their states can be
 * switched. A Builder collects the callbacks; build() returns a separate instance, while commit()
 * makes one the shared default that getDefault() returns. setCallback takes the target's view out
 * of its parent and puts a new LoadLayout at the same index with the same layout params. It then
 * registers every callback on that layout and returns a LoadService that drives it.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyCallbacks;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers state views and wraps a target (an activity's content or a view) in a LoadLayout.
 */
public class LoadSir {
    /**
     * Volatile, so the double-checked creation in getDefault publishes a fully built instance to
     * other threads.
     */
    private static volatile LoadSir defaultInstance;
    private final List<EmptyCallbacks> callbacks;
    private final Class<? extends EmptyCallbacks> defaultCallback;

    private LoadSir(Builder builder) {
        // Copied, so adding callbacks to the Builder later does not change an instance already
        // built.
        this.callbacks = new ArrayList<>(builder.callbacks);
        this.defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) defaultInstance = new Builder().build();
            }
        }
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps the target: an Activity's content view, or a View (in place in its parent, if it has
     * one). The default state is shown at once.
     */
    public LoadService setCallback(Object target, EmptyCallbacks.RetryCallback retryCallback) {
        View content;
        ViewGroup parent;
        if (target instanceof Activity) {
            // The activity's content frame; its child 0 is the view given to setContentView.
            parent = ((Activity) target).findViewById(android.R.id.content);
            content = parent.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
            parent = (ViewGroup) content.getParent();
        } else {
            throw new IllegalArgumentException("The target must be an Activity or a View");
        }
        // Params and index are read before removal, so the wrapper takes exactly the content's
        // place and size.
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // With no parent the index is unused, and the LoadLayout is attached nowhere: the caller
        // must add service.getLoadLayout() itself.
        int index = parent != null ? parent.indexOfChild(content) : 0;
        if (parent != null) parent.removeView(content);
        LoadLayout layout = new LoadLayout(content.getContext(), content, retryCallback);
        // The same callback instances go to every wrapped target; each LoadLayout still inflates
        // its own views from them.
        for (EmptyCallbacks callback : callbacks) layout.addCallback(callback);
        if (parent != null) parent.addView(layout, index, params);
        LoadService service = new LoadService(layout);
        // Without a default state the content is shown; with one, for example LoadingCallback,
        // that state covers the content at once.
        service.showCallback(defaultCallback != null ? defaultCallback : SuccessCallback.class);
        return service;
    }

    public static class Builder {
        private final List<EmptyCallbacks> callbacks = new ArrayList<>();
        private Class<? extends EmptyCallbacks> defaultCallback;

        public Builder addCallback(EmptyCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends EmptyCallbacks> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this set-up the default one. */
        public void commit() {
            // Replaces the default for later getDefault() calls only; layouts already wrapped keep
            // their callbacks.
            defaultInstance = new LoadSir(this);
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
