/*
 * Binds the al_item_shop layout, a LinearLayout root with thirteen child views: six TextViews, two
 * ImageViews, three LinearLayouts, one RelativeLayout and a VolumeView. inflate turns the layout
 * into a view tree and passes its root to bind. bind resolves all thirteen ids in a fixed order
 * and throws NullPointerException for the first one it cannot find. bind calls the private
 * constructor only when every lookup succeeds, so every public field of an instance is non-null
 * and fixed for its lifetime.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.VolumeView;

public final class AlItemShopBinding implements ViewBinding {
  /**
   * The LinearLayout the lookups ran under; private, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackShop;

  @NonNull
  public final TextView btnStartExplain;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShopHot;

  @NonNull
  public final LinearLayout llBackExplain;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final RelativeLayout rlBackBottom;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvPostion;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind assigns the lookup result to a VolumeView, so a view of another class under that id fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final VolumeView volumeView;

  /**
   * Private and called only from bind after all thirteen lookups succeed; the argument order
   * follows the lookup order.
   */
  private AlItemShopBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackShop,
      @NonNull TextView btnStartExplain, @NonNull LinearLayout container, @NonNull ImageView ivCover,
      @NonNull ImageView ivShopHot, @NonNull LinearLayout llBackExplain,
      @NonNull LinearLayout llLiving, @NonNull RelativeLayout rlBackBottom,
      @NonNull TextView tvCostPrice, @NonNull TextView tvPostion, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull VolumeView volumeView) {
    this.rootView = rootView;
    this.btnBackShop = btnBackShop;
    this.btnStartExplain = btnStartExplain;
    this.container = container;
    this.ivCover = ivCover;
    this.ivShopHot = ivShopHot;
    this.llBackExplain = llBackExplain;
    this.llLiving = llLiving;
    this.rlBackBottom = rlBackBottom;
    this.tvCostPrice = tvCostPrice;
    this.tvPostion = tvPostion;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root has no parent layout
   * params.
   */
  @NonNull
  public static AlItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied for layout params while attaching stays deferred, which keeps root as the
    // inflated view that bind expects.
    View root = inflater.inflate(R.layout.al_item_shop, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlItemShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the exception, with id still set
    // to the id just tried.
    missingId: {
      id = R.id.btn_back_shop;
      TextView btnBackShop = ViewBindings.findChildViewById(rootView, id);
      if (btnBackShop == null) {
        break missingId;
      }

      id = R.id.btn_start_explain;
      TextView btnStartExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnStartExplain == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_shop_hot;
      ImageView ivShopHot = ViewBindings.findChildViewById(rootView, id);
      if (ivShopHot == null) {
        break missingId;
      }

      id = R.id.ll_back_explain;
      LinearLayout llBackExplain = ViewBindings.findChildViewById(rootView, id);
      if (llBackExplain == null) {
        break missingId;
      }

      id = R.id.ll_living;
      LinearLayout llLiving = ViewBindings.findChildViewById(rootView, id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.rl_back_bottom;
      RelativeLayout rlBackBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBackBottom == null) {
        break missingId;
      }

      id = R.id.tv_cost_price;
      TextView tvCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPrice == null) {
        break missingId;
      }

      id = R.id.tv_postion;
      TextView tvPostion = ViewBindings.findChildViewById(rootView, id);
      if (tvPostion == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; its resource id is volumeView in camel case, unlike the underscore ids above,
      // and bind only succeeds if the layout uses that exact id.
      id = R.id.volumeView;
      VolumeView volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      return new AlItemShopBinding((LinearLayout) rootView, btnBackShop, btnStartExplain, container,
          ivCover, ivShopHot, llBackExplain, llLiving, rlBackBottom, tvCostPrice, tvPostion,
          tvPrice, tvTitle, volumeView);
    }
    // Only the earliest missing view in lookup order is reported; for example, tv_postion is named
    // even if tv_price and volumeView are also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
