/*
 * Binds StreetsFragment's recycler view and empty layout from its inflated layout; unbind clears
 * both fields and can run only once.
 */
package com.dravator.basic.community.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.community.R;

public class StreetsFragment_ViewBinding implements Unbinder {
  private StreetsFragment target;

  @UiThread
  public StreetsFragment_ViewBinding(StreetsFragment target, View source) {
    this.target = target;

    // Each view must exist under its id in the source view and be of the listed type, or the
    // lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreetsFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
