/*
 * Binds the promotion screen's views into PromotionActivity's fields and sends its gestures to the
 * activity. A long press on the QR code goes to onViewLongClicked, and taps on the back button and
 * the invite button go to onViewClicked. The constructor looks up each view under a source view.
 * unbind later nulls the same fields and detaches the same listeners, so the two must change
 * together when a view is added or removed.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; the activity has no field for
   * the back or invite views.
   */
  private View qrCodeView;

  private View backView;

  private View inviteNowView;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // The search root is the activity window's decor view, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    View view;
    // The string is used only in the exception thrown when the id is missing from the layout, and
    // it names both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewLongClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    qrCodeView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The activity's return value is passed through, so returning true consumes the long
        // press.
        return target.onViewLongClicked(v);
      }
    });
    target.tvEarnPoints = Utils.findRequiredViewAsType(source, R.id.tv_earn_points, "field 'tvEarnPoints'", TextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a repeat tap that arrives before it re-enables, so a quick
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_now, "method 'onViewClicked'");
    inviteNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteCode = null;
    target.ivQrCode = null;
    target.tvEarnPoints = null;
    target.tvInviteNum = null;
    target.contentView = null;

    qrCodeView.setOnLongClickListener(null);
    qrCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    inviteNowView.setOnClickListener(null);
    inviteNowView = null;
  }
}
