/*
 * Binds six view fields of MyPaiListActivity from its layout and sends clicks from four views to
 * its onClick method. The constructor looks up each view under the root, stores it on the
 * activity, attaches a debouncing listener to the clickable ones and keeps those views here.
 * unbind clears the activity fields, then detaches the listeners, and throws if called twice.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.subscribe.R;

public class MyPaiListActivity_ViewBinding implements Unbinder {
  private MyPaiListActivity target;

  private View llPaiMediaContainerView;

  private View leftBtnView;

  private View rightBtnView;

  private View ivMediaChangeView;

  @UiThread
  public MyPaiListActivity_ViewBinding(MyPaiListActivity target) {
    // Searching from the window decor view requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaiListActivity_ViewBinding(final MyPaiListActivity target, View source) {
    this.target = target;

    View view;
    // The container row is both a bound field and a click source. A missing id throws with this
    // description at bind time.
    view = Utils.findRequiredView(source, R.id.ll_my_pai_list, "field 'llPaiMediaContainer' and method 'onClick'");
    target.llPaiMediaContainer = Utils.castView(view, R.id.ll_my_pai_list, "field 'llPaiMediaContainer'", RelativeLayout.class);
    llPaiMediaContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMediaName = Utils.findRequiredViewAsType(source, R.id.tv_media_name, "field 'tvMediaName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
    // divider is bound as a plain View, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.v_divider, "field 'divider'");
    // iv_media_change gets a click listener but no field on the activity. ivMediaChangeView is
    // therefore the only reference used to detach that listener.
    view = Utils.findRequiredView(source, R.id.iv_media_change, "method 'onClick'");
    ivMediaChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaiListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPaiMediaContainer = null;
    target.tvMediaName = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.titleTextView = null;
    target.divider = null;

    // Listeners are removed through the saved views because the activity fields were nulled just
    // above. This releases the anonymous listeners that hold the activity.
    llPaiMediaContainerView.setOnClickListener(null);
    llPaiMediaContainerView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    ivMediaChangeView.setOnClickListener(null);
    ivMediaChangeView = null;
  }
}
