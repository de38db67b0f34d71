/*
 * Binds SubscribeMoreActivity's title list, media list, empty layouts and divider to its fields,
 * and sends taps on the back and search views to back() and search(). The two clicked views are
 * kept so that unbind can detach their listeners, and unbind also nulls the bound fields. unbind
 * must run exactly once after construction, or it throws.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;

public class SubscribeMoreActivity_ViewBinding implements Unbinder {
  private SubscribeMoreActivity target;

  /**
   * Keeps the back view so that unbind can remove its listener later.
   */
  private View view220;

  private View view270;

  @UiThread
  public SubscribeMoreActivity_ViewBinding(SubscribeMoreActivity target) {
    // The decor view is the lookup root, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeMoreActivity_ViewBinding(final SubscribeMoreActivity target, View source) {
    this.target = target;

    View view;
    target.lv_title = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lv_title'", ListView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    // The divider is bound as a plain View with no cast, which matches the field's View type.
    target.dividerView = Utils.findRequiredView(source, R.id.v_vertical_divider, "field 'dividerView'");
    target.childEmptyChild = Utils.findRequiredViewAsType(source, R.id.empty_view_child, "field 'childEmptyChild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view220 = view;
    // The debouncing listener turns rapid repeat taps into a single back() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'search'");
    view270 = view;
    // The search tap is debounced too, so a double tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SubscribeMoreActivity target = this.target;
    // Because target is nulled right after this check, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_title = null;
    target.rv_list = null;
    target.emptyLayout = null;
    target.dividerView = null;
    target.childEmptyChild = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view220.setOnClickListener(null);
    view220 = null;
    view270.setOnClickListener(null);
    view270 = null;
  }
}
