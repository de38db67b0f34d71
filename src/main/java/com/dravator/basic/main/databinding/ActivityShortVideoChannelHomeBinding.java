/*
 * Binds activity_short_video_channel_home, whose root is a RelativeLayout, to typed fields for the
 * channel logo and name, a close icon, a RecyclerView and a SmartRefreshLayout. Callers use
 * inflate to create the tree or bind to wrap one that already exists. Either way, bind checks all
 * five ids before returning.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handles to the views of activity_short_video_channel_home: the channel head over its video grid.
 */
public final class ActivityShortVideoChannelHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView channelLogoIv;

  @NonNull
  public final TextView channelNameTv;

  @NonNull
  public final ImageView closePageIv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout, so the view with id refreshLayout must be that class or a
   * subclass. Any other class fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityShortVideoChannelHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView channelLogoIv, @NonNull TextView channelNameTv, @NonNull ImageView closePageIv, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.channelLogoIv = channelLogoIv;
    this.channelNameTv = channelNameTv;
    this.closePageIv = closePageIv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoChannelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoChannelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root, not parent, because attachToRoot is false; parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.activity_short_video_channel_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoChannelHomeBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: each failed lookup breaks out of it with id set to that view's id.
    missingId: {
      id = R.id.channel_logo_iv;
      ImageView channelLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (channelLogoIv == null) {
        break missingId;
      }

      id = R.id.channel_name_tv;
      TextView channelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (channelNameTv == null) {
        break missingId;
      }

      id = R.id.close_page_iv;
      ImageView closePageIv = ViewBindings.findChildViewById(rootView, id);
      if (closePageIv == null) {
        break missingId;
      }

      // Fourth check: if recyclerView is missing, the message names recyclerView even when
      // refreshLayout is also missing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null.
      return new ActivityShortVideoChannelHomeBinding((RelativeLayout) rootView, channelLogoIv, channelNameTv, closePageIv, recyclerView, refreshLayout);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
