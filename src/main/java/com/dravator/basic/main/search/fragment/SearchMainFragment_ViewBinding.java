/*
 * Binds and releases the four view fields of SearchMainFragment. The constructor finds each view
 * by id and casts it; ButterKnife's Utils fails if a required view is missing or has the wrong
 * type. unbind sets those fields back to null.
 */
package com.dravator.basic.main.search.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchMainFragment_ViewBinding implements Unbinder {
  private SearchMainFragment target;

  @UiThread
  public SearchMainFragment_ViewBinding(SearchMainFragment target, View source) {
    this.target = target;

    target.magicIndicatorSearch = Utils.findRequiredViewAsType(source, R.id.magic_indicator_search, "field 'magicIndicatorSearch'", MagicIndicator.class);
    target.addChannelIv = Utils.findRequiredViewAsType(source, R.id.add_channel_iv, "field 'addChannelIv'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMainFragment target = this.target;
    // A null target marks a binding that was already released, so a second unbind throws instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicatorSearch = null;
    target.addChannelIv = null;
    target.viewPager = null;
    target.emptyView = null;
  }
}
