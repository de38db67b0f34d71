/*
 * Binds the views of IntegralDetailActivity's layout into the activity's fields and later clears
 * them. The constructor looks up each required view by id under the source view, casts it to the
 * field's type and assigns it. unbind first drops its own reference to the activity and then nulls
 * each field it set. The one-argument constructor searches the whole window, so the activity's
 * content view must already be set when it runs.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value means the bindings were
   * already cleared.
   */
  private IntegralDetailActivity target;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    // Uses the window's decor view as the search root, so a bound id can sit anywhere in the
    // window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.integral_rule, "field 'mTvRule'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'mTvIntegral'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mTvBindPhone'", TextView.class);
    target.rlBindPhone = Utils.findRequiredViewAsType(source, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, so each binding may be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a later call hits the check above.
    this.target = null;

    target.left_btn = null;
    target.title_tv = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.mTvRule = null;
    target.mTvIntegral = null;
    target.mTvLevel = null;
    target.mTvBindPhone = null;
    target.rlBindPhone = null;
    target.emptyView = null;
    target.rlTop = null;
  }
}
