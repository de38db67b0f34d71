/*
 * Binds the item_change_pai_media_content layout: inflate produces the view tree and hands its
 * root to bind, which resolves the two children by id and wraps them with the RelativeLayout root,
 * or throws naming the first id it could not find.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class ItemChangePaiMediaContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectTag;

  @NonNull
  public final TextView tvMediaName;

  /**
   * Private, so every instance comes from bind with both children already checked non-null.
   */
  private ItemChangePaiMediaContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectTag, @NonNull TextView tvMediaName) {
    this.rootView = rootView;
    this.ivSelectTag = ivSelectTag;
    this.tvMediaName = tvMediaName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangePaiMediaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangePaiMediaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the inflated
    // RelativeLayout; parent, when given, is used only to build its layout params.
    View root = inflater.inflate(R.layout.item_change_pai_media_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangePaiMediaContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id on the failed lookup: if iv_select_tag is present but tv_media_name
    // is not, the message names tv_media_name.
    missingId: {
      id = R.id.iv_select_tag;
      ImageView ivSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTag == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      return new ItemChangePaiMediaContentBinding((RelativeLayout) rootView, ivSelectTag,
          tvMediaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
