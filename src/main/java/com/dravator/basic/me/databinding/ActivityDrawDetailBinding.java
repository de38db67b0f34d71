/*
 * Binds the activity_draw_detail layout to typed fields. inflate creates the view tree and passes
 * its root to bind. bind finds twelve child views by id, among them a ClearableEditText, a
 * CardView and a plain View, and builds the binding only when all twelve are present. Any absent
 * id ends in an exception naming that id, so no binding is ever returned partly filled.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

public final class ActivityDrawDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSubmit;

  /**
   * Typed as ClearableEditText. If the view found at et_count is of another class, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final ClearableEditText etCount;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDrawAccount;

  @NonNull
  public final TextView tvDrawAll;

  @NonNull
  public final TextView tvDrawCount;

  @NonNull
  public final TextView tvDrawError;

  @NonNull
  public final TextView tvDrawRadio;

  @NonNull
  public final TextView tvDrawTarget;

  @NonNull
  public final TextView tvDrawTx;

  @NonNull
  public final TextView tvMoneySample;

  /**
   * Typed as plain View, so the lookup for v_line can match any view class without failing a cast.
   */
  @NonNull
  public final View vLine;

  private ActivityDrawDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView cardSubmit,
      @NonNull ClearableEditText etCount, @NonNull ImageView ivIcon,
      @NonNull TextView tvDrawAccount, @NonNull TextView tvDrawAll, @NonNull TextView tvDrawCount,
      @NonNull TextView tvDrawError, @NonNull TextView tvDrawRadio, @NonNull TextView tvDrawTarget,
      @NonNull TextView tvDrawTx, @NonNull TextView tvMoneySample, @NonNull View vLine) {
    this.rootView = rootView;
    this.cardSubmit = cardSubmit;
    this.etCount = etCount;
    this.ivIcon = ivIcon;
    this.tvDrawAccount = tvDrawAccount;
    this.tvDrawAll = tvDrawAll;
    this.tvDrawCount = tvDrawCount;
    this.tvDrawError = tvDrawError;
    this.tvDrawRadio = tvDrawRadio;
    this.tvDrawTarget = tvDrawTarget;
    this.tvDrawTx = tvDrawTx;
    this.tvMoneySample = tvMoneySample;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters during inflation. When attachToParent is
   * true, addView attaches the root afterwards, and that call needs a non-null parent.
   */
  @NonNull
  public static ActivityDrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_draw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the missing id in id. Checks run top
    // to bottom: with both tv_draw_all and v_line absent, the message names tv_draw_all.
    missingId: {
      id = R.id.card_submit;
      CardView cardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cardSubmit == null) {
        break missingId;
      }

      id = R.id.et_count;
      ClearableEditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_draw_account;
      TextView tvDrawAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawAccount == null) {
        break missingId;
      }

      id = R.id.tv_draw_all;
      TextView tvDrawAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawAll == null) {
        break missingId;
      }

      id = R.id.tv_draw_count;
      TextView tvDrawCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCount == null) {
        break missingId;
      }

      id = R.id.tv_draw_error;
      TextView tvDrawError = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawError == null) {
        break missingId;
      }

      id = R.id.tv_draw_radio;
      TextView tvDrawRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawRadio == null) {
        break missingId;
      }

      id = R.id.tv_draw_target;
      TextView tvDrawTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawTarget == null) {
        break missingId;
      }

      id = R.id.tv_draw_tx;
      TextView tvDrawTx = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawTx == null) {
        break missingId;
      }

      id = R.id.tv_money_sample;
      TextView tvMoneySample = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySample == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the twelve children are passed in
      // the constructor's parameter order.
      return new ActivityDrawDetailBinding((LinearLayout) rootView, cardSubmit, etCount, ivIcon,
          tvDrawAccount, tvDrawAll, tvDrawCount, tvDrawError, tvDrawRadio, tvDrawTarget, tvDrawTx,
          tvMoneySample, vLine);
    }
    // Reports the resource name of the id that failed the lookup, raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
