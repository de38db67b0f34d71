/*
 * Binds TreeListFragment's two view fields from its inflated layout and clears them on unbind.
 * Each lookup throws if the id is missing or the view has another type. Calling unbind a second
 * time throws IllegalStateException, because target is cleared on the first call.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;
import com.dravator.basic.common.widget.EmptyLayout;

public class TreeListFragment_ViewBinding implements Unbinder {
  private TreeListFragment target;

  @UiThread
  public TreeListFragment_ViewBinding(TreeListFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.left_list, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyLayout = null;
  }
}
