/*
 * Extends the base list binding by also binding rightTv. The constructor lets the parent bind the
 * shared fields first. unbind clears this class's field before calling the parent's unbind.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class GoldDetailListActivity_ViewBinding extends AccountListBaseActivity_ViewBinding {
  /**
   * A separate field from the parent's target, so this class can detect its own double unbind.
   */
  private GoldDetailListActivity target5;

  @UiThread
  public GoldDetailListActivity_ViewBinding(GoldDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldDetailListActivity_ViewBinding(GoldDetailListActivity target, View source) {
    super(target, source);

    this.target5 = target;

    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldDetailListActivity target = this.target5;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    // Clears the subclass field first, then lets the parent clear the shared ones.
    target.rightTv = null;

    super.unbind();
  }
}
