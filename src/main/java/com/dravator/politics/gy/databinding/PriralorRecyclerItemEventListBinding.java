/*
 * Binds a MaterialCardView list item to typed fields for its eleven looked-up children: a button,
 * several images, a nested RecyclerView, a RelativeLayout and text views. inflate loads the layout
 * and hands its root to bind. bind looks up each child in declaration order, stops at the first
 * one missing, and throws with that child's resource name. The card root is both returned by
 * getRoot and stored as cardView. Lookups use ViewBindings.findChildViewById, which searches
 * through the root's children, so a view can sit at any depth below the card.
 */
package com.dravator.politics.gy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.common.widget.ExpandableTextView;
import com.dravator.politics.gy.R;
import com.dravator.xinhuasdk.widget.image.AspectRatioImageView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class PriralorRecyclerItemEventListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnResponse;

  /**
   * Refers to the same object as the private root. bind fills it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RCImageView ivHead;

  @NonNull
  public final AspectRatioImageView ivPic;

  @NonNull
  public final ImageView ivShare;

  /**
   * A nested list inside the item. This binding only exposes it and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final RelativeLayout rlAttachment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDing;

  /**
   * Declared as ExpandableTextView, so the tv_name view in the layout must be of that type.
   * Otherwise the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PriralorRecyclerItemEventListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnResponse, @NonNull MaterialCardView cardView,
      @NonNull ImageView ivCover, @NonNull RCImageView ivHead,
      @NonNull AspectRatioImageView ivPic, @NonNull ImageView ivShare,
      @NonNull RecyclerView recyclerPhoto, @NonNull RelativeLayout rlAttachment,
      @NonNull TextView tvContent, @NonNull TextView tvDing,
      @NonNull ExpandableTextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnResponse = btnResponse;
    this.cardView = cardView;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.recyclerPhoto = recyclerPhoto;
    this.rlAttachment = rlAttachment;
    this.tvContent = tvContent;
    this.tvDing = tvDing;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PriralorRecyclerItemEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriralorRecyclerItemEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root's layout params come from it. Attaching is a separate
    // addView, so bind always receives the freshly inflated root.
    View root = inflater.inflate(R.layout.priralor_recycler_item_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriralorRecyclerItemEventListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_response;
      MaterialButton btnResponse = ViewBindings.findChildViewById(rootView, id);
      if (btnResponse == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a card fails with ClassCastException
      // only after btn_response has been found. If btn_response is missing, the missing-view
      // exception is thrown first.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RCImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AspectRatioImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recycler_photo;
      RecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.rl_attachment;
      RelativeLayout rlAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rlAttachment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ding;
      TextView tvDing = ViewBindings.findChildViewById(rootView, id);
      if (tvDing == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ExpandableTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new PriralorRecyclerItemEventListBinding((MaterialCardView) rootView, btnResponse,
          cardView, ivCover, ivHead, ivPic, ivShare, recyclerPhoto, rlAttachment, tvContent,
          tvDing, tvName, tvTime);
    }
    // Example: if every view through tv_ding is found but tv_name is not, id was last set to
    // R.id.tv_name and the message names that resource. tv_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
