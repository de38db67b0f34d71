/*
 * Binds a MediaShortVideoListActivity's pager, refresh layout, empty view and top bar to its
 * fields and hooks its share and back views to target.onClick. The two clickable views are not
 * stored on the activity; only this binding keeps them, so unbind can remove their listeners. Each
 * lookup throws an IllegalStateException if the id is missing or the view has the wrong type.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;

public class MediaShortVideoListActivity_ViewBinding implements Unbinder {
  private MediaShortVideoListActivity target;

  private View shareView;

  private View backView;

  @UiThread
  public MediaShortVideoListActivity_ViewBinding(MediaShortVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaShortVideoListActivity_ViewBinding(final MediaShortVideoListActivity target,
      View source) {
    this.target = target;

    View view;
    // The local view is unused until the clickable views below; these four lookups assign directly
    // into the target.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'flTop'", FrameLayout.class);
    // There is no target field for this view, so the message names only the method; onClick must
    // tell share from back by the view's id.
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
    // Debounced like the back listener, so rapid taps on share or back deliver one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    MediaShortVideoListActivity target = this.target;
    // A second unbind throws here because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.flTop = null;

    // Detaching the listeners drops the anonymous listeners, which hold the activity, from views
    // that may outlive it.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
