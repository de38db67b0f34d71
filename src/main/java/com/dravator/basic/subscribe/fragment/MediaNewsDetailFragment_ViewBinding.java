/*
 * Binds MediaNewsDetailFragment's mFloatView to the btn_float view in the given root, and clears
 * that reference on unbind.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.subscribe.R;

public class MediaNewsDetailFragment_ViewBinding implements Unbinder {
  private MediaNewsDetailFragment target;

  @UiThread
  public MediaNewsDetailFragment_ViewBinding(MediaNewsDetailFragment target, View source) {
    this.target = target;

    // Throws if btn_float is missing or is not an ImageView.
    target.mFloatView = Utils.findRequiredViewAsType(source, R.id.btn_float, "field 'mFloatView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaNewsDetailFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFloatView = null;
  }
}
