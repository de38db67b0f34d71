/*
 * Binds the activity_draw_success layout, whose root is a ConstraintLayout, to typed fields. bind
 * finds each child by id and wraps the included toolbar in a ToolbarCommonBinding, so the toolbar
 * is held as a nested binding. inflate produces the view tree and delegates to bind. bind either
 * returns a binding with all eleven fields set or throws naming the first missing id.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.databinding.ToolbarCommonBinding;
import com.dravator.basic.me.R;

public final class ActivityDrawSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Holds the nested binding produced from the toolbar view, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvPayAccount;

  @NonNull
  public final TextView tvPayCash;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTxCount;

  @NonNull
  public final View vLine;

  private ActivityDrawSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSuccess, @NonNull ToolbarCommonBinding toolbar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvPayAccount,
      @NonNull TextView tvPayCash, @NonNull TextView tvPayCount, @NonNull TextView tvPayType,
      @NonNull TextView tvTxCount, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvPayAccount = tvPayAccount;
    this.tvPayCash = tvPayCash;
    this.tvPayCount = tvPayCount;
    this.tvPayType = tvPayType;
    this.tvTxCount = tvTxCount;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation. Attachment happens
   * afterwards through addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityDrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_draw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the view that was not found.
    // Example: if iv_success, toolbar and tv_1 exist but tv_2 does not, id is R.id.tv_2 at the
    // break, and the message names tv_2.
    missingId: {
      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, since it is only handed on to ToolbarCommonBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the toolbar view passed here is never null; the
      // resulting binding, not the view, goes to the constructor.
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_pay_account;
      TextView tvPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAccount == null) {
        break missingId;
      }

      id = R.id.tv_pay_cash;
      TextView tvPayCash = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCash == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      TextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_tx_count;
      TextView tvTxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTxCount == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ActivityDrawSuccessBinding((ConstraintLayout) rootView, ivSuccess, binding_toolbar,
          tv1, tv2, tv3, tvPayAccount, tvPayCash, tvPayCount, tvPayType, tvTxCount, vLine);
    }
    // Converts the failing id to its resource name for the message, raised as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
