/*
 * Fills PaiPreviewActivity's view fields from its layout and sends clicks on three of those views
 * to the activity's onViewClicked. The constructor looks up each view by id under the given root,
 * and fails at once if a view is missing or has the wrong type. The three clickable views are also
 * kept in private fields. unbind uses those fields to remove the listeners after it nulls the
 * activity's fields. A binding can be unbound only once, because a second unbind call throws.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.core.widget.media.XYVerticalVideoPlayer;
import com.dravator.basic.subscribe.R;

public class PaiPreviewActivity_ViewBinding implements Unbinder {
  private PaiPreviewActivity target;

  private View ivStateBigView;

  private View leftBtnView;

  private View videoBtnView;

  @UiThread
  public PaiPreviewActivity_ViewBinding(PaiPreviewActivity target) {
    // The single-argument form searches from the window's decor view, so the activity's content
    // view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiPreviewActivity_ViewBinding(final PaiPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVerticalVideoPlayer.class);
    target.ll_detail_comment = Utils.findRequiredViewAsType(source, R.id.ll_detail_comment, "field 'll_detail_comment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_p_state_big, "field 'iv_p_state_big' and method 'onViewClicked'");
    target.iv_p_state_big = Utils.castView(view, R.id.iv_p_state_big, "field 'iv_p_state_big'", ImageView.class);
    ivStateBigView = view;
    // The debouncing wrapper drops repeated clicks that arrive in quick succession. The same
    // onViewClicked handles all three views, so it must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.video_seekBar = Utils.findRequiredViewAsType(source, R.id.video_seekBar, "field 'video_seekBar'", SeekBar.class);
    // The view with id iv_p_state is stored in the field videoBtn. Code in onViewClicked that
    // checks for this button must therefore compare against R.id.iv_p_state.
    view = Utils.findRequiredView(source, R.id.iv_p_state, "field 'videoBtn' and method 'onViewClicked'");
    target.videoBtn = Utils.castView(view, R.id.iv_p_state, "field 'videoBtn'", ImageView.class);
    videoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.tv_p_current_time, "field 'currentTime'", TextView.class);
    target.toalTime = Utils.findRequiredViewAsType(source, R.id.tv_p_total_time, "field 'toalTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiPreviewActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // touching views that were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.videoPlayer = null;
    target.ll_detail_comment = null;
    target.iv_p_state_big = null;
    target.leftBtn = null;
    target.video_seekBar = null;
    target.videoBtn = null;
    target.currentTime = null;
    target.toalTime = null;

    // Removing the listeners stops the kept views from holding the anonymous listeners, and those
    // listeners hold a reference to the activity.
    ivStateBigView.setOnClickListener(null);
    ivStateBigView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
  }
}
