/*
 * Binds ReceivedCommentActivity's back button, title text, list and empty view into its fields,
 * looking each one up under the given source view. Back-button taps go through a debouncing
 * listener to onViewClick. unbind nulls all four fields and detaches that listener, and it throws
 * IllegalStateException on a second call because target is already cleared.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

public class ReceivedCommentActivity_ViewBinding implements Unbinder {
  private ReceivedCommentActivity target;

  private View leftBtnView;

  @UiThread
  public ReceivedCommentActivity_ViewBinding(ReceivedCommentActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivedCommentActivity_ViewBinding(final ReceivedCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method if left_btn is absent
    // from the layout; castView then checks that the view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    // This view is kept only so unbind can remove the click listener.
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    // A missing view, or one of the wrong type, fails here while binding rather than later when
    // the field is used.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.emptyView = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
