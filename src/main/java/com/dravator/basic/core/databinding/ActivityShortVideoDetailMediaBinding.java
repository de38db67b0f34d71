/*
 * Binds the activity_short_video_detail_media layout, whose root is a RelativeLayout, to six typed
 * fields. Among them are a SmartRefreshLayout, a ViewPager2 and an EmptyLayout from other
 * packages. inflate builds the view tree with a LayoutInflater and hands its root to bind, and
 * bind also works on a tree the caller already inflated. bind resolves ids in a fixed order and
 * stops at the first null result, so no instance with a missing view can exist.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;

public final class ActivityShortVideoDetailMediaBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose override narrows the View return type of
   * ViewBinding to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityShortVideoDetailMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull EmptyLayout emptyView, @NonNull FrameLayout layoutTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView share,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.emptyView = emptyView;
    this.layoutTop = layoutTop;
    this.refreshLayout = refreshLayout;
    this.share = share;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and false mean the inflated root has no parent layout params until a caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivityShortVideoDetailMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoDetailMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_short_video_detail_media, parent, false);
    // Attaching here instead of through inflate's own attach flag keeps root as the layout's root
    // view, the value bind needs; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoDetailMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityShortVideoDetailMediaBinding((RelativeLayout) rootView, back, emptyView,
          layoutTop, refreshLayout, share, viewPager);
    }
    // id still holds the value assigned just before the failed lookup, so for a missing share view
    // the message ends with its resource name in package:id/share form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
