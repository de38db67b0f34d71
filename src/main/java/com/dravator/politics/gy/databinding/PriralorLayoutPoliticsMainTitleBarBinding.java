/*
 * Binds a RelativeLayout title bar holding three image views to typed fields. Both inflate
 * overloads load the same layout and pass its root to bind. bind looks up each required child in a
 * fixed order and throws if one is absent. The root is exposed twice, through getRoot and through
 * rlTitleBar, and both refer to the same object.
 */
package com.dravator.politics.gy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.politics.gy.R;

public final class PriralorLayoutPoliticsMainTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlTitleBar;

  private PriralorLayoutPoliticsMainTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMine, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlTitleBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMine = ivMine;
    this.ivSearch = ivSearch;
    this.rlTitleBar = rlTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriralorLayoutPoliticsMainTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriralorLayoutPoliticsMainTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is a separate addView call,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.priralor_layout_politics_main_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriralorLayoutPoliticsMainTitleBarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // There is no lookup here because the title bar is the root itself. This cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlTitleBar = (RelativeLayout) rootView;

      return new PriralorLayoutPoliticsMainTitleBarBinding((RelativeLayout) rootView, ivBack, ivMine,
          ivSearch, rlTitleBar);
    }
    // id still holds the last id assigned. For example, with iv_back and iv_mine found but
    // iv_search missing, the message names iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
