/*
 * Binds the views of the activity_live_report_picture layout into typed fields. inflate() builds
 * the view tree, attaches it to the parent if asked, and hands the root to bind(). bind() looks up
 * six children by id and throws on the first one absent. The constructor is private, so every
 * instance comes from bind() with all fields set. getRoot() returns the root as a RelativeLayout.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;

/**
 * Holds the views of activity_live_report_picture that LiveReportPictureActivity reads.
 */
public final class ActivityLiveReportPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityLiveReportPictureBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvIndex, @NonNull TextView tvCount, @NonNull ImageView ivDownload, @NonNull ImageView ivShare, @NonNull RecyclerView recyclerView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvCount = tvCount;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveReportPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no layout params from a parent, and the caller
    // must add it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveReportPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent still supplies layout params
    // but the call returns the layout's own root rather than the parent; addView below then
    // attaches it.
    View root = inflater.inflate(R.layout.activity_live_report_picture, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveReportPictureBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error names the first view that was
    // missing.
    int id;
    // A labelled block whose failed lookups break out past the return to the exception below;
    // lookups run in the order tv_index, tv_count, iv_download, iv_share, recycler_view,
    // view_pager.
    missingId: {
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityLiveReportPictureBinding((RelativeLayout) rootView, tvIndex, tvCount, ivDownload, ivShare, recyclerView, viewPager);
    }
    // getResourceName turns the int id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
