/*
 * Binds the push detail screen's three text views into the activity's fields. Back-button taps go
 * to its onClick through a debouncing listener that ignores a rapid repeat tap. unbind reverses
 * this by nulling the fields and removing the listener, and it throws if called a second time.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class PushDetailActivity_ViewBinding implements Unbinder {
  private PushDetailActivity target;

  private View backView;

  @UiThread
  public PushDetailActivity_ViewBinding(PushDetailActivity target) {
    // Views are looked up under the window's decor view, so the activity's content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushDetailActivity_ViewBinding(final PushDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    // This view is kept only so unbind can detach its listener.
    backView = view;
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
    PushDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_detail = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
