/*
 * Assigns JiaXiuMediaFragment's title container, indicator and pager from the inflated layout,
 * throwing if an id is missing or has the wrong type. There are no click bindings, so unbind only
 * nulls those three fields. A second unbind throws because the target has already been cleared.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JiaXiuMediaFragment_ViewBinding implements Unbinder {
  private JiaXiuMediaFragment target;

  @UiThread
  public JiaXiuMediaFragment_ViewBinding(JiaXiuMediaFragment target, View source) {
    this.target = target;

    target.llTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_tab_title_container, "field 'llTitleContainer'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaXiuMediaFragment target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleContainer = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
