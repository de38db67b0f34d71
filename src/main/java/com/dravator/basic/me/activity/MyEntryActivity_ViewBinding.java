/*
 * Fills MyEntryActivity's bound fields with the title-bar views, the list and the empty layout,
 * found under the window's decor view or under a given root. Clicks on left_btn go through a
 * debouncing listener to onViewClicked. unbind reverses this, and only once: it nulls all five
 * fields and removes the click listener.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

public class MyEntryActivity_ViewBinding implements Unbinder {
    private MyEntryActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View leftBtnView;

    @UiThread
    public MyEntryActivity_ViewBinding(MyEntryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEntryActivity_ViewBinding(final MyEntryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession after one is
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        // Each typed lookup throws if the id is missing or the view has another class, so
        // recycler_view must be an LRecyclerView and empty_view an EmptyLayout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEntryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call hits the exception above.
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
        target.rightTv = null;
        target.recyclerView = null;
        target.emptyView = null;

        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
    }
}
