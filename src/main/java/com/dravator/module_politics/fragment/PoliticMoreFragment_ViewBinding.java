/*
 * Connects a PoliticMoreFragment to its inflated layout: the constructor looks up the back button,
 * title and search bar by id, fails if one is missing or of the wrong type, and sends clicks on
 * the back button and search bar to target.click through debouncing listeners. unbind clears the
 * fields and listeners.
 */
package com.dravator.module_politics.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.module_politics.R;

public class PoliticMoreFragment_ViewBinding implements Unbinder {
  private PoliticMoreFragment target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View leftBtnView;

  private View llSearchView;

  @UiThread
  public PoliticMoreFragment_ViewBinding(final PoliticMoreFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'click'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'click'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PoliticMoreFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.llSearch = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
