/*
 * Binds NewsFlashMoreActivity's five annotated view fields to views found by id in a source view,
 * which defaults to the window's decor view, and clears them again on unbind. Each lookup is
 * required, so a missing id or a wrong view type fails during construction with a message that
 * names the field. unbind may run once; a second call throws IllegalStateException because target
 * is already null.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

public class NewsFlashMoreActivity_ViewBinding implements Unbinder {
  private NewsFlashMoreActivity target;

  @UiThread
  public NewsFlashMoreActivity_ViewBinding(NewsFlashMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsFlashMoreActivity_ViewBinding(NewsFlashMoreActivity target, View source) {
    this.target = target;

    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlashMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the check above catches a repeated unbind.
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightBtn = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
