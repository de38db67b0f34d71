/*
 * Attaches the pay dialog's single onViewClicked handler to its three clickable views, keeping a
 * reference to each one so unbind can detach it; no fragment fields are bound, and unbind may run
 * only once.
 */
package com.dravator.basic.core.gift.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.core.R;

public class AlLivePayDialogFragment_ViewBinding implements Unbinder {
  private AlLivePayDialogFragment target;

  /**
   * These references are the only way unbind can reach the views, because the fragment holds no
   * fields for them.
   */
  private View viewTvCancel;

  private View viewLlAli;

  private View viewLlWechat;

  @UiThread
  public AlLivePayDialogFragment_ViewBinding(final AlLivePayDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names only the method; it appears in the exception message if R.id.tv_cancel
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not fire two payment
    // callbacks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onViewClicked'");
    viewLlAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener means a later tap cannot call onViewClicked on the fragment after
    // unbind.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewLlAli.setOnClickListener(null);
    viewLlAli = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
  }
}
