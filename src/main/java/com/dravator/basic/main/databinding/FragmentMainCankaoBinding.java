/*
 * Binds the fragment_main_cankao layout, a RelativeLayout root holding two ImageViews, a
 * CustomTitleBar, an EmptyLayout and a plain ViewPager. inflate builds the tree and passes it to
 * bind, which looks each child up by id and keeps it in a public final field. A failed lookup
 * stops bind with an exception, so callers never receive a binding with an absent view.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CustomTitleBar;

public final class FragmentMainCankaoBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ckIvMainHeader;

  @NonNull
  public final CustomTitleBar customTitleBar;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainCankaoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ckIvMainHeader, @NonNull CustomTitleBar customTitleBar,
      @NonNull EmptyLayout emptyView, @NonNull ImageView ivPublish, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ckIvMainHeader = ckIvMainHeader;
    this.customTitleBar = customTitleBar;
    this.emptyView = emptyView;
    this.ivPublish = ivPublish;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCankaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCankaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only provides layout params; the view is added below only
    // on request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_cankao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCankaoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // The order here fixes which id is reported when several are absent. Example: if both
    // ck_iv_main_header and view_pager are missing, the first step breaks with
    // R.id.ck_iv_main_header, and view_pager is never checked.
    missingId: {
      id = R.id.ck_iv_main_header;
      ImageView ckIvMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (ckIvMainHeader == null) {
        break missingId;
      }

      id = R.id.custom_title_bar;
      CustomTitleBar customTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentMainCankaoBinding((RelativeLayout) rootView, ckIvMainHeader, customTitleBar,
          emptyView, ivPublish, viewPager);
    }
    // getResourceName gives the package:type/entry form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
