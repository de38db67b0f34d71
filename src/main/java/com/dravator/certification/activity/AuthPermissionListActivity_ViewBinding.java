/*
 * Binds the permission-list screen's back button, title, top text and submit views onto the
 * activity's fields, and sends clicks on the back and submit views to the activity's onClick. The
 * constructor looks up each view from a root view. unbind later clears the same fields and
 * detaches both click listeners, so the two methods must stay in step.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.modle_media_certification.R;

public class AuthPermissionListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private AuthPermissionListActivity target;

  private View leftBtnView;

  private View submitView;

  @UiThread
  public AuthPermissionListActivity_ViewBinding(AuthPermissionListActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthPermissionListActivity_ViewBinding(final AuthPermissionListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    // Kept so unbind can detach the listener without looking the view up again.
    leftBtnView = view;
    // Each click that the debouncing listener accepts is passed on to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthPermissionListActivity target = this.target;
    if (target == null) {
      // A second unbind stops here, before it would touch the listener views that were already set
      // to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.left_btn = null;
    target.title_tv = null;
    target.tv_top = null;
    target.tv_submit = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
