/*
 * Finds NewsActivity's six views by id in a root view, stores them in its fields, and nulls them
 * in unbind. The one-argument constructor uses the activity window's decor view as the root. Every
 * lookup is required and type-checked, so a missing or wrongly typed view fails during binding
 * instead of turning up later as a null field.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // titleBar is the AppBarLayout that NewsActivity hides for some channels and searches for its
    // toolbar child.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'titleBar'", AppBarLayout.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // Unbinding twice throws. target is cleared before the fields are, so this binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.titleBar = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.titleTv = null;
    target.emptyLayout = null;
  }
}
