/*
 * Holds typed references to the views of the activity_account_setting layout: an EmptyLayout, four
 * FrameLayouts and three TextViews under a LinearLayout root. inflate builds the tree and passes
 * it to bind. bind finds each view by id in declaration order and returns a binding only when all
 * eight are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under empty_view must be an EmptyLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final FrameLayout payForgetPasswordLayout;

  @NonNull
  public final TextView payPwsModify;

  @NonNull
  public final FrameLayout paySettingPasswordLayout;

  @NonNull
  public final FrameLayout paySettingWxLayout;

  @NonNull
  public final TextView paySettingWxStatus;

  @NonNull
  public final FrameLayout paySettingZfbLayout;

  @NonNull
  public final TextView paySettingZfbStatus;

  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout emptyView, @NonNull FrameLayout payForgetPasswordLayout,
      @NonNull TextView payPwsModify, @NonNull FrameLayout paySettingPasswordLayout,
      @NonNull FrameLayout paySettingWxLayout, @NonNull TextView paySettingWxStatus,
      @NonNull FrameLayout paySettingZfbLayout, @NonNull TextView paySettingZfbStatus) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.payForgetPasswordLayout = payForgetPasswordLayout;
    this.payPwsModify = payPwsModify;
    this.paySettingPasswordLayout = paySettingPasswordLayout;
    this.paySettingWxLayout = paySettingWxLayout;
    this.paySettingWxStatus = paySettingWxStatus;
    this.paySettingZfbLayout = paySettingZfbLayout;
    this.paySettingZfbStatus = paySettingZfbStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes have no container to apply to, so the
    // returned root carries no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params matching it. Attaching is left to
    // the check below, so bind always sees the inflated root.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any break below skips the return and lands on the error path, with id naming the failed
    // lookup.
    missingId: {
      // Lookup order decides which id is reported: if empty_view and pay_pws_modify are both
      // absent, the message names empty_view.
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pay_forget_password_layout;
      FrameLayout payForgetPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (payForgetPasswordLayout == null) {
        break missingId;
      }

      id = R.id.pay_pws_modify;
      TextView payPwsModify = ViewBindings.findChildViewById(rootView, id);
      if (payPwsModify == null) {
        break missingId;
      }

      id = R.id.pay_setting_password_layout;
      FrameLayout paySettingPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (paySettingPasswordLayout == null) {
        break missingId;
      }

      id = R.id.pay_setting_wx_layout;
      FrameLayout paySettingWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (paySettingWxLayout == null) {
        break missingId;
      }

      id = R.id.pay_setting_wx_status;
      TextView paySettingWxStatus = ViewBindings.findChildViewById(rootView, id);
      if (paySettingWxStatus == null) {
        break missingId;
      }

      id = R.id.pay_setting_zfb_layout;
      FrameLayout paySettingZfbLayout = ViewBindings.findChildViewById(rootView, id);
      if (paySettingZfbLayout == null) {
        break missingId;
      }

      id = R.id.pay_setting_zfb_status;
      TextView paySettingZfbStatus = ViewBindings.findChildViewById(rootView, id);
      if (paySettingZfbStatus == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the eight found views are passed to the private
      // constructor in declaration order.
      return new ActivityAccountSettingBinding((LinearLayout) rootView, emptyView,
          payForgetPasswordLayout, payPwsModify, paySettingPasswordLayout, paySettingWxLayout,
          paySettingWxStatus, paySettingZfbLayout, paySettingZfbStatus);
    }
    // Converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
