/*
 * Holds typed references to the item frame and AdjustTextView of item_eeds_label_always_selected,
 * with inflate building the layout and bind looking up both children beneath the root and throwing
 * if either is absent.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.text.AdjustTextView;

public final class ItemEedsLabelAlwaysSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by lookup beneath the root, so it is a separate FrameLayout from rootView even though
   * both have the same type.
   */
  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final AdjustTextView tvName;

  private ItemEedsLabelAlwaysSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llItem, @NonNull AdjustTextView tvName) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEedsLabelAlwaysSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEedsLabelAlwaysSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params, and attaching happens
    // solely through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_eeds_label_always_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEedsLabelAlwaysSelectedBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception names whichever of ll_item or tv_name was not found
    // first.
    int id;
    missingId: {
      id = R.id.ll_item;
      FrameLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AdjustTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a FrameLayout.
      return new ItemEedsLabelAlwaysSelectedBinding((FrameLayout) rootView, llItem, tvName);
    }
    // Reached only through a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
