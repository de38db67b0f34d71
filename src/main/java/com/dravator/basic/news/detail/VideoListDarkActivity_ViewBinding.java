/*
 * Connects VideoListDarkActivity's leftBtn, titleTv and toolbar fields to views found under a
 * source view, which is the window's decor view by default, and routes left_btn clicks to
 * onViewClicked. unbind clears the fields and the click listener. It may run only once per
 * binding, because a second call throws IllegalStateException.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.news.R;

public class VideoListDarkActivity_ViewBinding implements Unbinder {
  private VideoListDarkActivity target;

  private View view2431;

  @UiThread
  public VideoListDarkActivity_ViewBinding(VideoListDarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListDarkActivity_ViewBinding(final VideoListDarkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    // Kept so unbind can remove the click listener from this same button.
    view2431 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListDarkActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the views makes any later unbind call hit the exception above.
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.toolbar = null;

    view2431.setOnClickListener(null);
    view2431 = null;
  }
}
