/*
 * Looks up the fragment's three required ImageViews in the given root view when constructed and
 * clears them from the fragment on unbind.
 */
package com.dravator.basic.me.shot;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the view id is absent or the view is
    // of another type.
    target.ivCreame = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCreame'", ImageView.class);
    target.ivMyLightHouse = Utils.findRequiredViewAsType(source, R.id.iv_my_light_house, "field 'ivMyLightHouse'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    // A second unbind throws, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreame = null;
    target.ivMyLightHouse = null;
    target.ivAdd = null;
  }
}
