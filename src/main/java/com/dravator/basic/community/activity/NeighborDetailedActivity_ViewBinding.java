/*
 * Connects the views of NeighborDetailedActivity's layout to its fields and sends clicks on the
 * back, share and bottom comment views to onViewClicked through debouncing listeners. The
 * one-argument constructor looks up views under the window's decor view, so it needs the content
 * view to be set already. Utils.findRequiredView fails with an exception when an id is missing
 * from the layout. unbind nulls the fields and removes the listeners, and a second unbind throws.
 */
package com.dravator.basic.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.community.R;

public class NeighborDetailedActivity_ViewBinding implements Unbinder {
  private NeighborDetailedActivity target;

  /**
   * Kept only so unbind can remove the click listener from these views.
   */
  private View ivBackView;

  private View titleShareView;

  private View bottomCommentView;

  @UiThread
  public NeighborDetailedActivity_ViewBinding(NeighborDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborDetailedActivity_ViewBinding(final NeighborDetailedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_share, "field 'title_share' and method 'onViewClicked'");
    target.title_share = Utils.castView(view, R.id.title_share, "field 'title_share'", ImageView.class);
    titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.title_content_title = Utils.findRequiredViewAsType(source, R.id.title_content_title, "field 'title_content_title'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    // The bottom comment view has no field on the activity; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_bottom_comment, "method 'onViewClicked'");
    bottomCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborDetailedActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    target.iv_back = null;
    target.title_share = null;
    target.recyclerView = null;
    target.title_content_title = null;
    target.empty_view = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    titleShareView.setOnClickListener(null);
    titleShareView = null;
    bottomCommentView.setOnClickListener(null);
    bottomCommentView = null;
  }
}
