/*
 * Binds LeaderDetailActivity's views for ButterKnife. The constructor looks up each annotated
 * field's view by id in the source view, casts it to the field's type and assigns it. It also
 * routes clicks on the back icon to myClick. unbind nulls every field and removes the back
 * listener. A second unbind throws, because the target is cleared on the first call.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LeaderDetailActivity_ViewBinding implements Unbinder {
  private LeaderDetailActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field is cleared.
   */
  private View backView;

  @UiThread
  public LeaderDetailActivity_ViewBinding(LeaderDetailActivity target) {
    // With no source given, views are looked up from the window's decor view, i.e. the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderDetailActivity_ViewBinding(final LeaderDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is missing; the description names both the field and the
    // handler so the error says what the view was needed for.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'myClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive in quick succession, so
    // finish is not triggered several times by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'indicator'", MagicIndicator.class);
    target.divider = Utils.findRequiredView(source, R.id.v_divider, "field 'divider'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'ivTitleBg'", ImageView.class);
    target.collapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'collapsingLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderDetailActivity target = this.target;
    // Guards against a second unbind; the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.ivBack = null;
    target.indicator = null;
    target.divider = null;
    target.viewPager = null;
    target.tvName = null;
    target.tvPost = null;
    target.tvSign = null;
    target.ivImg = null;
    target.clContainer = null;
    target.appbar = null;
    target.tvTitle = null;
    target.ivTitleBg = null;
    target.collapsingLayout = null;

    // The listener holds the activity through the anonymous class, so it is removed before the
    // view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
