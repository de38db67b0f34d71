/*
 * Looks up each of the activity's seven @BindView views by id, assigns them to its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * the layout must already be set on the window. findRequiredViewAsType fails when an id is missing
 * or the view has another type. After unbind, the activity's view fields are null.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.module_politics.R;

public class PoliticsRankListActivity_ViewBinding implements Unbinder {
  private PoliticsRankListActivity target;

  @UiThread
  public PoliticsRankListActivity_ViewBinding(PoliticsRankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticsRankListActivity_ViewBinding(PoliticsRankListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlRankList = Utils.findRequiredViewAsType(source, R.id.rl_rank_list, "field 'rlRankList'", RecyclerView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticsRankListActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields, so a repeated unbind sees
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rlRankList = null;
    target.appbar = null;
    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.emptyView = null;
  }
}
