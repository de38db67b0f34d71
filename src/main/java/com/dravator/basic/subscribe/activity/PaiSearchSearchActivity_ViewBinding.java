/*
 * Fills PaiSearchSearchActivity's four view fields from its layout. Clicks on the back icon and
 * the history-clear icon go to onViewClicked through debounced listeners. Both clickable views are
 * kept privately so unbind can detach their listeners after nulling the activity's fields. A
 * second unbind call throws.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.subscribe.R;

public class PaiSearchSearchActivity_ViewBinding implements Unbinder {
  private PaiSearchSearchActivity target;

  private View ivBackView;

  private View historyClearView;

  @UiThread
  public PaiSearchSearchActivity_ViewBinding(PaiSearchSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiSearchSearchActivity_ViewBinding(final PaiSearchSearchActivity target, View source) {
    this.target = target;

    View view;
    // The view at cet_search must be a ClearableEditText, or the lookup fails at construction.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'searchEditText'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_service_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_service_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", LRecyclerView.class);
    target.flBodySearch = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'flBodySearch'", FrameLayout.class);
    // iv_history_clear has no matching field on the activity. Only its listener is bound, and the
    // view is kept in historyClearView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "method 'onViewClicked'");
    historyClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiSearchSearchActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.searchEditText = null;
    target.ivBack = null;
    target.recyclerview = null;
    target.flBodySearch = null;

    // Removing the listeners releases their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    historyClearView.setOnClickListener(null);
    historyClearView = null;
  }
}
