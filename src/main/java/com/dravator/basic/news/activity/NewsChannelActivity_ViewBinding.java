/*
 * Wires a debounced click on the toolbar view to NewsChannelActivity.onViewClicked. unbind removes
 * that listener and clears both references. Calling unbind a second time throws.
 */
package com.dravator.basic.news.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.news.R;

public class NewsChannelActivity_ViewBinding implements Unbinder {
  private NewsChannelActivity target;

  private View toolbarView;

  @UiThread
  public NewsChannelActivity_ViewBinding(NewsChannelActivity target) {
    // Uses the window's decor view as the root when searching for the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsChannelActivity_ViewBinding(final NewsChannelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no toolbar view.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsChannelActivity target = this.target;
    // target is cleared after the first unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
