/*
 * Binds ShieldFragment's views from an inflated root: it looks up four required views by id,
 * stores three of them in the fragment's fields, and gives all four a debounced click listener
 * that calls the fragment's single onViewClicked handler. The constructor must run once against
 * the inflated root. unbind then clears the fragment fields, removes each listener and drops the
 * held view references. Because target is nulled first, a second unbind throws
 * IllegalStateException.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.news.R;

public class ShieldFragment_ViewBinding implements Unbinder {
  private ShieldFragment target;

  /**
   * Each clickable view is kept here only so that unbind can detach its listener later.
   */
  private View shieldView;

  private View confirmView;

  private View closeView;

  private View refreshView;

  @UiThread
  public ShieldFragment_ViewBinding(final ShieldFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_shield, "field 'tvShield' and method 'onViewClicked'");
    target.tvShield = Utils.castView(view, R.id.tv_shield, "field 'tvShield'", TextView.class);
    shieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    // The close and refresh views have no field on the fragment, so each is only looked up to
    // attach a click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShieldFragment target = this.target;
    // The target is the marker that this binding is live, so unbinding twice is rejected rather
    // than repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShield = null;
    target.tvConfirm = null;
    target.recyclerView = null;

    shieldView.setOnClickListener(null);
    shieldView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
