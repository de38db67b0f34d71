/*
 * Binds the certification host screen's back button and title text onto MCertificationActivity and
 * sends back-button clicks to its onClick. unbind clears both fields and the listener, and it may
 * run only once.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.modle_media_certification.R;

public class MCertificationActivity_ViewBinding implements Unbinder {
  private MCertificationActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View leftBtnView;

  @UiThread
  public MCertificationActivity_ViewBinding(MCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MCertificationActivity_ViewBinding(final MCertificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    // The back button is cast to ImageView to match the activity's field type.
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title has no click handler, so no view reference is kept for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCertificationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.left_btn = null;
    target.tvTitle = null;

    // Detaches the listener so the view no longer calls into the activity after unbind.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
