/*
 * Binds the RangeBar and preview TextView of a FontSizeSettingActivity and forwards back-button
 * clicks to its onClick; unbind reverses this and throws if it is called a second time.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.me.R;

public class FontSizeSettingActivity_ViewBinding implements Unbinder {
  private FontSizeSettingActivity target;

  /**
   * The back button has no field on the activity, so this reference is the only one unbind can use
   * to remove its listener.
   */
  private View ibBackView;

  @UiThread
  public FontSizeSettingActivity_ViewBinding(FontSizeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FontSizeSettingActivity_ViewBinding(final FontSizeSettingActivity target, View source) {
    this.target = target;

    target.rangeBar = Utils.findRequiredViewAsType(source, R.id.rangeBar, "field 'rangeBar'", RangeBar.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    // Looked up only to attach the listener; the description names just the method because no
    // field receives this view.
    ibBackView = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSizeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rangeBar = null;
    target.tv_detail = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
