package com.dravator.module_politics.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.module_politics.R;

/**
 * Connects a PoliticSearchFragment to its layout: the constructor finds the empty view and
 * recycler by id and fails if either is missing or of the wrong type. unbind sets both fields back
 * to null.
 */
public class PoliticSearchFragment_ViewBinding implements Unbinder {
  private PoliticSearchFragment target;

  @UiThread
  public PoliticSearchFragment_ViewBinding(PoliticSearchFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PoliticSearchFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
  }
}
