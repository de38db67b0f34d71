/*
 * Binds activity_service_theme_more. Besides the LinearLayout root, it holds an empty-state view,
 * back and title-background images, two RecyclerViews and a title text. bind walks the six ids in
 * a fixed order and stops at the first one absent from the tree. Only when all six are found is
 * the binding built, so every public field is non-null after construction.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

/**
 * Holds typed references to the views of activity_service_theme_more.
 */
public final class ActivityServiceThemeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleBg;

  /**
   * recyclerView and recyclerViewProgram come from the separate ids recyclerView and
   * recyclerView_program. Both have the type RecyclerView, so swapping them in the constructor
   * call would still compile.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewProgram;

  @NonNull
  public final TextView tvTitle;

  private ActivityServiceThemeMoreBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivTitleBg, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewProgram, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivTitleBg = ivTitleBg;
    this.recyclerView = recyclerView;
    this.recyclerViewProgram = recyclerViewProgram;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceThemeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceThemeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_theme_more, parent, false);
    if (attachToParent) {
      // Adds the root after inflation because inflate was told not to attach; parent must be
      // non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceThemeMoreBinding bind(@NonNull View rootView) {
    // Holds the id being checked; when a lookup fails, it is the id reported.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      // Ids are checked in this order, so if both empty_view and recyclerView are absent, the
      // error names empty_view.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_program;
      RecyclerView recyclerViewProgram = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProgram == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityServiceThemeMoreBinding((LinearLayout) rootView, emptyView, ivBack, ivTitleBg, recyclerView, recyclerViewProgram, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
