/*
 * Connects SearchStationActivity's view fields to views in its layout and routes clicks on the
 * clear icon and the search label to its onViewClicked. The constructor looks up each id under a
 * root view and fails, with a message naming the field, if an id is missing. unbind reverses this
 * by clearing the fields and both click listeners, and it may be called only once.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;
import com.dravator.basic.common.widget.EmptyLayout;

public class SearchStationActivity_ViewBinding implements Unbinder {
  private SearchStationActivity target;

  private View ivClearView;

  private View tvSearchView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  @UiThread
  public SearchStationActivity_ViewBinding(SearchStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStationActivity_ViewBinding(final SearchStationActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'etSearchkey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // A debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStationActivity target = this.target;
    // A second call throws IllegalStateException because the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etSearchkey = null;
    target.ivClear = null;
    target.tvSearch = null;
    target.mRecycleView = null;
    target.mEmptyLayout = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
