/*
 * Assigns SubcribeMeidaFragment's recycler and empty-layout fields from views found in the given
 * root view, and nulls them again on unbind. Construction fails if either id is missing or has the
 * wrong type, and each instance can be unbound only once.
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

public class SubcribeMeidaFragment_ViewBinding implements Unbinder {
  private SubcribeMeidaFragment target;

  @UiThread
  public SubcribeMeidaFragment_ViewBinding(SubcribeMeidaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or is not the expected class, and
    // names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.news_recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubcribeMeidaFragment target = this.target;
    // The target reference doubles as the bound marker, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyLayout = null;
  }
}
