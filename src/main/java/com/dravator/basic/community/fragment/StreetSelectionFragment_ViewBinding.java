/*
 * Binds StreetSelectionFragment's views from its inflated layout. Taps on iv_close and tv_edit are
 * wired to the fragment's onClick through DebouncingOnClickListener. The constructor fills the
 * fragment's fields, and unbind clears them and the click listeners; it can run only once.
 */
package com.dravator.basic.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.community.R;
import com.dravator.basic.community.widget.MaxHeightRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StreetSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private StreetSelectionFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewIvClose;

  private View viewTvEdit;

  @UiThread
  public StreetSelectionFragment_ViewBinding(final StreetSelectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // Debouncing drops taps that arrive too close to a previous one, before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are looked up and cast in one step, with no click handling.
    target.rvMyStreet = Utils.findRequiredViewAsType(source, R.id.rv_my_street, "field 'rvMyStreet'", MaxHeightRecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpStreet = Utils.findRequiredViewAsType(source, R.id.vp_street, "field 'vpStreet'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreetSelectionFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvEdit = null;
    target.rvMyStreet = null;
    target.magicIndicator = null;
    target.vpStreet = null;

    // The listeners are removed so these views no longer call into the fragment.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
