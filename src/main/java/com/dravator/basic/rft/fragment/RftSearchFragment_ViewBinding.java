/*
 * Connects the search fragment's empty layout and result list to views in its layout and clears
 * both on unbind. The constructor fails with the quoted field name if either view is missing or
 * has another type.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;

public class RftSearchFragment_ViewBinding implements Unbinder {
  private RftSearchFragment target;

  @UiThread
  public RftSearchFragment_ViewBinding(RftSearchFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vod_recyclerview, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RftSearchFragment target = this.target;
    // unbind may run only once; a second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
  }
}
