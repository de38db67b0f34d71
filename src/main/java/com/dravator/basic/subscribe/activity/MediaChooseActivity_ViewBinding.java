/*
 * Finds the three views MediaChooseActivity uses, in its window's decor view or in a given root,
 * and writes them into the activity's fields; unbind clears those fields again. Each lookup throws
 * if the id is missing or the view has a different type.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.subscribe.R;

public class MediaChooseActivity_ViewBinding implements Unbinder {
  private MediaChooseActivity target;

  @UiThread
  public MediaChooseActivity_ViewBinding(MediaChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaChooseActivity_ViewBinding(MediaChooseActivity target, View source) {
    this.target = target;

    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.mediaRecycler = Utils.findRequiredViewAsType(source, R.id.rl_media, "field 'mediaRecycler'", RecyclerView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaChooseActivity target = this.target;
    // unbind works once; a second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.mediaRecycler = null;
    target.title_tv = null;
  }
}
