/*
 * Binds the fragment_topic_detail_with_channel layout, a RelativeLayout root holding a
 * LinearLayout container, an EmptyLayout, a MagicIndicator, a SmartRefreshLayout and a
 * CustomScrollView. inflate creates the tree and passes it to bind, which looks up the five
 * children in a fixed order and stops at the first missing one with a NullPointerException naming
 * its id. Returned bindings therefore always have every field set.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.CustomScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTopicDetailWithChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final MagicIndicator magicIndicatorTopic;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomScrollView scrollView;

  private FragmentTopicDetailWithChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull EmptyLayout emptyView,
      @NonNull MagicIndicator magicIndicatorTopic, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.emptyView = emptyView;
    this.magicIndicatorTopic = magicIndicatorTopic;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicDetailWithChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicDetailWithChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attach is false so the inflated root, not the
    // parent, comes back.
    View root = inflater.inflate(R.layout.fragment_topic_detail_with_channel, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicDetailWithChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id on the first view not found
    // and skips the rest.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.magic_indicator_topic;
      MagicIndicator magicIndicatorTopic = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTopic == null) {
        break missingId;
      }

      // These ids use camelCase (refreshLayout, scrollView) while the earlier ones use
      // underscores. A layout id must match the exact spelling checked here.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only after all five lookups succeed.
      return new FragmentTopicDetailWithChannelBinding((RelativeLayout) rootView, container,
          emptyView, magicIndicatorTopic, refreshLayout, scrollView);
    }
    // For example, if container is missing, id is still R.id.container and none of the other four
    // views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
