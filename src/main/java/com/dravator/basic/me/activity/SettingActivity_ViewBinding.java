/*
 * Binds SettingActivity's fields to views in its layout and routes taps on five views to
 * onViewClicked, then undoes both in unbind. Every lookup is required and fails when an id is
 * missing from the layout, so the constructor must run after the activity's content view is set.
 * unbind may run only once, because it nulls target and a second call throws.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.me.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SettingActivity target;

  /**
   * These five fields keep each clickable view so that unbind can remove its listener after the
   * activity fields are nulled.
   */
  private View leftBtnView;

  private View logoutBtnView;

  private View cleanCacheView;

  private View aboutUsView;

  private View broadcastSettingView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the activity's whole window decor view, so the bound views must already be in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Plain field bindings: each view is found by id and checked against the declared field type.
    target.rl_recommend_switch = Utils.findRequiredViewAsType(source, R.id.rl_recommend_switch, "field 'rl_recommend_switch'", RelativeLayout.class);
    target.btn_push_switch = Utils.findRequiredViewAsType(source, R.id.btn_push_switch, "field 'btn_push_switch'", MyToggleButton.class);
    target.btn_wifi_switch = Utils.findRequiredViewAsType(source, R.id.btn_wifi_switch, "field 'btn_wifi_switch'", MyToggleButton.class);
    target.btn_night_switch = Utils.findRequiredViewAsType(source, R.id.btn_night_switch, "field 'btn_night_switch'", MyToggleButton.class);
    target.btn_recommend_switch = Utils.findRequiredViewAsType(source, R.id.btn_recommend_switch, "field 'btn_recommend_switch'", MyToggleButton.class);
    target.btn_small_video_switch = Utils.findRequiredViewAsType(source, R.id.btn_small_video_switch, "field 'btn_small_video_switch'", MyToggleButton.class);
    target.rl_small_video_switch = Utils.findRequiredViewAsType(source, R.id.rl_small_video_switch, "field 'rl_small_video_switch'", RelativeLayout.class);
    View view;
    // The back button and logout button are both a field and a click target, so each view is found
    // once, cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too quickly, so
    // a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
        });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvCleanCache = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'tvCleanCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
        });
    // The three rows below are only click targets, so no field of SettingActivity is set for them.
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onViewClicked'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_broadcast_setting, "method 'onViewClicked'");
    broadcastSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails at once instead of working on fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recommend_switch = null;
    target.btn_push_switch = null;
    target.btn_wifi_switch = null;
    target.btn_night_switch = null;
    target.btn_recommend_switch = null;
    target.btn_small_video_switch = null;
    target.rl_small_video_switch = null;
    target.leftBtn = null;
    target.titleTv = null;
    target.tvCleanCache = null;
    target.btn_logout = null;

    // Removing the listeners drops their reference to the activity, which the anonymous classes
    // hold through target.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    broadcastSettingView.setOnClickListener(null);
    broadcastSettingView = null;
  }
}
