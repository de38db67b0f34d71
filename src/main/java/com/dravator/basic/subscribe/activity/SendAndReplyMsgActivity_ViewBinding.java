/*
 * Connects the fields of SendAndReplyMsgActivity to views in its layout and sends clicks on the
 * back button and the confirm label to onViewClicked. The one-argument constructor searches the
 * activity's decor view, and each lookup fails if a required id is missing from the source view.
 * unbind clears the activity's view fields and both click listeners, and can be called only once.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.subscribe.R;

public class SendAndReplyMsgActivity_ViewBinding implements Unbinder {
  private SendAndReplyMsgActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public SendAndReplyMsgActivity_ViewBinding(SendAndReplyMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendAndReplyMsgActivity_ViewBinding(final SendAndReplyMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // A debouncing listener ignores a click that comes too close after another, as a second guard
    // against double taps on top of the activity disabling its confirm label.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.tv_confirm, "field 'rightTv'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.qaContent = Utils.findRequiredViewAsType(source, R.id.et_qa_content, "field 'qaContent'", EditText.class);
    target.qaLength = Utils.findRequiredViewAsType(source, R.id.tv_qa_length, "field 'qaLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendAndReplyMsgActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.tvCancel = null;
    target.qaContent = null;
    target.qaLength = null;

    // Removing the listeners matters because the anonymous listeners capture target, so without
    // this the views would still reach the activity after unbinding.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
