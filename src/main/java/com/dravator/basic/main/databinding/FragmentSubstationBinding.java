/*
 * Binds fragment_substation under a RelativeLayout root: back, background and search images, an
 * empty-state view, a GradientSlidingTabLayout and a ViewPager. Both inflate overloads end in
 * bind, which resolves the six ids in order and throws on the first missing one. As a result,
 * every field of a returned binding refers to a real view.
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
import com.dravator.basic.main.widget.GradientSlidingTabLayout;

/**
 * Holds typed references to the views of fragment_substation.
 */
public final class FragmentSubstationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMainColumnBg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final EmptyLayout emptyLayout;

  /**
   * Typed as GradientSlidingTabLayout, so the view with id sliding_tab must be that class or a
   * subclass.
   */
  @NonNull
  public final GradientSlidingTabLayout slidingTab;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSubstationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivMainColumnBg, @NonNull ImageView ivSearch, @NonNull EmptyLayout emptyLayout, @NonNull GradientSlidingTabLayout slidingTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMainColumnBg = ivMainColumnBg;
    this.ivSearch = ivSearch;
    this.emptyLayout = emptyLayout;
    this.slidingTab = slidingTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubstationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false: nothing is attached, so this overload never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the layout's root comes back ready for bind.
    View root = inflater.inflate(R.layout.fragment_substation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubstationBinding bind(@NonNull View rootView) {
    // Set before each lookup; when a lookup fails, the throw below reads it.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_main_column_bg;
      ImageView ivMainColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainColumnBg == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Fourth lookup: with iv_back, iv_main_column_bg and iv_search present but empty_layout
      // absent, the error names empty_layout.
      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      GradientSlidingTabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All six views were found; the root cast throws ClassCastException unless the layout root
      // is a RelativeLayout.
      return new FragmentSubstationBinding((RelativeLayout) rootView, ivBack, ivMainColumnBg, ivSearch, emptyLayout, slidingTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, ending in view_pager, for example,
    // when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
