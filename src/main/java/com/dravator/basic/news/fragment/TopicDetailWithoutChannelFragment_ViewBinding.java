/*
 * Binds the topic fragment's recycler view and empty layout from the inflated view by id, failing
 * if either view is absent or has the wrong type, and clears both fields on unbind.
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

public class TopicDetailWithoutChannelFragment_ViewBinding implements Unbinder {
  private TopicDetailWithoutChannelFragment target;

  @UiThread
  public TopicDetailWithoutChannelFragment_ViewBinding(TopicDetailWithoutChannelFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TopicDetailWithoutChannelFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
