/*
 * Binds AuthInfoDetailActivity's eight view fields to its layout and routes clicks on the back
 * button and the copy text to the activity's onClick. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set. unbind nulls all eight
 * fields, detaches both listeners and throws if bindings were already cleared.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.modle_media_certification.R;

public class AuthInfoDetailActivity_ViewBinding implements Unbinder {
  private AuthInfoDetailActivity target;

  private View leftBtnView;

  private View tvCopyView;

  @UiThread
  public AuthInfoDetailActivity_ViewBinding(AuthInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthInfoDetailActivity_ViewBinding(final AuthInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the view is missing or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_media_name = Utils.findRequiredViewAsType(source, R.id.tv_media_name, "field 'tv_media_name'", TextView.class);
    target.tv_media_time = Utils.findRequiredViewAsType(source, R.id.tv_media_time, "field 'tv_media_time'", TextView.class);
    target.tv_auth_result = Utils.findRequiredViewAsType(source, R.id.tv_auth_result, "field 'tv_auth_result'", TextView.class);
    // The shared view variable is reused; tvCopyView keeps this one so unbind can still reach it.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = view;
    // Repeat taps are debounced before onClick, so a double tap copies and toasts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_media_head = Utils.findRequiredViewAsType(source, R.id.iv_media_head, "field 'iv_media_head'", ImageView.class);
    // The layout id tv_certification_classify feeds the field classifyName; renaming either one
    // means changing both this line and the activity's annotation.
    target.classifyName = Utils.findRequiredViewAsType(source, R.id.tv_certification_classify, "field 'classifyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.left_btn = null;
    target.title_tv = null;
    target.tv_media_name = null;
    target.tv_media_time = null;
    target.tv_auth_result = null;
    target.tv_copy = null;
    target.iv_media_head = null;
    target.classifyName = null;

    // Detaching listeners drops the anonymous classes' references to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
