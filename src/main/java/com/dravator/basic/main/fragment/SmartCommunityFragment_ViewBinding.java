/*
 * Binds imageView to R.id.tv_click when constructed and throws if the layout lacks that view.
 * unbind clears both the field and the stored target.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

public class SmartCommunityFragment_ViewBinding implements Unbinder {
  private SmartCommunityFragment target;

  @UiThread
  public SmartCommunityFragment_ViewBinding(SmartCommunityFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartCommunityFragment target = this.target;
    // A second unbind call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
