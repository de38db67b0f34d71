/*
 * Finds the detail screen's seven views in a source tree and stores them into
 * PracticeDetailsActivity's fields. Only the back button gets a click listener, which forwards to
 * onViewClicked. unbind clears those fields, detaches the listener, and throws if it was already
 * called.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;

/**
 * PracticeDetailsActivity 视图绑定
 *
 */
public class PracticeDetailsActivity_ViewBinding implements Unbinder {
    private PracticeDetailsActivity target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View leftBtnView;

    @UiThread
    public PracticeDetailsActivity_ViewBinding(PracticeDetailsActivity target) {
        // Uses the window's decor view as the search root for each id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PracticeDetailsActivity_ViewBinding(final PracticeDetailsActivity target, View source) {
        this.target = target;

        // A missing left_btn, or a view there that is not an ImageButton, throws during binding.
        View view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // The debounced listener drops further clicks until its reset runs, so a double tap on
        // back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_department and tv_subs_info are bound here even though only the reservation detail
        // makes them visible.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        target.mTvDepart = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepart'", TextView.class);
        target.mTvSubsInfo = Utils.findRequiredViewAsType(source, R.id.tv_subs_info, "field 'mTvSubsInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and then nulling the field makes a second unbind throw,
        // while this call still clears the activity.
        PracticeDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftBtn = null;
        target.mTvTitle = null;
        target.mTvName = null;
        target.mTvTel = null;
        target.mTvInfo = null;
        target.mTvDepart = null;
        target.mTvSubsInfo = null;

        // Removing the listener ends the back button's reference to the activity.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
    }
}
