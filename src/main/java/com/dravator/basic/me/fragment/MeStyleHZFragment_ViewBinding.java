/*
 * Finds the views of a MeStyleHZFragment layout, stores them in that fragment's fields, and sends
 * clicks on twelve of them to the fragment's single onViewClicked method. The constructor looks up
 * every view by id in the source hierarchy. It casts a view wherever a typed field is filled, and
 * it keeps each clickable view in a private field so its listener can be removed later. unbind
 * undoes this by clearing the fragment's fields, detaching every listener and dropping those
 * references. The constructor has to run before unbind, and unbind can run only once per binding.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class MeStyleHZFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private MeStyleHZFragment target;

  /**
   * Each view* field holds a clicked view only so unbind can remove its listener. Views that are
   * bound just as display fields, such as tvBankNum, need no such reference.
   */
  private View viewUserLogo;

  private View viewUsername;

  private View viewMyVerifyGo;

  private View viewWallet;

  private View viewModify;

  private View viewApply;

  private View viewBalanceGo;

  private View viewBalance;

  private View viewBlank;

  private View viewCard;

  private View viewServicer;

  private View viewSetting;

  /**
   * Runs on the UI thread. All twenty ids must exist in source, because findRequiredView and
   * castView throw when a view is missing or has the wrong type, quoting the description string
   * that names the field or method.
   */
  @UiThread
  public MeStyleHZFragment_ViewBinding(final MeStyleHZFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup. Each view is copied into its view* field
    // before the next lookup overwrites the local.
    View view;
    // When a view is both a field and a click target, it is found untyped first, so the same
    // instance can be cast into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
    target.ivUserLogo = Utils.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    viewUserLogo = view;
    // Every listener debounces, so a click that arrives before clicks are re-enabled is dropped.
    // All listeners forward to the same onViewClicked, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    viewUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.tvMyVerifyState = Utils.findRequiredViewAsType(source, R.id.tvMyVerifyState, "field 'tvMyVerifyState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMyVerifyGo, "field 'tvMyVerifyGo' and method 'onViewClicked'");
    target.tvMyVerifyGo = Utils.castView(view, R.id.tvMyVerifyGo, "field 'tvMyVerifyGo'", TextView.class);
    viewMyVerifyGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_balance_num, "field 'tvBalanceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance_go, "field 'tvBalanceGo' and method 'onViewClicked'");
    target.tvBalanceGo = Utils.castView(view, R.id.tv_balance_go, "field 'tvBalanceGo'", TextView.class);
    viewBalanceGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_layout_more, "field 'llMore'", LinearLayout.class);
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rvMore'", RecyclerView.class);
    // The six views from here on are click targets only. The fragment has no field for them, so
    // only the view* fields refer to them.
    view = Utils.findRequiredView(source, R.id.tv_servicer, "method 'onViewClicked'");
    viewServicer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blank, "method 'onViewClicked'");
    viewBlank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    viewBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onViewClicked'");
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeStyleHZFragment target = this.target;
    // Clearing target before any other work makes a repeated unbind throw instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code in the fragment that reads these view fields sees null.
    target.ivUserLogo = null;
    target.tvUsername = null;
    target.tvMyVerifyState = null;
    target.tvMyVerifyGo = null;
    target.tvBankNum = null;
    target.tvCardNum = null;
    target.tvBalanceNum = null;
    target.tvBalanceGo = null;
    target.rvCommon = null;
    target.rvCard = null;
    target.llMore = null;
    target.rvMore = null;

    // Listeners are removed as well as references, because each anonymous listener captures the
    // fragment and would otherwise keep it reachable from its view.
    viewUserLogo.setOnClickListener(null);
    viewUserLogo = null;
    viewUsername.setOnClickListener(null);
    viewUsername = null;
    viewMyVerifyGo.setOnClickListener(null);
    viewMyVerifyGo = null;
    viewBalanceGo.setOnClickListener(null);
    viewBalanceGo = null;
    viewServicer.setOnClickListener(null);
    viewServicer = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewBlank.setOnClickListener(null);
    viewBlank = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewBalance.setOnClickListener(null);
    viewBalance = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewModify.setOnClickListener(null);
    viewModify = null;
  }
}
