/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a RecyclerView. inflate creates the
 * tree and passes the root to bind. bind requires only the RecyclerView child and reuses the root
 * itself as refreshLayout.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import net.dravator.topics.R;

/**
 * Stands in for the generated binding of R.layout.sc_fragment_follow_recycler_view: the refresh
 * layout (the root) and its list, as the follow lists of my attention look them up.
 */
public final class ScFragmentFollowRecyclerViewBinding implements ViewBinding {
  /**
   * Same object as refreshLayout. Both fields point at the root view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a separate child: bind fills it with the root, so pausing or finishing refresh on it acts
   * on the whole layout root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ScFragmentFollowRecyclerViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentFollowRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentFollowRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_fragment_follow_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentFollowRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only id lookup, so a missing recyclerView is the only case that reaches the
      // exception below.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so no id lookup is done for it. A root of another
      // type throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The same cast root is passed twice, once as rootView and once as refreshLayout.
      return new ScFragmentFollowRecyclerViewBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
