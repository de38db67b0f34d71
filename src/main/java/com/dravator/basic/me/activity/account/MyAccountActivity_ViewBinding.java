/*
 * Connects MyAccountActivity to its layout. The constructor finds each required view in the source
 * view and stores it in the matching activity field. Every view in the activity's @OnClick list
 * gets a debouncing listener that forwards to onViewClicked. Views with a listener are also kept
 * in private fields here so unbind can detach them. unbind undoes all of this, clears the
 * activity's fields, and may be called only once per binding.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

/**
 * Holds the target activity until unbind; a null target marks the binding as already cleared.
 */
public class MyAccountActivity_ViewBinding implements Unbinder {
    private MyAccountActivity target;

    /**
     * These views carry click listeners and are kept here because several of them (the arrows, the
     * layers and the charge card) have no field in the activity.
     */
    private View viewLeftBtn;
    private View viewRightTv;
    private View viewTvGoldCount;
    private View viewTvArrowGoldDraw;
    private View viewTvArrowCashDraw;
    private View viewTvCashExpend;
    private View viewLayerGoldIncome;
    private View viewLayerCashIncome;
    private View viewLayerDrawGold;
    private View viewLayerDrawCash;
    private View viewCardCharge;

    @UiThread
    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        // With only an activity given, its window's decor view is the search root, so every id
        // must be found somewhere in that window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        // castView checks the view's type; left_btn must be an ImageButton because the activity
        // field is declared as one.
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        viewLeftBtn = view;
        // DebouncingOnClickListener ignores further clicks after one until a reset posted to the
        // main thread runs, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // title_tv has no click handler, so a single typed lookup is enough and no reference is
        // kept here.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onViewClicked'");
        target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
        viewRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gold_count, "field 'tvGoldCount' and method 'onViewClicked'");
        target.tvGoldCount = Utils.castView(view, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
        viewTvGoldCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCashDraw = Utils.findRequiredViewAsType(source, R.id.tv_cash_draw, "field 'tvCashDraw'", TextView.class);
        target.tvCashIncome = Utils.findRequiredViewAsType(source, R.id.tv_cash_income, "field 'tvCashIncome'", TextView.class);
        target.tvGoldDraw = Utils.findRequiredViewAsType(source, R.id.tv_gold_draw, "field 'tvGoldDraw'", TextView.class);
        target.tvGoldIncome = Utils.findRequiredViewAsType(source, R.id.tv_gold_income, "field 'tvGoldIncome'", TextView.class);
        target.groupBottom = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'groupBottom'", Group.class);
        // This id and the ones after it are click targets only; the activity has no field for
        // them, so only the listener is set and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_arrow_gold_draw, "method 'onViewClicked'");
        viewTvArrowGoldDraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_arrow_cash_draw, "method 'onViewClicked'");
        viewTvArrowCashDraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cash_expend, "method 'onViewClicked'");
        viewTvCashExpend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layer_gold_income, "method 'onViewClicked'");
        viewLayerGoldIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layer_cash_income, "method 'onViewClicked'");
        viewLayerCashIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layer_draw_gold, "method 'onViewClicked'");
        viewLayerDrawGold = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layer_draw_cash, "method 'onViewClicked'");
        viewLayerDrawCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // card_charge also goes to onViewClicked, whose recharge branch adds its own fast-click
        // check on top of this debouncing.
        view = Utils.findRequiredView(source, R.id.card_charge, "method 'onViewClicked'");
        viewCardCharge = view;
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
        // Reads target into a local first, so the check and the clearing both use the same value.
        MyAccountActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout views.
        target.leftBtn = null;
        target.titleTv = null;
        target.right_tv = null;
        target.tvGoldCount = null;
        target.tvCashDraw = null;
        target.tvCashIncome = null;
        target.tvGoldDraw = null;
        target.tvGoldIncome = null;
        target.groupBottom = null;

        // Each listener is removed before the reference is dropped. These fields are all non-null
        // after the constructor finishes, so no null checks are made.
        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
        viewRightTv.setOnClickListener(null);
        viewRightTv = null;
        viewTvGoldCount.setOnClickListener(null);
        viewTvGoldCount = null;
        viewTvArrowGoldDraw.setOnClickListener(null);
        viewTvArrowGoldDraw = null;
        viewTvArrowCashDraw.setOnClickListener(null);
        viewTvArrowCashDraw = null;
        viewTvCashExpend.setOnClickListener(null);
        viewTvCashExpend = null;
        viewLayerGoldIncome.setOnClickListener(null);
        viewLayerGoldIncome = null;
        viewLayerCashIncome.setOnClickListener(null);
        viewLayerCashIncome = null;
        viewLayerDrawGold.setOnClickListener(null);
        viewLayerDrawGold = null;
        viewLayerDrawCash.setOnClickListener(null);
        viewLayerDrawCash = null;
        viewCardCharge.setOnClickListener(null);
        viewCardCharge = null;
    }
}
