/*
 * Binds nine views of UrlFragment to its fields and routes clicks on the left, right and share
 * buttons to target.click through debouncing listeners. The constructor throws if any required ID
 * is missing from the layout. unbind nulls the target first, so a second call throws, and then
 * clears every field. It also removes the three listeners, using the button views kept only for
 * that purpose.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

public class UrlFragment_ViewBinding implements Unbinder {
  private UrlFragment target;

  /**
   * Together with rightBtnView and shareBtnView, this keeps the view so unbind can detach its
   * click listener.
   */
  private View leftBtnView;

  private View rightBtnView;

  private View shareBtnView;

  @UiThread
  public UrlFragment_ViewBinding(final UrlFragment target, View source) {
    this.target = target;

    View view;
    target.pageContainer = Utils.findRequiredViewAsType(source, R.id.page_container, "field 'pageContainer'", RelativeLayout.class);
    // The view is looked up once and used both as the field value and as the listener host. The
    // description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'click'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same click(View), which tells them apart by the view it
        // receives.
        target.click(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'click'");
    target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", ImageButton.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.right_layout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'right_layout'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageContainer = null;
    target.leftBtn = null;
    target.titleTv = null;
    target.rightBtn = null;
    target.progressBar = null;
    target.appBarLayout = null;
    target.share_btn = null;
    target.right_layout = null;
    target.mLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the fragment after unbind.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
