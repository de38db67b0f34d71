/*
 * Binds SmallWishFragment's image view by id when the fragment's view is created, and clears it on
 * unbind. The lookup fails if the layout lacks that id, and unbind throws when called a second
 * time.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

public class SmallWishFragment_ViewBinding implements Unbinder {
  private SmallWishFragment target;

  @UiThread
  public SmallWishFragment_ViewBinding(SmallWishFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallWishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
