/*
 * Binds a LinearLayout holding a SlidingTabLayout and a ViewPager. inflate loads the layout and
 * hands its root to bind. bind looks up tabLayout and then viewPager, and throws naming the first
 * id that is missing. The binding only exposes the two views and does not link the tabs to the
 * pager.
 */
package com.dravator.politics.gy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.politics.gy.R;

public final class PriralorViewDeptPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private PriralorViewDeptPickerBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriralorViewDeptPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriralorViewDeptPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params from it.
    // The addView below attaches only when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.priralor_view_dept_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriralorViewDeptPickerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both views have been found by this point. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new PriralorViewDeptPickerBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // For example, with tabLayout found and viewPager missing, id holds R.id.viewPager and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
