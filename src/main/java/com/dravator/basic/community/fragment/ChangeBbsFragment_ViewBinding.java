/*
 * Looks up the picker fragment's RecyclerView and EmptyLayout in the given root view and assigns
 * them to its fields; unbind sets them back to null. The target is cleared on the first unbind, so
 * a second call throws IllegalStateException.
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

public class ChangeBbsFragment_ViewBinding implements Unbinder {
  private ChangeBbsFragment target;

  @UiThread
  public ChangeBbsFragment_ViewBinding(ChangeBbsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another type, so the layout must
    // keep both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBbsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
