/*
 * Binds TopicBChannelFragment's tab indicator and view pager from an inflated root by required id
 * lookup, with no click handling. unbind nulls both fields. The fragment binds again each time its
 * view is recreated, and each binding may be unbound only once; a second unbind throws
 * IllegalStateException.
 */
package com.dravator.basic.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicBChannelFragment_ViewBinding implements Unbinder {
  private TopicBChannelFragment target;

  @UiThread
  public TopicBChannelFragment_ViewBinding(TopicBChannelFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicBChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
