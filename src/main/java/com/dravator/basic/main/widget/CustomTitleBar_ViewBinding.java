/*
 * Writes the title bar's views into CustomTitleBar's fields and wires six clickable views to its
 * click method; unbind undoes both. The constructor looks each view up by ID in source and fails,
 * naming the field, if a view is absent or has the wrong type. The clickable views are also kept
 * in this class's own fields so unbind can remove their listeners. unbind can run once: it clears
 * target first, so a second call throws.
 */
package com.dravator.basic.main.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.constraintlayout.widget.ConstraintLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

/**
 * ButterKnife binding of CustomTitleBar (the generated form): the views of layout_nav_top and the
 * clicks of the five nav slots and the add-channel icon, all routed to click(View).
 */
public class CustomTitleBar_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the marker that the bindings were already cleared.
   */
  private CustomTitleBar target;

  /**
   * The six views that received click listeners, held only so unbind can detach those listeners
   * again.
   */
  private View rlyNavTopLeft1View;
  private View rlyNavTopLeft2View;
  private View rlyNavTopMiddleView;
  private View rlyNavTopRight1View;
  private View rlyNavTopRight2View;
  private View ivAddChannelView;

  @UiThread
  public CustomTitleBar_ViewBinding(CustomTitleBar target) {
    // Uses the title bar itself as the view to search, so it must already contain the layout's
    // views when this runs.
    this(target, target);
  }

  @UiThread
  public CustomTitleBar_ViewBinding(final CustomTitleBar target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView gets the view for the listener, and
    // castView checks its type before it goes into the field.
    View view;
    target.constrainLayout = Utils.findRequiredViewAsType(source, R.id.constrainLayout, "field 'constrainLayout'", ConstraintLayout.class);
    target.flCustomContainer = Utils.findRequiredViewAsType(source, R.id.fl_custom_container, "field 'flCustomContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rly_nav_top_left_1, "field 'rlyNavTopLeft1' and method 'click'");
    target.rlyNavTopLeft1 = Utils.castView(view, R.id.rly_nav_top_left_1, "field 'rlyNavTopLeft1'", RelativeLayout.class);
    rlyNavTopLeft1View = view;
    // The debouncing listener drops clicks that arrive before its reset runs on the main thread,
    // so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the one shared handler can tell the six slots apart.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_nav_top_left_2, "field 'rlyNavTopLeft2' and method 'click'");
    target.rlyNavTopLeft2 = Utils.castView(view, R.id.rly_nav_top_left_2, "field 'rlyNavTopLeft2'", RelativeLayout.class);
    rlyNavTopLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_nav_top_right_1, "field 'rlyNavTopRight1' and method 'click'");
    target.rlyNavTopRight1 = Utils.castView(view, R.id.rly_nav_top_right_1, "field 'rlyNavTopRight1'", RelativeLayout.class);
    rlyNavTopRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_nav_top_right_2, "field 'rlyNavTopRight2' and method 'click'");
    target.rlyNavTopRight2 = Utils.castView(view, R.id.rly_nav_top_right_2, "field 'rlyNavTopRight2'", RelativeLayout.class);
    rlyNavTopRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_nav_top_middle, "field 'rlyNavTopMiddle' and method 'click'");
    target.rlyNavTopMiddle = Utils.castView(view, R.id.rly_nav_top_middle, "field 'rlyNavTopMiddle'", RelativeLayout.class);
    rlyNavTopMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Display-only views: each is bound to a field but gets no listener here.
    target.ivNavTopLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_left_1, "field 'ivNavTopLeft1'", ImageView.class);
    target.ivNavTopLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_left_2, "field 'ivNavTopLeft2'", ImageView.class);
    target.ivNavTopRight1 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_right_1, "field 'ivNavTopRight1'", ImageView.class);
    target.ivNavTopRight2 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_right_2, "field 'ivNavTopRight2'", ImageView.class);
    target.ivNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_middle, "field 'ivNavTopMiddle'", ImageView.class);
    target.tvNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.tv_nav_top_middle, "field 'tvNavTopMiddle'", TextView.class);
    target.searchNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.search_nav_top_middle, "field 'searchNavTopMiddle'", TextView.class);
    target.ivSearchBox = Utils.findRequiredViewAsType(source, R.id.iv_search_box, "field 'ivSearchBox'", ImageView.class);
    target.llyNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.llyNavTopMiddle, "field 'llyNavTopMiddle'", LinearLayout.class);
    target.rlNavTopIndicator = Utils.findRequiredViewAsType(source, R.id.rl_nav_top_indicator, "field 'rlNavTopIndicator'", RelativeLayout.class);
    target.magicIndicatorNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_nav_top_middle, "field 'magicIndicatorNavTopMiddle'", MagicIndicator.class);
    target.tvPullChannel = Utils.findRequiredViewAsType(source, R.id.tv_pull_channel, "field 'tvPullChannel'", TextView.class);
    target.llTabContent = Utils.findRequiredViewAsType(source, R.id.llTabContent, "field 'llTabContent'", LinearLayout.class);
    target.magicIndicatorContent = Utils.findRequiredViewAsType(source, R.id.magic_indicator_content, "field 'magicIndicatorContent'", MagicIndicator.class);
    // The add-channel icon is the sixth clickable view, set up the same way as the five nav slots.
    view = Utils.findRequiredView(source, R.id.iv_add_channel, "field 'ivAddChannel' and method 'click'");
    target.ivAddChannel = Utils.castView(view, R.id.iv_add_channel, "field 'ivAddChannel'", ImageView.class);
    ivAddChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.vfHotWords = Utils.findRequiredViewAsType(source, R.id.vfHotWords, "field 'vfHotWords'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTitleBar target = this.target;
    // The check comes before any clearing, so a repeated unbind fails at once instead of touching
    // a target already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the title bar keeps no references to these views
    // after unbinding.
    target.constrainLayout = null;
    target.flCustomContainer = null;
    target.rlyNavTopLeft1 = null;
    target.rlyNavTopLeft2 = null;
    target.rlyNavTopRight1 = null;
    target.rlyNavTopRight2 = null;
    target.rlyNavTopMiddle = null;
    target.ivNavTopLeft1 = null;
    target.ivNavTopLeft2 = null;
    target.ivNavTopRight1 = null;
    target.ivNavTopRight2 = null;
    target.ivNavTopMiddle = null;
    target.tvNavTopMiddle = null;
    target.searchNavTopMiddle = null;
    target.ivSearchBox = null;
    target.llyNavTopMiddle = null;
    target.rlNavTopIndicator = null;
    target.magicIndicatorNavTopMiddle = null;
    target.tvPullChannel = null;
    target.llTabContent = null;
    target.magicIndicatorContent = null;
    target.ivAddChannel = null;
    target.vfHotWords = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the title bar reachable from its views.
    rlyNavTopLeft1View.setOnClickListener(null);
    rlyNavTopLeft1View = null;
    rlyNavTopLeft2View.setOnClickListener(null);
    rlyNavTopLeft2View = null;
    rlyNavTopMiddleView.setOnClickListener(null);
    rlyNavTopMiddleView = null;
    rlyNavTopRight1View.setOnClickListener(null);
    rlyNavTopRight1View = null;
    rlyNavTopRight2View.setOnClickListener(null);
    rlyNavTopRight2View = null;
    ivAddChannelView.setOnClickListener(null);
    ivAddChannelView = null;
  }
}
