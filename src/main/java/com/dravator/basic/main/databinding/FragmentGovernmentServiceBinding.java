/*
 * Binds fragment_government_service. A LinearLayout root holds a CarouselView2 banner and its
 * RelativeLayout container, an empty-state view, head background, search and category icons, a
 * LinearLayout toolbar, a ScrollView and two texts. inflate creates the tree and passes it to
 * bind, which looks up ten ids in field order. The binding is built only when all ten are found;
 * otherwise bind throws with the first missing id's name. Fields are public and final, so callers
 * read views directly and none can be replaced after binding.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.carousel.CarouselView2;

/**
 * Holds typed references to the views of fragment_government_service.
 */
public final class FragmentGovernmentServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CarouselView2 cvBanner;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivServiceCategoryIcon;

  @NonNull
  public final LinearLayout llToolBar;

  /**
   * Typed as android.widget.ScrollView. The view with id nest_scroll_view must be a ScrollView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView nestScrollView;

  @NonNull
  public final RelativeLayout rlBannerContainer;

  @NonNull
  public final TextView tvServiceCategoryName;

  @NonNull
  public final TextView tvTitle;

  private FragmentGovernmentServiceBinding(@NonNull LinearLayout rootView, @NonNull CarouselView2 cvBanner, @NonNull EmptyLayout emptyView, @NonNull ImageView ivHeadBg, @NonNull ImageView ivSearch, @NonNull ImageView ivServiceCategoryIcon, @NonNull LinearLayout llToolBar, @NonNull ScrollView nestScrollView, @NonNull RelativeLayout rlBannerContainer, @NonNull TextView tvServiceCategoryName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.emptyView = emptyView;
    this.ivHeadBg = ivHeadBg;
    this.ivSearch = ivSearch;
    this.ivServiceCategoryIcon = ivServiceCategoryIcon;
    this.llToolBar = llToolBar;
    this.nestScrollView = nestScrollView;
    this.rlBannerContainer = rlBannerContainer;
    this.tvServiceCategoryName = tvServiceCategoryName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGovernmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so no parent is touched and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGovernmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind then wraps.
    View root = inflater.inflate(R.layout.fragment_government_service, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGovernmentServiceBinding bind(@NonNull View rootView) {
    // Tracks the id under test; after a failed lookup it still holds that id for the message.
    int id;
    missingId: {
      // Lookups run in field order. If cv_banner and tv_title are both missing, only cv_banner is
      // reported, since the first failure ends the block.
      id = R.id.cv_banner;
      CarouselView2 cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_service_category_icon;
      ImageView ivServiceCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCategoryIcon == null) {
        break missingId;
      }

      // A nested LinearLayout, distinct from the root LinearLayout that bind casts at the end.
      id = R.id.ll_tool_bar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      ScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.rl_banner_container;
      RelativeLayout rlBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerContainer == null) {
        break missingId;
      }

      id = R.id.tv_service_category_name;
      TextView tvServiceCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentGovernmentServiceBinding((LinearLayout) rootView, cvBanner, emptyView, ivHeadBg, ivSearch, ivServiceCategoryIcon, llToolBar, nestScrollView, rlBannerContainer, tvServiceCategoryName, tvTitle);
    }
    // Resolves the id to its resource name, so the error shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
