/*
 * Looks up the four views that NewsRecommendListActivity marks with @BindView, stores them in its
 * fields, and sets those fields back to null on unbind. Each lookup is required: if an id is
 * missing from the layout or names a view of another type, the quoted field name appears in the
 * error.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsRecommendListActivity_ViewBinding implements Unbinder {
  private NewsRecommendListActivity target;

  @UiThread
  public NewsRecommendListActivity_ViewBinding(NewsRecommendListActivity target) {
    // With no explicit root, the search covers the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsRecommendListActivity_ViewBinding(NewsRecommendListActivity target, View source) {
    this.target = target;

    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRecommendListActivity target = this.target;
    // A second unbind is rejected. The first call clears target before it nulls the views, so any
    // later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.empty_view = null;
  }
}
