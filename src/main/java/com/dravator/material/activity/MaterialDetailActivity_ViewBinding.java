/*
 * Connects MaterialDetailActivity's annotated view fields and its myClick handler to the inflated
 * layout, and undoes that on unbind. Seven views are stored in the activity. left_btn and
 * right_btn are looked up only to attach a click listener, and are kept here so unbind can remove
 * that listener again.
 */
package com.dravator.material.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.material.R;

public class MaterialDetailActivity_ViewBinding implements Unbinder {
  private MaterialDetailActivity target;

  private View leftBtnView;

  private View rightBtnView;

  /**
   * Binds against the window's decor view.
   */
  @UiThread
  public MaterialDetailActivity_ViewBinding(MaterialDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialDetailActivity_ViewBinding(final MaterialDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the view is missing
    // or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'relativeLayout'", RelativeLayout.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvDescriptionContent = Utils.findRequiredViewAsType(source, R.id.tv_description_content, "field 'tvDescriptionContent'", TextView.class);
    target.tvSizeContent = Utils.findRequiredViewAsType(source, R.id.tv_size_content, "field 'tvSizeContent'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'videoPlayer'", XYVideoPlayer.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    // No activity field holds this button; the reference kept in leftBtnView exists only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'myClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'myClick'");
    rightBtnView = view;
    // Both buttons route to the same myClick, which tells them apart by view id; the debouncing
    // listener passes a quick double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialDetailActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.tvTitle = null;
    target.relativeLayout = null;
    target.tvTitleContent = null;
    target.tvDescriptionContent = null;
    target.tvSizeContent = null;
    target.videoPlayer = null;
    target.photoView = null;

    // Detaching the listeners drops their references to the activity, which each anonymous
    // listener captured as target.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
