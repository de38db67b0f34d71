/*
 * Binds a SquareLayout cell holding two image views, which the field comments label as cover and
 * play. inflate loads the layout and passes its root to bind. bind requires both image children
 * and uses the root itself as squareContainer. So every returned binding holds non-null views, and
 * a missing child ends in an exception naming its resource.
 */
package com.dravator.politics.gy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.politics.gy.R;

import net.dravator.priralor.ui.widgets.SquareLayout;

public final class PriralorRecycleHandphotoItemPicBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  /**
   * 封面
   */
  @NonNull
  public final ImageView ivCover;

  /**
   * 播放
   */
  @NonNull
  public final ImageView ivStart;

  /**
   * container
   */
  @NonNull
  public final SquareLayout squareContainer;

  private PriralorRecycleHandphotoItemPicBinding(@NonNull SquareLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivStart,
      @NonNull SquareLayout squareContainer) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivStart = ivStart;
    this.squareContainer = squareContainer;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriralorRecycleHandphotoItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriralorRecycleHandphotoItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. Attaching, when asked for, happens only through the addView below.
    View root = inflater.inflate(R.layout.priralor_recycle_handphoto_item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriralorRecycleHandphotoItemPicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // squareContainer and rootView are the same object. The cast throws ClassCastException if
      // the layout root is some other view type.
      SquareLayout squareContainer = (SquareLayout) rootView;

      return new PriralorRecycleHandphotoItemPicBinding((SquareLayout) rootView, ivCover, ivStart,
          squareContainer);
    }
    // id holds whichever of iv_cover or iv_start was looked up last. So a missing iv_start reports
    // iv_start even though iv_cover was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
