/*
 * Binds a list screen whose root is a SmartRefreshLayout holding a RecyclerView. bind looks up
 * only the list, because the refresh layout is the root itself.
 */
package com.dravator.politics.gy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.politics.gy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the refresh layout (the root) and the list of a department or value list.
 */
public final class PriralorFragmentDeptListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private PriralorFragmentDeptListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    // rootView and refreshLayout end up as the same object.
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
  public static PriralorFragmentDeptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriralorFragmentDeptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the binding wraps this layout, then adds it to the parent when asked.
    View root = inflater.inflate(R.layout.priralor_fragment_dept_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriralorFragmentDeptListBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    // The list is the only child looked up, so it is the only view a missing-id error can name.
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws a ClassCastException if the layout root is not a SmartRefreshLayout.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
    return new PriralorFragmentDeptListBinding(refreshLayout, recyclerView, refreshLayout);
  }
}
