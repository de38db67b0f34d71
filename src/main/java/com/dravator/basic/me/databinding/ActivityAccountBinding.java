/*
 * Holds typed references to the views of the activity_account layout: one public final field per
 * required view, plus a private root exposed through getRoot. inflate builds the tree and passes
 * it to bind. bind resolves each view by id in the order the fields are declared and constructs
 * the binding only after every lookup succeeds. The first lookup that returns null stops the
 * search and raises a NullPointerException naming that resource, so a caller gets either a
 * complete binding or none.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field below is annotated NonNull, and bind upholds this by throwing instead of
   * constructing when any view is absent.
   */
  @NonNull
  public final CardView cardCharge;

  /**
   * A ConstraintLayout Group sets visibility and elevation for the views it references rather than
   * drawing anything itself.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView ivArrowCashIncome;

  @NonNull
  public final ImageView ivArrowGoldIncome;

  /**
   * Layer is a ConstraintLayout helper that applies rotation, scale and translation to its
   * referenced views together and can carry its own background.
   */
  @NonNull
  public final Layer layerCashIncome;

  @NonNull
  public final Layer layerDrawCash;

  @NonNull
  public final Layer layerDrawGold;

  @NonNull
  public final Layer layerGoldIncome;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvArrowCashDraw;

  @NonNull
  public final TextView tvArrowGoldDraw;

  @NonNull
  public final TextView tvCashDraw;

  @NonNull
  public final TextView tvCashExpend;

  @NonNull
  public final TextView tvCashIncome;

  @NonNull
  public final TextView tvGoldCount;

  @NonNull
  public final TextView tvGoldDraw;

  @NonNull
  public final TextView tvGoldIncome;

  @NonNull
  public final TextView tvMyDraw;

  @NonNull
  public final TextView tvMyIncome;

  @NonNull
  public final TextView tvTxCashDraw;

  @NonNull
  public final TextView tvTxCashIncome;

  @NonNull
  public final TextView tvTxCurGold;

  @NonNull
  public final TextView tvTxGoldDraw;

  @NonNull
  public final TextView tvTxGoldIncome;

  /**
   * Stores each looked-up view unchanged. Only bind calls this, after all lookups have returned
   * non-null.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCharge,
      @NonNull Group groupBottom, @NonNull ImageView ivArrowCashIncome,
      @NonNull ImageView ivArrowGoldIncome, @NonNull Layer layerCashIncome,
      @NonNull Layer layerDrawCash, @NonNull Layer layerDrawGold, @NonNull Layer layerGoldIncome,
      @NonNull View line1, @NonNull View line2, @NonNull TextView tvArrowCashDraw,
      @NonNull TextView tvArrowGoldDraw, @NonNull TextView tvCashDraw,
      @NonNull TextView tvCashExpend, @NonNull TextView tvCashIncome,
      @NonNull TextView tvGoldCount, @NonNull TextView tvGoldDraw, @NonNull TextView tvGoldIncome,
      @NonNull TextView tvMyDraw, @NonNull TextView tvMyIncome, @NonNull TextView tvTxCashDraw,
      @NonNull TextView tvTxCashIncome, @NonNull TextView tvTxCurGold,
      @NonNull TextView tvTxGoldDraw, @NonNull TextView tvTxGoldIncome) {
    this.rootView = rootView;
    this.cardCharge = cardCharge;
    this.groupBottom = groupBottom;
    this.ivArrowCashIncome = ivArrowCashIncome;
    this.ivArrowGoldIncome = ivArrowGoldIncome;
    this.layerCashIncome = layerCashIncome;
    this.layerDrawCash = layerDrawCash;
    this.layerDrawGold = layerDrawGold;
    this.layerGoldIncome = layerGoldIncome;
    this.line1 = line1;
    this.line2 = line2;
    this.tvArrowCashDraw = tvArrowCashDraw;
    this.tvArrowGoldDraw = tvArrowGoldDraw;
    this.tvCashDraw = tvCashDraw;
    this.tvCashExpend = tvCashExpend;
    this.tvCashIncome = tvCashIncome;
    this.tvGoldCount = tvGoldCount;
    this.tvGoldDraw = tvGoldDraw;
    this.tvGoldIncome = tvGoldIncome;
    this.tvMyDraw = tvMyDraw;
    this.tvMyIncome = tvMyIncome;
    this.tvTxCashDraw = tvTxCashDraw;
    this.tvTxCashIncome = tvTxCashIncome;
    this.tvTxCurGold = tvTxCurGold;
    this.tvTxGoldDraw = tvTxGoldDraw;
    this.tvTxGoldIncome = tvTxGoldIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps bind working on the
    // layout's own root. With true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block lets every failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first is
      // reported. For example, with both card_charge and tv_gold_count absent, the message names
      // card_charge.
      id = R.id.card_charge;
      CardView cardCharge = ViewBindings.findChildViewById(rootView, id);
      if (cardCharge == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      // Helpers such as this Group are still views in the hierarchy, so they are found by id like
      // any other child.
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.iv_arrow_cash_income;
      ImageView ivArrowCashIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCashIncome == null) {
        break missingId;
      }

      id = R.id.iv_arrow_gold_income;
      ImageView ivArrowGoldIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowGoldIncome == null) {
        break missingId;
      }

      id = R.id.layer_cash_income;
      Layer layerCashIncome = ViewBindings.findChildViewById(rootView, id);
      if (layerCashIncome == null) {
        break missingId;
      }

      id = R.id.layer_draw_cash;
      Layer layerDrawCash = ViewBindings.findChildViewById(rootView, id);
      if (layerDrawCash == null) {
        break missingId;
      }

      id = R.id.layer_draw_gold;
      Layer layerDrawGold = ViewBindings.findChildViewById(rootView, id);
      if (layerDrawGold == null) {
        break missingId;
      }

      id = R.id.layer_gold_income;
      Layer layerGoldIncome = ViewBindings.findChildViewById(rootView, id);
      if (layerGoldIncome == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_arrow_cash_draw;
      // This arrow is a TextView, unlike the two ImageView arrows looked up earlier. If the
      // layout's view under this id is not a TextView, this assignment fails with
      // ClassCastException.
      TextView tvArrowCashDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowCashDraw == null) {
        break missingId;
      }

      id = R.id.tv_arrow_gold_draw;
      TextView tvArrowGoldDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowGoldDraw == null) {
        break missingId;
      }

      id = R.id.tv_cash_draw;
      TextView tvCashDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvCashDraw == null) {
        break missingId;
      }

      id = R.id.tv_cash_expend;
      TextView tvCashExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvCashExpend == null) {
        break missingId;
      }

      id = R.id.tv_cash_income;
      TextView tvCashIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvCashIncome == null) {
        break missingId;
      }

      id = R.id.tv_gold_count;
      TextView tvGoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCount == null) {
        break missingId;
      }

      id = R.id.tv_gold_draw;
      TextView tvGoldDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldDraw == null) {
        break missingId;
      }

      id = R.id.tv_gold_income;
      TextView tvGoldIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldIncome == null) {
        break missingId;
      }

      id = R.id.tv_my_draw;
      TextView tvMyDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDraw == null) {
        break missingId;
      }

      id = R.id.tv_my_income;
      TextView tvMyIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIncome == null) {
        break missingId;
      }

      id = R.id.tv_tx_cash_draw;
      TextView tvTxCashDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvTxCashDraw == null) {
        break missingId;
      }

      id = R.id.tv_tx_cash_income;
      TextView tvTxCashIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTxCashIncome == null) {
        break missingId;
      }

      id = R.id.tv_tx_cur_gold;
      TextView tvTxCurGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTxCurGold == null) {
        break missingId;
      }

      id = R.id.tv_tx_gold_draw;
      TextView tvTxGoldDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvTxGoldDraw == null) {
        break missingId;
      }

      id = R.id.tv_tx_gold_income;
      // This is the last required view; reaching the return below means every lookup succeeded.
      TextView tvTxGoldIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTxGoldIncome == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException before any field is set.
      return new ActivityAccountBinding((LinearLayout) rootView, cardCharge, groupBottom,
          ivArrowCashIncome, ivArrowGoldIncome, layerCashIncome, layerDrawCash, layerDrawGold,
          layerGoldIncome, line1, line2, tvArrowCashDraw, tvArrowGoldDraw, tvCashDraw,
          tvCashExpend, tvCashIncome, tvGoldCount, tvGoldDraw, tvGoldIncome, tvMyDraw, tvMyIncome,
          tvTxCashDraw, tvTxCashIncome, tvTxCurGold, tvTxGoldDraw, tvTxGoldIncome);
    }
    // Converts the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means callers need no try block, and the message shows which id was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
