/*
 * Binds the gift dialog fragment's views from an inflated layout into its fields, and sends taps
 * on seven of them to the fragment's single onViewClicked method. The constructor looks up each id
 * under source and fails with an exception if an id is absent or has the wrong type. It also keeps
 * its own reference to each clickable view. unbind later uses those references to detach the
 * listeners after it has cleared the fragment's fields. A binding can be unbound only once.
 */
package com.dravator.basic.core.gift.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dravator.basic.core.R;

public class AlLiveGiftDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared, and a second unbind call throws.
   */
  private AlLiveGiftDialogFragment target;

  /**
   * Each view* field keeps a clickable view so that unbind can remove its listener after the
   * matching fragment field has been set to null.
   */
  private View viewTvRecharge;

  private View viewTvGiftCount;

  private View viewBtnSend;

  private View viewLlGiftView;

  private View viewRlGiftView;

  private View viewRlContinuousHit;

  private View viewBtnEtSend;

  @UiThread
  public AlLiveGiftDialogFragment_ViewBinding(final AlLiveGiftDialogFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the fragment field, stored in
    // its view* field, and then given a listener.
    View view;
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    // The quoted description names both the field and the method, and appears in the exception
    // message if R.id.tv_recharge is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewTvRecharge = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding to doClick, so a
    // double tap calls onViewClicked once; every clickable view here uses the same handler, which
    // must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id tv_gift_count_input is stored in the field tvGiftCount, so the id and the
    // field name differ.
    view = Utils.findRequiredView(source, R.id.tv_gift_count_input, "field 'tvGiftCount' and method 'onViewClicked'");
    target.tvGiftCount = Utils.castView(view, R.id.tv_gift_count_input, "field 'tvGiftCount'", TextView.class);
    viewTvGiftCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an ImageView; a cast to any other type would fail at bind time.
    target.tvCountRight = Utils.findRequiredViewAsType(source, R.id.tv_gift_count_right, "field 'tvCountRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.v_split = Utils.findRequiredView(source, R.id.v_split, "field 'v_split'");
    target.rlGiftBottom = Utils.findRequiredViewAsType(source, R.id.rl_gift_bottom, "field 'rlGiftBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_gift_view, "field 'llGiftView' and method 'onViewClicked'");
    target.llGiftView = Utils.castView(view, R.id.ll_gift_view, "field 'llGiftView'", LinearLayout.class);
    viewLlGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llGiftViewTop is an ImageView despite its name, and it has no click listener.
    target.llGiftViewTop = Utils.findRequiredViewAsType(source, R.id.ll_gift_view_top, "field 'llGiftViewTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_gift_view, "field 'rlGiftView' and method 'onViewClicked'");
    target.rlGiftView = Utils.castView(view, R.id.rl_gift_view, "field 'rlGiftView'", RelativeLayout.class);
    viewRlGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only rlContinuousHit gets the listener; this background image is bound for display only.
    target.ivContinuousBg = Utils.findRequiredViewAsType(source, R.id.iv_continuous_bg, "field 'ivContinuousBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_continuous_hit, "field 'rlContinuousHit' and method 'onViewClicked'");
    target.rlContinuousHit = Utils.castView(view, R.id.rl_continuous_hit, "field 'rlContinuousHit'", RelativeLayout.class);
    viewRlContinuousHit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment EditText has no listener; only btnEtSend below forwards taps.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_et_send, "field 'btnEtSend' and method 'onViewClicked'");
    target.btnEtSend = Utils.castView(view, R.id.btn_et_send, "field 'btnEtSend'", Button.class);
    viewBtnEtSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEtGiftCount = Utils.findRequiredViewAsType(source, R.id.ll_et_gift_count, "field 'llEtGiftCount'", LinearLayout.class);
    target.llEtGiftCountRoot = Utils.findRequiredViewAsType(source, R.id.ll_et_gift_count_root, "field 'llEtGiftCountRoot'", LinearLayout.class);
    target.iv_no_gift = Utils.findRequiredViewAsType(source, R.id.iv_no_gift, "field 'iv_no_gift'", ImageView.class);
    // The last four fields are bound without listeners.
    target.rl_recharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'rl_recharge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the fields below can still be cleared
    // while the binding already counts as unbound.
    AlLiveGiftDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views, so the fragment must not
    // touch these fields after unbind.
    target.tvGift = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tvCoinCount = null;
    target.tvRecharge = null;
    target.tvGiftCount = null;
    target.tvCountRight = null;
    target.btnSend = null;
    target.v_split = null;
    target.rlGiftBottom = null;
    target.llGiftView = null;
    target.llGiftViewTop = null;
    target.rlGiftView = null;
    target.ivContinuousBg = null;
    target.rlContinuousHit = null;
    target.etComment = null;
    target.btnEtSend = null;
    target.llEtGiftCount = null;
    target.llEtGiftCountRoot = null;
    target.iv_no_gift = null;
    target.rl_recharge = null;

    // Listeners are removed through the stored view references, because the fragment's fields were
    // already nulled above.
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewTvGiftCount.setOnClickListener(null);
    viewTvGiftCount = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewLlGiftView.setOnClickListener(null);
    viewLlGiftView = null;
    viewRlGiftView.setOnClickListener(null);
    viewRlGiftView = null;
    viewRlContinuousHit.setOnClickListener(null);
    viewRlContinuousHit = null;
    viewBtnEtSend.setOnClickListener(null);
    viewBtnEtSend = null;
  }
}
