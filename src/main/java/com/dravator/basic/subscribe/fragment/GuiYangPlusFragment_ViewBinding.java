/*
 * Connects GuiYangPlusFragment's @BindView fields to views in the inflated layout and routes taps
 * on tv_more to myClick. The constructor looks up each id and casts it, throwing if a view is
 * missing or has the wrong type. unbind reverses this by nulling the fields and detaching the
 * listener, and it may run only once per binding.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuiYangPlusFragment_ViewBinding implements Unbinder {
  private GuiYangPlusFragment target;

  /**
   * Kept so unbind can still remove the click listener after the target's tvMore field has been
   * cleared.
   */
  private View tvMoreView;

  @UiThread
  public GuiYangPlusFragment_ViewBinding(final GuiYangPlusFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.vTitleBackground = Utils.findRequiredViewAsType(source, R.id.v_title_background, "field 'vTitleBackground'", RelativeLayout.class);
    View view;
    // tv_more serves as both a field and a click source, so the view is found once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'myClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuiYangPlusFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.rlRoot = null;
    target.vTitleBackground = null;
    target.tvMore = null;

    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
