/*
 * Fills the dialog's three view fields from the inflated layout and routes clicks on the cancel
 * and send views to onViewClicked. It keeps the target and both clickable views so unbind can
 * clear the fields and detach the listeners. unbind may run only once.
 */
package com.dravator.basic.community.dilalog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.community.R;

public class BottomDialog_ViewBinding implements Unbinder {
  private BottomDialog target;

  private View dismissView;

  private View pushView;

  @UiThread
  public BottomDialog_ViewBinding(final BottomDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the view is missing or is
    // of another type.
    target.comment_content_et = Utils.findRequiredViewAsType(source, R.id.comment_content_et, "field 'comment_content_et'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.comment_dissmiss, "field 'comment_dissmiss' and method 'onViewClicked'");
    target.comment_dissmiss = Utils.castView(view, R.id.comment_dissmiss, "field 'comment_dissmiss'", TextView.class);
    dismissView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_push, "field 'comment_push' and method 'onViewClicked'");
    target.comment_push = Utils.castView(view, R.id.comment_push, "field 'comment_push'", TextView.class);
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomDialog target = this.target;
    if (target == null) {
      // A second unbind throws, since the first one already set the target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.comment_content_et = null;
    target.comment_dissmiss = null;
    target.comment_push = null;

    // Listeners are removed so these views no longer hold the dialog through the anonymous classes
    // that capture it.
    dismissView.setOnClickListener(null);
    dismissView = null;
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
