/*
 * Connects AdPicFragment to its inflated layout. The constructor finds the title, description,
 * pager and header views, assigns them to the fragment's fields, and wires the back button to the
 * fragment's click method through a debouncing listener. unbind reverses this, clearing the fields
 * and the listener, and may run only once per binding.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.ViewPagerFixed;

public class AdPicFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AdPicFragment target;

  private View leftBtnView;

  @UiThread
  public AdPicFragment_ViewBinding(final AdPicFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
    target.fl_head = Utils.findRequiredViewAsType(source, R.id.fl_head,"field 'fl_head'", FrameLayout.class);
    View view;
    // The description string names the field or method in the error that is thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'click'");
    leftBtnView = view;
    // Debounced so that quick repeated taps do not call click more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.viewpager = null;

    target.fl_head = null;

    // Removing the listener stops the view from holding a reference to the fragment after
    // unbinding.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
