/*
 * Binds the activity's left and right image buttons and its empty-state layout from a root view,
 * and sends clicks on both buttons to the one onViewClicked handler. The one-argument constructor
 * uses the window's decor view as that root. unbind reverses the binding: it clears the activity's
 * fields and both click listeners, and a second call throws.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;
import com.dravator.basic.common.widget.EmptyLayout;

public class ActionShowDetailsActivity_ViewBinding implements Unbinder {
  private ActionShowDetailsActivity target;

  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public ActionShowDetailsActivity_ViewBinding(ActionShowDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionShowDetailsActivity_ViewBinding(final ActionShowDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Throws at bind time if empty_view is absent or is not an EmptyLayout.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionShowDetailsActivity target = this.target;
    // target is nulled before anything else, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.mEmptyLayout = null;

    // The anonymous listeners capture the activity, so removing them drops that last reference
    // from the views.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
