/*
 * Binds the views of the ActionShowDetailsFragment layout into the fragment's fields and sends
 * taps on the praise container to its onViewClicked method, and unbind undoes both. The
 * constructor runs on the UI thread with the inflated root as source. unbind may be called only
 * once, because a second call finds the target already cleared and throws.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;

public class ActionShowDetailsFragment_ViewBinding implements Unbinder {
    private ActionShowDetailsFragment target;

    /**
     * Held apart from target.llPraise so unbind can still detach the click listener after the
     * fragment field has been set to null.
     */
    private View llPraiseView;

    @UiThread
    public ActionShowDetailsFragment_ViewBinding(final ActionShowDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
        target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both uses.
        view = Utils.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'onViewClicked'");
        target.llPraise = Utils.castView(view, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
        llPraiseView = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a rapid
        // double tap on the praise row reaches onViewClicked only once.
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
        ActionShowDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.ivPraise = null;
        target.tvPraiseNum = null;
        target.llPraise = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the view
        // no longer keeps the fragment reachable.
        llPraiseView.setOnClickListener(null);
        llPraiseView = null;
    }
}
