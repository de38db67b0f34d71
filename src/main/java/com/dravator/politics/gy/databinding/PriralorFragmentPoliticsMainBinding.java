/*
 * Binds the public events layout to typed fields: a nested binding for the included title bar, the
 * refresh layout and the list. inflate loads the layout and passes its root to bind. bind checks
 * each required child by id in turn and throws on the first one absent, so a returned binding has
 * no null field.
 */
package com.dravator.politics.gy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.politics.gy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the public events page: its title bar, the refresh layout and the event list.
 */
public final class PriralorFragmentPoliticsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PriralorLayoutPoliticsMainTitleBarBinding titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private PriralorFragmentPoliticsMainBinding(@NonNull LinearLayout rootView,
      @NonNull PriralorLayoutPoliticsMainTitleBarBinding titleBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriralorFragmentPoliticsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriralorFragmentPoliticsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params; the
    // root is attached by hand only on request.
    View root = inflater.inflate(R.layout.priralor_fragment_politics_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriralorFragmentPoliticsMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the constructor; id then still holds the
    // missing view's id for the message below.
    missingId: {
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is an included layout, so its own binding is built from the found view. That
      // bind throws its own error for a missing child before the refresh layout and list are even
      // checked.
      PriralorLayoutPoliticsMainTitleBarBinding binding_titleBar = PriralorLayoutPoliticsMainTitleBarBinding.bind(titleBar);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's root has to be one.
      return new PriralorFragmentPoliticsMainBinding((LinearLayout) rootView, binding_titleBar,
          refreshLayout, recyclerView);
    }
    // The resource name of the id that failed gives the message a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
