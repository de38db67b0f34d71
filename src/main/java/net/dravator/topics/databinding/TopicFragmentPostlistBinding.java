/*
 * Binds the post list layout: a LinearLayout root with a selection row, a SmartRefreshLayout and a
 * RecyclerView, all found by id. inflate creates the tree without attaching and then calls bind.
 * bind checks ll_select, recyclerView and refreshLayout in that order and throws with the first
 * missing id's name.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.dravator.topics.R;

/**
 * Stands in for the generated binding of R.layout.topic_fragment_postlist: the selection row
 * above the refreshable post list of the forum post lists.
 */
public final class TopicFragmentPostlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the follow list binding, where the root doubles as the refresh layout, here it is a
   * child found by its own id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private TopicFragmentPostlistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSelect,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llSelect = llSelect;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicFragmentPostlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicFragmentPostlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_fragment_postlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicFragmentPostlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout lacking several of these views reports ll_select.
      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // refreshLayout is checked last, so a missing refresh layout is reported only when the two
      // earlier views were found.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // Only the root is cast, with ClassCastException if it is not a LinearLayout. The three
      // children are already typed by the lookups.
      return new TopicFragmentPostlistBinding((LinearLayout) rootView, llSelect, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
