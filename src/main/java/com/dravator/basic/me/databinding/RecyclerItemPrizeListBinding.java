/*
 * Binds the prize-list row layout, whose root is a LinearLayout, to typed references for its
 * eleven child views. Both inflate overloads inflate recycler_item_prize_list unattached, add it
 * to the parent if asked, and pass the root to bind. bind looks up each child by id in a fixed
 * order. It either returns an instance with every public field non-null or, at the first id it
 * cannot find, throws a NullPointerException naming that resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * The private constructor is called only from bind, so each field is set once and never
 * reassigned.
 */
public final class RecyclerItemPrizeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPrizeContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llActivityContainer;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private RecyclerItemPrizeListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPrizeContainer, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRight, @NonNull LinearLayout llActivityContainer,
      @NonNull TextView tvBind, @NonNull TextView tvEnter, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.clPrizeContainer = clPrizeContainer;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.llActivityContainer = llActivityContainer;
    this.tvBind = tvBind;
    this.tvEnter = tvEnter;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPrizeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; with a null parent the inflater does not apply the
    // root's own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPrizeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, because
    // inflating with attach set to true would return the parent instead of the row root that bind
    // needs.
    View root = inflater.inflate(R.layout.recycler_item_prize_list, parent, false);
    // If attachToParent is true, the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPrizeListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the child that was
    // not found.
    int id;
    // Any break leaves this labeled block before the constructor call and falls through to the
    // throw below; if iv_right is absent, for example, id still holds R.id.iv_right when the
    // message is built.
    missingId: {
      id = R.id.cl_prize_container;
      ConstraintLayout clPrizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPrizeContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_activity_container;
      LinearLayout llActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActivityContainer == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout fails here with a
      // ClassCastException even when every child was found.
      return new RecyclerItemPrizeListBinding((LinearLayout) rootView, clPrizeContainer, ivIcon,
          ivRight, llActivityContainer, tvBind, tvEnter, tvName, tvTime, tvTip, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
