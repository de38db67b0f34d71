/*
 * Binds the item_change_choice_content layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the tree and passes it to bind. bind looks up three children and uses the root
 * itself as llParent. A missing child stops bind with a NullPointerException carrying that child's
 * resource name.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class ItemChangeChoiceContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  /**
   * The same object as rootView. bind casts the root rather than searching for this view.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final TextView tvChoiceName;

  @NonNull
  public final View vLine;

  private ItemChangeChoiceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull ConstraintLayout llParent,
      @NonNull TextView tvChoiceName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.llParent = llParent;
    this.tvChoiceName = tvChoiceName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeChoiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeChoiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the ConstraintLayout root that bind casts.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_change_choice_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeChoiceContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the child that was not found.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // llParent is cast from the root only after ivChecked is found. When iv_checked is missing,
      // the missing-view exception is thrown without any cast being attempted.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.tv_choice_name;
      TextView tvChoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All lookups succeeded. rootView and llParent are passed as the same cast root.
      return new ItemChangeChoiceContentBinding((ConstraintLayout) rootView, ivChecked, llParent,
          tvChoiceName, vLine);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
