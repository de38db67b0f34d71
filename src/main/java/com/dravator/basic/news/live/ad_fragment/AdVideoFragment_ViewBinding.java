/*
 * Binds AdVideoFragment to its layout. The constructor assigns the player, back button and float
 * icon fields, and sends clicks on both buttons to the fragment's single click method, which tells
 * them apart by view id. Each button view is looked up once and used both for its typed field and
 * as the holder of its listener. unbind clears the fields, detaches both listeners and throws if
 * it is called again.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.FloatImageView;

public class AdVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call fails at the check below.
   */
  private AdVideoFragment target;

  private View ivBackView;

  private View ivFloatView;

  @UiThread
  public AdVideoFragment_ViewBinding(final AdVideoFragment target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
    View view;
    // findRequiredView throws with this description if the id is absent; castView then checks that
    // the view has the field's type.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.left_btn, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    // Debounced so that rapid taps do not call click twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_float, "field 'ivFloat' and method 'click'");
    target.ivFloat = Utils.castView(view, R.id.iv_float, "field 'ivFloat'", FloatImageView.class);
    ivFloatView = view;
    // Shares the same click method as the back button; the fragment tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.ivBack = null;
    target.ivFloat = null;

    // Detach both listeners so the views stop referencing the fragment after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFloatView.setOnClickListener(null);
    ivFloatView = null;
  }
}
