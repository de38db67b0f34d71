/*
 * Binds TopicChannelListActivity's back button and title fields to views found under a root view,
 * by default the window's decor view, and clears both fields again on unbind.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.news.R;

public class TopicChannelListActivity_ViewBinding implements Unbinder {
    private TopicChannelListActivity target;

    @UiThread
    public TopicChannelListActivity_ViewBinding(TopicChannelListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicChannelListActivity_ViewBinding(TopicChannelListActivity target, View source) {
        this.target = target;

        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicChannelListActivity target = this.target;
        // Reading the target and nulling the field first makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
    }
}
