/*
 * Binds the activity's video player view when constructed and clears it on unbind; when no view is
 * given, it searches the target's window decor view.
 */
package com.dravator.basic.main.shortvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.main.R;

public class ShortVideoSingleDetailActivity_ViewBinding implements Unbinder {
  private ShortVideoSingleDetailActivity target;

  @UiThread
  public ShortVideoSingleDetailActivity_ViewBinding(ShortVideoSingleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoSingleDetailActivity_ViewBinding(ShortVideoSingleDetailActivity target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an XYVerticalPlayer.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVerticalPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoSingleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call throw instead of clearing twice.
    this.target = null;

    target.videoPlayer = null;
  }
}
