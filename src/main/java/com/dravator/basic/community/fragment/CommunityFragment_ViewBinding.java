/*
 * Finds the community page's five bound views in the given root view and assigns them to its
 * fields. It also wires the street label and the publish image to onViewClicked through
 * ButterKnife's DebouncingOnClickListener. Both clickable views are kept in fields so unbind can
 * remove their listeners. unbind sets every bound field and the target to null, and a second call
 * throws IllegalStateException.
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

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  private View locationStreetView;

  private View publicImgView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, so the layout must contain all five ids.
    view = Utils.findRequiredView(source, R.id.location_street, "field 'location_street' and method 'onViewClicked'");
    target.location_street = Utils.castView(view, R.id.location_street, "field 'location_street'", TextView.class);
    locationStreetView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession. onViewClicked also
    // runs its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.public_img, "field 'public_img' and method 'onViewClicked'");
    target.public_img = Utils.castView(view, R.id.public_img, "field 'public_img'", ImageView.class);
    publicImgView = view;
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
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_street = null;
    target.empty_view = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.public_img = null;

    // The listeners are cleared so these views no longer call into the fragment after unbind.
    locationStreetView.setOnClickListener(null);
    locationStreetView = null;
    publicImgView.setOnClickListener(null);
    publicImgView = null;
  }
}
