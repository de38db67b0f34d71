/*
 * Binds VRVideoActivity's annotated view fields and click handler in ButterKnife's generated
 * style. The constructor looks up each id in the source view, by default the window's decor view,
 * and casts it into the activity's package-private field. For the back, more, play, praise and
 * network-button views it also installs a debouncing listener that forwards to the activity's
 * onClick. Those views are kept here so unbind can detach their listeners; unbind clears all ten
 * fields and listeners once and throws if called again.
 */
package com.dravator.basic.news.vr.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.news.R;

public class VRVideoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private VRVideoActivity target;

  /**
   * The view fields below are kept only so unbind can remove their click listeners.
   */
  private View backView;

  private View moreView;

  private View playBtnView;

  private View praiseView;

  private View networkBtnView;

  @UiThread
  public VRVideoActivity_ViewBinding(VRVideoActivity target) {
    // Uses the decor view as the search root, so views anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VRVideoActivity_ViewBinding(final VRVideoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws, naming the field and method, if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vr_play_btn, "field 'vr_play_btn' and method 'onClick'");
    target.vr_play_btn = Utils.castView(view, R.id.vr_play_btn, "field 'vr_play_btn'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click binding are looked up and cast in one step.
    target.currentTimeTv = Utils.findRequiredViewAsType(source, R.id.currentTimeTv, "field 'currentTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.allTimeTv, "field 'endTimeTv'", TextView.class);
    target.playSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar_play_video, "field 'playSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'iv_praise' and method 'onClick'");
    target.iv_praise = Utils.castView(view, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vr_praise_number = Utils.findRequiredViewAsType(source, R.id.vr_praise_number, "field 'vr_praise_number'", TextView.class);
    target.rl_network_bg = Utils.findRequiredViewAsType(source, R.id.rl_network_bg, "field 'rl_network_bg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_network_btn, "field 'tv_network_btn' and method 'onClick'");
    target.tv_network_btn = Utils.castView(view, R.id.tv_network_btn, "field 'tv_network_btn'", TextView.class);
    networkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VRVideoActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.back = null;
    target.more = null;
    target.vr_play_btn = null;
    target.currentTimeTv = null;
    target.endTimeTv = null;
    target.playSeekbar = null;
    target.iv_praise = null;
    target.vr_praise_number = null;
    target.rl_network_bg = null;
    target.tv_network_btn = null;

    // Listeners are removed as well, since each one holds a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    networkBtnView.setOnClickListener(null);
    networkBtnView = null;
  }
}
