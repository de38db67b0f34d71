/*
 * Binds the al_item_fans_rank layout to two ImageViews and three TextViews under a LinearLayout
 * root. inflate produces the view tree, optionally adds it to a parent, and hands it to bind. bind
 * checks the five ids in declaration order and throws NullPointerException naming the first one it
 * cannot find; otherwise it constructs the instance. Because the constructor is private and bind
 * calls it only after every check passes, all fields are non-null for any instance.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class AlItemFansRankBinding implements ViewBinding {
  /**
   * Returned by getRoot; no other member exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFansIcon;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private AlItemFansRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFansIcon,
      @NonNull ImageView ivUserHead, @NonNull TextView tvCoinCount, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFansIcon = ivFansIcon;
    this.ivUserHead = ivUserHead;
    this.tvCoinCount = tvCoinCount;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlItemFansRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlItemFansRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; when attachToParent is true the root is added
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.al_item_fans_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlItemFansRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is declared outside the labeled block so that its last assigned value survives the break
    // and can name the missing view below.
    missingId: {
      id = R.id.iv_fans_icon;
      ImageView ivFansIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFansIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AlItemFansRankBinding((LinearLayout) rootView, ivFansIcon, ivUserHead, tvCoinCount,
          tvNum, tvTitle);
    }
    // Example: with iv_fans_icon and iv_user_head present but tv_coin_count absent, id holds the
    // tv_coin_count id here and tv_num and tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
