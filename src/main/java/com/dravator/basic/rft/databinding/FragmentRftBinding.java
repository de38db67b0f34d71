/*
 * Holds the fragment_rft layout's root RelativeLayout and nine typed child views: a
 * SmartRefreshLayout, a CustomerScrollView, two RecyclerViews, two EmptyLayouts, two TextViews and
 * a LinearLayout. The two inflate methods inflate the layout and hand its root to bind, and bind
 * can also be called directly on a root that already exists. bind looks up all nine ids in a fixed
 * order and builds the binding only if each one is found, so every public field of a constructed
 * instance is non-null.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;

public final class FragmentRftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final RecyclerView liveRecyclerview;

  @NonNull
  public final LinearLayout llVodFootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomerScrollView scrollView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final EmptyLayout vodEmptyView;

  @NonNull
  public final TextView vodMore;

  @NonNull
  public final RecyclerView vodRecyclerview;

  /**
   * Private, so bind is the only route to an instance, and bind passes only views it has already
   * found.
   */
  private FragmentRftBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout emptyView,
      @NonNull RecyclerView liveRecyclerview, @NonNull LinearLayout llVodFootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomerScrollView scrollView,
      @NonNull TextView tvItemName, @NonNull EmptyLayout vodEmptyView, @NonNull TextView vodMore,
      @NonNull RecyclerView vodRecyclerview) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.liveRecyclerview = liveRecyclerview;
    this.llVodFootView = llVodFootView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvItemName = tvItemName;
    this.vodEmptyView = vodEmptyView;
    this.vodMore = vodMore;
    this.vodRecyclerview = vodRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the View it returns is the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_rft, parent, false);
    // Attaching happens after inflation so that bind still gets the layout root; this branch
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the alphabetical order of their names. When several are missing, the
      // first in this list is the one reported: with empty_view and vod_more both absent, the
      // error names empty_view.
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.live_recyclerview;
      RecyclerView liveRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (liveRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_vod_foot_view;
      LinearLayout llVodFootView = ViewBindings.findChildViewById(rootView, id);
      if (llVodFootView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic lookup casts at this assignment, so a view under this id that is not a
      // SmartRefreshLayout throws ClassCastException rather than the missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomerScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.vod_empty_view;
      EmptyLayout vodEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vodEmptyView == null) {
        break missingId;
      }

      id = R.id.vod_more;
      TextView vodMore = ViewBindings.findChildViewById(rootView, id);
      if (vodMore == null) {
        break missingId;
      }

      id = R.id.vod_recyclerview;
      RecyclerView vodRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (vodRecyclerview == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout fails here with
      // ClassCastException, and only after all nine lookups have succeeded.
      return new FragmentRftBinding((RelativeLayout) rootView, emptyView, liveRecyclerview,
          llVodFootView, refreshLayout, scrollView, tvItemName, vodEmptyView, vodMore,
          vodRecyclerview);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // shows a readable name such as id/tv_item_name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
