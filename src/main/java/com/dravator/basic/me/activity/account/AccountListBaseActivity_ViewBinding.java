/*
 * Binds AccountListBaseActivity's views to its fields through ButterKnife and sends clicks on the
 * back button, date label, filter-type label and shadow view to onViewClicked, which tells them
 * apart by id. Because the target parameter has the base type, any subclass instance can be
 * passed. Views with a click handler are kept in fields here so unbind can remove their listeners
 * after the activity's fields are cleared; the other views are only looked up and cast.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

public class AccountListBaseActivity_ViewBinding implements Unbinder {
  private AccountListBaseActivity target;

  private View leftBtnView;

  private View tvDateChoiceView;

  private View tvChoiceTypeView;

  private View shadowView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public AccountListBaseActivity_ViewBinding(AccountListBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountListBaseActivity_ViewBinding(AccountListBaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the back button
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // findRequiredViewAsType looks up and casts in one step and throws when the id is missing or
    // the view has another type; these views have no click handler, so no reference is kept.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvChoice = Utils.findRequiredViewAsType(source, R.id.rv_choice, "field 'rvChoice'", RecyclerView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'headerLayout'", StickyHeaderLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date_choice, "field 'tvDateChoice' and method 'onViewClicked'");
    target.tvDateChoice = Utils.castView(view, R.id.tv_date_choice, "field 'tvDateChoice'", TextView.class);
    tvDateChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice_type, "field 'tvChoiceType' and method 'onViewClicked'");
    target.tvChoiceType = Utils.castView(view, R.id.tv_choice_type, "field 'tvChoiceType'", TextView.class);
    tvChoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.groupChoice = Utils.findRequiredViewAsType(source, R.id.group_choice, "field 'groupChoice'", Group.class);
    target.cardChoice = Utils.findRequiredViewAsType(source, R.id.card_choice, "field 'cardChoice'", CardView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.cardMonth = Utils.findRequiredViewAsType(source, R.id.card_month, "field 'cardMonth'", CardView.class);
    // v_shadow has no field on the activity, only the click handler, so just the listener's view
    // is stored.
    view = Utils.findRequiredView(source, R.id.v_shadow, "method 'onViewClicked'");
    shadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountListBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws instead of running again.
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.rvChoice = null;
    target.headerLayout = null;
    target.tvDateChoice = null;
    target.tvChoiceType = null;
    target.flHeader = null;
    target.emptyLayout = null;
    target.groupChoice = null;
    target.cardChoice = null;
    target.llSelect = null;
    target.cardMonth = null;

    // Listeners are removed through the stored references, since the activity's fields are already
    // null.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvDateChoiceView.setOnClickListener(null);
    tvDateChoiceView = null;
    tvChoiceTypeView.setOnClickListener(null);
    tvChoiceTypeView = null;
    shadowView.setOnClickListener(null);
    shadowView = null;
  }
}
