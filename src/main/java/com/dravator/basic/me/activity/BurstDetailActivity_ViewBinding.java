/*
 * Wires the burst detail screen's back button and title by id into its fields and sends
 * back-button clicks, debounced, to onViewClicked with the clicked view. unbind reverses this
 * once.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class BurstDetailActivity_ViewBinding implements Unbinder {
  private BurstDetailActivity target;

  private View sourceView;

  @UiThread
  public BurstDetailActivity_ViewBinding(BurstDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BurstDetailActivity_ViewBinding(final BurstDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on because the handler checks its id before finishing.
        target.onViewClicked(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstDetailActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;

    // The button's listener is removed so it stops reaching the activity.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
