/*
 * Binds the fragment's recyclerView and emptyView by id from the given view when constructed,
 * failing if either is missing or has the wrong type. unbind nulls both fields and drops the
 * target, so any later unbind call throws IllegalStateException.
 */
package com.dravator.basic.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

public class TopicChannelListFragment_ViewBinding implements Unbinder {
    private TopicChannelListFragment target;

    @UiThread
    public TopicChannelListFragment_ViewBinding(TopicChannelListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicChannelListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes a second unbind fail the null check
        // above.
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
    }
}
