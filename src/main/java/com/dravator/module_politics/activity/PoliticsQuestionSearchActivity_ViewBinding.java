/*
 * Binds nine views of a PoliticsQuestionSearchActivity from a root view. It also attaches
 * debounced click listeners to the clear icon, history-clear icon, search field and search text
 * view, each forwarding to the activity's onViewClicked. Every lookup fails if the id is missing
 * or the view has another type. Those four clickable views are also kept in fields of their own,
 * so unbind can detach their listeners after the activity's fields are nulled. unbind may run only
 * once; a second call throws.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.module_politics.R;

public class PoliticsQuestionSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private PoliticsQuestionSearchActivity activity;

  /**
   * Kept apart from activity.ivClear so unbind can remove the listener after the activity field is
   * nulled.
   */
  private View ivClearView;

  private View ivHistoryClearView;

  private View etSearchKeyView;

  private View tvSearchView;

  @UiThread
  public PoliticsQuestionSearchActivity_ViewBinding(PoliticsQuestionSearchActivity activity) {
    // Delegates with the window's decor view as the search root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PoliticsQuestionSearchActivity_ViewBinding(final PoliticsQuestionSearchActivity activity,
      View source) {
    this.activity = activity;
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.rlQuestions = Utils.findRequiredViewAsType(source, R.id.rl_questions, "field 'rlQuestions'", RecyclerView.class);
    activity.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    View view;
    // Looked up as a plain View first, because the same view is stored below and given a listener
    // as well as being cast for the activity field.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    activity.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, which branches on the view id.
        activity.onViewClicked(v);
      }
    });
    activity.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    activity.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "field 'ivHistoryClear' and method 'onViewClicked'");
    activity.ivHistoryClear = Utils.castView(view, R.id.iv_history_clear, "field 'ivHistoryClear'", ImageView.class);
    ivHistoryClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchkey, "field 'etSearchKey' and method 'onViewClicked'");
    activity.etSearchKey = Utils.castView(view, R.id.searchkey, "field 'etSearchKey'", EditText.class);
    etSearchKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    activity.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing below still works while a
    // repeated call sees null and throws.
    PoliticsQuestionSearchActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.refreshLayout = null;
    activity.rlQuestions = null;
    activity.emptyLayout = null;
    activity.ivClear = null;
    activity.rlSearchHistory = null;
    activity.rlHistory = null;
    activity.ivHistoryClear = null;
    activity.etSearchKey = null;
    activity.tvSearch = null;

    // Detaching the listeners stops these views from calling into the activity once it is unbound.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivHistoryClearView.setOnClickListener(null);
    ivHistoryClearView = null;
    etSearchKeyView.setOnClickListener(null);
    etSearchKeyView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
