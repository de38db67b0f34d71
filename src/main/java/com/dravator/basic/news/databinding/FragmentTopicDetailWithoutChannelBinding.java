/*
 * Binds the fragment_topic_detail_without_channel layout, a FrameLayout root holding an
 * EmptyLayout and an LRecyclerView. inflate produces the tree and delegates to bind, which
 * resolves both children by id and throws a NullPointerException naming the first one absent, so
 * every returned binding has both fields set.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

public final class FragmentTopicDetailWithoutChannelBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, unlike the RelativeLayout root of the channel-list binding
   * that has the same two children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final LRecyclerView recyclerview;

  private FragmentTopicDetailWithoutChannelBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyLayout emptyView, @NonNull LRecyclerView recyclerview) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicDetailWithoutChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicDetailWithoutChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the root. The parent is used only to build layout
    // params.
    View root = inflater.inflate(R.layout.fragment_topic_detail_without_channel, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicDetailWithoutChannelBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      LRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentTopicDetailWithoutChannelBinding((FrameLayout) rootView, emptyView,
          recyclerview);
    }
    // Example: if recyclerview is absent, id is R.id.recyclerview and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
