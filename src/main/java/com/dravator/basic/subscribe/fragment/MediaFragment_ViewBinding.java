/*
 * Binds MediaFragment's view fields by finding each id in the inflated layout and casting it to
 * the field's type, and clears them again on unbind. MediaFragment keeps the returned Unbinder and
 * calls unbind in onDestroyView.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MediaFragment_ViewBinding implements Unbinder {
  private MediaFragment target;

  @UiThread
  public MediaFragment_ViewBinding(MediaFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws when the id is absent or of another type, and
    // the quoted field name appears in that error. singView is a plain View, so it is found
    // without a cast.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mediaIndicator = Utils.findRequiredViewAsType(source, R.id.media_indicator, "field 'mediaIndicator'", MagicIndicator.class);
    target.newsViewPager = Utils.findRequiredViewAsType(source, R.id.news_viewPager, "field 'newsViewPager'", ViewPager.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.singView = Utils.findRequiredView(source, R.id.singView, "field 'singView'");
    target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recyclerRecommend'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivMore'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvMore'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llMore'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.refreshLayout = null;
    target.mediaIndicator = null;
    target.newsViewPager = null;
    target.appBar = null;
    target.singView = null;
    target.recyclerRecommend = null;
    target.ivMore = null;
    target.tvMore = null;
    target.llMore = null;
    target.emptyLayout = null;
  }
}
