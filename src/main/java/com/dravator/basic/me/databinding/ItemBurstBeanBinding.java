/*
 * Holds the three TextViews of the item_burst_bean layout along with its RelativeLayout root.
 * inflate builds the tree from the resource and then calls bind, which locates each TextView
 * beneath the root. bind either returns a complete holder or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class ItemBurstBeanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDateArea;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemBurstBeanBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDateArea,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDateArea = tvDateArea;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBurstBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBurstBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the RelativeLayout root. Any attachment
    // is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_burst_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBurstBeanBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The statements after this block run only after a break, with id set to the failing lookup's
    // id.
    missingId: {
      id = R.id.tv_date_area;
      TextView tvDateArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDateArea == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three TextViews are present. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ItemBurstBeanBinding((RelativeLayout) rootView, tvDateArea, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view, for example the name for
    // tv_status when only that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
