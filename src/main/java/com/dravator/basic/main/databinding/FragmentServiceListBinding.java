/*
 * Turns the fragment_service_list layout into a binding object that holds typed references to
 * twelve of its views. inflate builds the tree and forwards the root to bind, which searches it
 * for each required view by id. Only when every view is found does it call the private
 * constructor, passing the root cast to CoordinatorLayout. Any absent view stops bind with an
 * exception that names the first one checked and not found, so a returned binding never has a null
 * field. Two fields share the type MagicIndicator and are told apart only by their ids.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentServiceListBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind relies on the top element being a
   * CoordinatorLayout and casts to it without a check.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final RCImageView ivTitleBg;

  @NonNull
  public final ImageView ivTitleBgText;

  @NonNull
  public final RelativeLayout rlNormalTitle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppBarLayout serviceAppBar;

  @NonNull
  public final MagicIndicator serviceMagicIndicator;

  @NonNull
  public final MagicIndicator serviceMagicIndicatorNormal;

  @NonNull
  public final Toolbar serviceToolbar;

  @NonNull
  public final ViewPager serviceViewpager;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * The constructor is reachable only from bind. It copies the root and twelve views into final
   * fields without further checks.
   */
  private FragmentServiceListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyLayout emptyView, @NonNull RCImageView ivTitleBg,
      @NonNull ImageView ivTitleBgText, @NonNull RelativeLayout rlNormalTitle,
      @NonNull NestedScrollView scroll, @NonNull AppBarLayout serviceAppBar,
      @NonNull MagicIndicator serviceMagicIndicator,
      @NonNull MagicIndicator serviceMagicIndicatorNormal, @NonNull Toolbar serviceToolbar,
      @NonNull ViewPager serviceViewpager, @NonNull TextView tvBottomLine,
      @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivTitleBg = ivTitleBg;
    this.ivTitleBgText = ivTitleBgText;
    this.rlNormalTitle = rlNormalTitle;
    this.scroll = scroll;
    this.serviceAppBar = serviceAppBar;
    this.serviceMagicIndicator = serviceMagicIndicator;
    this.serviceMagicIndicatorNormal = serviceMagicIndicatorNormal;
    this.serviceToolbar = serviceToolbar;
    this.serviceViewpager = serviceViewpager;
    this.tvBottomLine = tvBottomLine;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which is what bind must
    // search. Passing parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.fragment_service_list, parent, false);
    if (attachToParent) {
      // Attaching is done manually after inflation. On this path parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks follow field order, and id is reassigned before each lookup. If, say,
    // service_toolbar were absent, the block would be left with id equal to R.id.service_toolbar,
    // and service_viewpager, tv_bottom_line and tv_title_center would not be searched.
    missingId: {
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      RCImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.iv_title_bg_text;
      ImageView ivTitleBgText = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBgText == null) {
        break missingId;
      }

      id = R.id.rl_normal_title;
      RelativeLayout rlNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.service_app_bar;
      AppBarLayout serviceAppBar = ViewBindings.findChildViewById(rootView, id);
      if (serviceAppBar == null) {
        break missingId;
      }

      // The two indicator lookups use separate ids, so both views must exist in the layout even
      // though they share a type.
      id = R.id.service_magic_indicator;
      MagicIndicator serviceMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (serviceMagicIndicator == null) {
        break missingId;
      }

      id = R.id.service_magic_indicator_normal;
      MagicIndicator serviceMagicIndicatorNormal = ViewBindings.findChildViewById(rootView, id);
      if (serviceMagicIndicatorNormal == null) {
        break missingId;
      }

      id = R.id.service_toolbar;
      Toolbar serviceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (serviceToolbar == null) {
        break missingId;
      }

      id = R.id.service_viewpager;
      ViewPager serviceViewpager = ViewBindings.findChildViewById(rootView, id);
      if (serviceViewpager == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root passed to bind is not a CoordinatorLayout.
      return new FragmentServiceListBinding((CoordinatorLayout) rootView, emptyView, ivTitleBg,
          ivTitleBgText, rlNormalTitle, scroll, serviceAppBar, serviceMagicIndicator,
          serviceMagicIndicatorNormal, serviceToolbar, serviceViewpager, tvBottomLine,
          tvTitleCenter);
    }
    // Resolves the id held at the break into its resource name for the message. An id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException naming the view, rather than as a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
