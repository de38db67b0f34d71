/*
 * Binds the fullscreen fragment's navigation views (motion layout, label, arrow, panel and
 * child-channel list) after the parent binding has bound the shared feed views, and clears them on
 * unbind before handing off to the parent's unbind.
 */
package com.dravator.basic.main.shortvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravator.basic.main.R;

public class ShortVideoFullscreenFragment_ViewBinding extends ShortVideoListFragment_ViewBinding {
  private ShortVideoFullscreenFragment target4;

  @UiThread
  public ShortVideoFullscreenFragment_ViewBinding(ShortVideoFullscreenFragment target, View source) {
    super(target, source);
    // Kept separately because the parent's target is private, so this class can detect a second
    // unbind itself.
    this.target4 = target;

    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motionLayout, "field 'motionLayout'", MotionLayout.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tvNavigation, "field 'tvNavigation'", TextView.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.ivNavigation, "field 'ivNavigation'", ImageView.class);
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_child_channel_navigation, "field 'llNavigation'", LinearLayout.class);
    target.rvChildChannel = Utils.findRequiredViewAsType(source, R.id.recycler_view_child_channel, "field 'rvChildChannel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShortVideoFullscreenFragment target = this.target4;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target4 = null;

    target.motionLayout = null;
    target.tvNavigation = null;
    target.ivNavigation = null;
    target.llNavigation = null;
    target.rvChildChannel = null;

    // The parent runs last, clearing the shared views and detaching the click listeners.
    super.unbind();
  }
}
