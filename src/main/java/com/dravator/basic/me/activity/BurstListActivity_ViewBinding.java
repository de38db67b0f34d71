/*
 * Binds the burst list screen's back button, title and right-hand text by id into its fields,
 * routing debounced back-button clicks to onViewClicked. unbind clears all three fields and the
 * listener, and may run only once.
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

import com.dravator.basic.me.R;

public class BurstListActivity_ViewBinding implements Unbinder {
  private BurstListActivity target;

  private View sourceView;

  @UiThread
  public BurstListActivity_ViewBinding(BurstListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BurstListActivity_ViewBinding(final BurstListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    // The right-hand text is bound without a listener, so only the back button is kept for unbind.
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstListActivity target = this.target;
    // A repeated unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;

    // Removing the listener breaks the link from the button back to the activity.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
