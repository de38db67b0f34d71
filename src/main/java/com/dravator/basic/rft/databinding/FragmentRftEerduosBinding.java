/*
 * Binds the fragment_rft_eerduos layout: a root RelativeLayout plus twelve typed children, among
 * them a CarouselView2, three RecyclerViews, a SmartRefreshLayout, a CustomerScrollView, an
 * EmptyLayout, two RelativeLayout containers and three TextViews. Both inflate methods inflate the
 * layout without attaching it and then pass the root to bind, and bind also accepts a root
 * inflated elsewhere. bind resolves the twelve ids one after another and constructs the binding
 * only when none is missing. Otherwise it throws, naming the first missing id. Each field is
 * looked up once at bind time and never refreshed.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;
import com.dravator.carousel.CarouselView2;

/**
 * Every field is final and is set once by the private constructor, so an instance never changes
 * which views it points to.
 */
public final class FragmentRftEerduosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CarouselView2 carousel;

  @NonNull
  public final RecyclerView channelRecyclerview;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final RecyclerView programRecyclerview;

  /**
   * Bound from R.id.recyclerView, an id separate from channel_recyclerview and
   * program_recyclerview, so this is a third list in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as RelativeLayout, so if this container's class changes in the layout, bind fails until
   * the type here changes too; the same holds for rlFeaturedPrograms.
   */
  @NonNull
  public final RelativeLayout rlChannelContainer;

  @NonNull
  public final RelativeLayout rlFeaturedPrograms;

  @NonNull
  public final CustomerScrollView scrollView;

  @NonNull
  public final TextView tvCurrentProgramName;

  @NonNull
  public final TextView tvFeaturedProgramsMore;

  @NonNull
  public final TextView tvProgramGuides;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private FragmentRftEerduosBinding(@NonNull RelativeLayout rootView,
      @NonNull CarouselView2 carousel, @NonNull RecyclerView channelRecyclerview,
      @NonNull EmptyLayout emptyView, @NonNull RecyclerView programRecyclerview,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlChannelContainer, @NonNull RelativeLayout rlFeaturedPrograms,
      @NonNull CustomerScrollView scrollView, @NonNull TextView tvCurrentProgramName,
      @NonNull TextView tvFeaturedProgramsMore, @NonNull TextView tvProgramGuides) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.channelRecyclerview = channelRecyclerview;
    this.emptyView = emptyView;
    this.programRecyclerview = programRecyclerview;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlChannelContainer = rlChannelContainer;
    this.rlFeaturedPrograms = rlFeaturedPrograms;
    this.scrollView = scrollView;
    this.tvCurrentProgramName = tvCurrentProgramName;
    this.tvFeaturedProgramsMore = tvFeaturedProgramsMore;
    this.tvProgramGuides = tvProgramGuides;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftEerduosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the resulting root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftEerduosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Any attaching happens in the next step, so bind always
    // gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_rft_eerduos, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftEerduosBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names, with carousel first and
      // tv_program_guides last; that order decides which id the error reports when several are
      // absent.
      id = R.id.carousel;
      // The generic lookup casts at this assignment, so if this id holds a view other than a
      // CarouselView2, it throws ClassCastException instead of breaking out.
      CarouselView2 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.channel_recyclerview;
      RecyclerView channelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (channelRecyclerview == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.program_recyclerview;
      RecyclerView programRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (programRecyclerview == null) {
        break missingId;
      }

      // Resource names are case-sensitive. recyclerView and refreshLayout use camel case while
      // most other ids here use underscores, so each name must match the layout exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_channel_container;
      RelativeLayout rlChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelContainer == null) {
        break missingId;
      }

      id = R.id.rl_featured_programs;
      RelativeLayout rlFeaturedPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rlFeaturedPrograms == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomerScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_current_program_name;
      TextView tvCurrentProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgramName == null) {
        break missingId;
      }

      id = R.id.tv_featured_programs_more;
      TextView tvFeaturedProgramsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedProgramsMore == null) {
        break missingId;
      }

      id = R.id.tv_program_guides;
      TextView tvProgramGuides = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramGuides == null) {
        break missingId;
      }

      // The root itself is only cast, so this line throws ClassCastException if rootView is not a
      // RelativeLayout, even after all twelve lookups have passed.
      return new FragmentRftEerduosBinding((RelativeLayout) rootView, carousel, channelRecyclerview,
          emptyView, programRecyclerview, recyclerView, refreshLayout, rlChannelContainer,
          rlFeaturedPrograms, scrollView, tvCurrentProgramName, tvFeaturedProgramsMore,
          tvProgramGuides);
    }
    // id still holds the value of the lookup that broke out, and getResourceName renders it as
    // package:type/entry, so the message reads, for example, id/rl_channel_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
