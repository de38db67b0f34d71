/*
 * Binds the views of a MediaFollowActivity layout to its fields and sends clicks on the left
 * button to target.onViewClicked, and unbind reverses both. The constructor looks up each view by
 * id under one root view and assigns it straight into the target's non-private fields. The
 * clickable view is also kept here so unbind can detach its listener. unbind may run only once;
 * afterwards the target's view fields are null.
 */
package com.dravator.basic.subscribe.activity;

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
import com.dravator.basic.subscribe.R;

public class MediaFollowActivity_ViewBinding implements Unbinder {
  private MediaFollowActivity target;

  private View leftBtnView;

  @UiThread
  public MediaFollowActivity_ViewBinding(MediaFollowActivity target) {
    // Searching from the window's decor view covers the whole window, so the layout must already
    // be set; any missing id makes findRequiredView throw an IllegalStateException naming the
    // field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaFollowActivity_ViewBinding(final MediaFollowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    // Kept only so unbind can remove the listener, which captures the target activity.
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFollowActivity target = this.target;
    // Reading and nulling this.target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.recyclerView = null;
    target.emptyView = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
