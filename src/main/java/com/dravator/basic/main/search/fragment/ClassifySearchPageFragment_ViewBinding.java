/*
 * Fills the tab layout and view pager fields of ClassifySearchPageFragment from its view, and
 * clears them again. The constructor looks up each required view by id and checks its type. unbind
 * nulls the fields and the stored target.
 */
package com.dravator.basic.main.search.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.basic.main.R;

public class ClassifySearchPageFragment_ViewBinding implements Unbinder {
  private ClassifySearchPageFragment target;

  @UiThread
  public ClassifySearchPageFragment_ViewBinding(ClassifySearchPageFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifySearchPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what makes a second unbind fail the null check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
