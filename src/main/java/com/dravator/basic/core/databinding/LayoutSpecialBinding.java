/*
 * Inflates or wraps the layout_special view tree and binds a divider view, an LRecyclerView and a
 * TextView found under a RelativeLayout root. Both inflate overloads end in bind, and bind throws
 * at the first missing id, so an instance only exists with every field filled.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.R;

public final class LayoutSpecialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LRecyclerView recyclerviewSpecial;

  @NonNull
  public final RelativeLayout rlSpecialContent;

  @NonNull
  public final TextView tvSpecialContent;

  private LayoutSpecialBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull LRecyclerView recyclerviewSpecial, @NonNull RelativeLayout rlSpecialContent,
      @NonNull TextView tvSpecialContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerviewSpecial = recyclerviewSpecial;
    this.rlSpecialContent = rlSpecialContent;
    this.tvSpecialContent = tvSpecialContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only informs layout parameters here; attaching happens
    // after, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerview_special;
      // The assignment casts to LRecyclerView, so a view of another class under this id throws
      // ClassCastException rather than reporting the id as missing.
      LRecyclerView recyclerviewSpecial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSpecial == null) {
        break missingId;
      }

      // Taken from the root itself, with no lookup, so this field and getRoot return the same
      // object; a root that is not a RelativeLayout throws ClassCastException here, before
      // tv_special_content is searched.
      RelativeLayout rlSpecialContent = (RelativeLayout) rootView;

      id = R.id.tv_special_content;
      TextView tvSpecialContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialContent == null) {
        break missingId;
      }

      return new LayoutSpecialBinding((RelativeLayout) rootView, divider, recyclerviewSpecial,
          rlSpecialContent, tvSpecialContent);
    }
    // Only divider, recyclerview_special or tv_special_content can be named here, since the root
    // cast has no id check of its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
