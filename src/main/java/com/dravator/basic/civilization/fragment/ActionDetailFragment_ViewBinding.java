/*
 * Binds frame_layout to ActionDetailFragment's frameLayout field when constructed and sets the
 * field back to null on unbind. findRequiredViewAsType fails if the source has no such view or the
 * view is not a FrameLayout.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;

public class ActionDetailFragment_ViewBinding implements Unbinder {
  private ActionDetailFragment target;

  @UiThread
  public ActionDetailFragment_ViewBinding(ActionDetailFragment target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionDetailFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
