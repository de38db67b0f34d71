/*
 * Fills RecommendListFragment's two view fields from an inflated layout and clears them again on
 * unbind, so the fragment stops holding its views.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;

public class RecommendListFragment_ViewBinding implements Unbinder {
  private RecommendListFragment target;

  @UiThread
  public RecommendListFragment_ViewBinding(RecommendListFragment target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is of another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_about_list, "field 'mRecycler'", LRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.emptyLayout = null;
  }
}
