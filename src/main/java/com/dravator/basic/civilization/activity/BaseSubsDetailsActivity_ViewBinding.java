/*
 * Binds BaseSubsDetailsActivity's back button and title text view from a root view, and forwards
 * back-button clicks to onViewClicked through a debouncing listener. unbind clears those fields
 * and the listener, and it may run once only.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;

public class BaseSubsDetailsActivity_ViewBinding implements Unbinder {
  private BaseSubsDetailsActivity target;

  private View leftBtnView;

  @UiThread
  public BaseSubsDetailsActivity_ViewBinding(BaseSubsDetailsActivity target) {
    // The decor view is searched for both ids, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSubsDetailsActivity_ViewBinding(final BaseSubsDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Throws if title_tv is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSubsDetailsActivity target = this.target;
    // A second unbind reaches this line with target already nulled by the first, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.tvTitle = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
