/*
 * Connects ChildChannelFragment's view fields to views in an inflated layout and later releases
 * them. The constructor looks up each field by its resource id in the source view. unbind nulls
 * those same fields, which is what the fragment's null checks on emptyLayout detect after the view
 * is gone.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.carousel.ScrollableViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChildChannelFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null on unbind, which marks the bindings as
   * cleared.
   */
  private ChildChannelFragment target;

  @UiThread
  public ChildChannelFragment_ViewBinding(ChildChannelFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has a different
    // type.
    target.flMagicIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.fl_magic_indicator_container, "field 'flMagicIndicatorContainer'", FrameLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ScrollableViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motionLayout, "field 'motionLayout'", MotionLayout.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tvNavigation, "field 'tvNavigation'", TextView.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.ivNavigation, "field 'ivNavigation'", ImageView.class);
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_child_channel_navigation, "field 'llNavigation'", LinearLayout.class);
    target.rvChildChannel = Utils.findRequiredViewAsType(source, R.id.recycler_view_child_channel, "field 'rvChildChannel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildChannelFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set.
    target.flMagicIndicatorContainer = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.llContent = null;
    target.emptyLayout = null;
    target.motionLayout = null;
    target.tvNavigation = null;
    target.ivNavigation = null;
    target.llNavigation = null;
    target.rvChildChannel = null;
  }
}
