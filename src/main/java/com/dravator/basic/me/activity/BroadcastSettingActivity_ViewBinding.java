/*
 * Wires the settings screen's views by id into its fields and routes clicks on the back button to
 * onViewClicked. A missing required view fails during construction, and unbind clears the fields
 * and the click listener once.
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

import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.me.R;

public class BroadcastSettingActivity_ViewBinding implements Unbinder {
  private BroadcastSettingActivity target;

  private View sourceView;

  @UiThread
  public BroadcastSettingActivity_ViewBinding(BroadcastSettingActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BroadcastSettingActivity_ViewBinding(final BroadcastSettingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    // Only the back button gets a listener, so it is the single view kept for unbind to detach.
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rangeBar = Utils.findRequiredViewAsType(source, R.id.rangeBar, "field 'rangeBar'", RangeBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcastSettingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rangeBar = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
