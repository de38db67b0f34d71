/*
 * Connects the on-demand list fragment's scroll container to the layout's nestedScrollView and
 * clears it on unbind. The constructor fails if that view is missing or has another type.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.rft.R;

public class RftProgramVodListFragment_ViewBinding implements Unbinder {
  private RftProgramVodListFragment target;

  @UiThread
  public RftProgramVodListFragment_ViewBinding(RftProgramVodListFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RftProgramVodListFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
  }
}
