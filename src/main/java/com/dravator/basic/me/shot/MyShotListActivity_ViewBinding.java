/*
 * Connects MyShotListActivity's back button and title fields to the views in its window, and sends
 * back-button taps to onViewClicked through a debouncing listener. Unbind reverses this once by
 * clearing the fields and the listener, and it throws if called again.
 */
package com.dravator.basic.me.shot;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class MyShotListActivity_ViewBinding implements Unbinder {
    private MyShotListActivity target;
    private View leftBtnView;

    @UiThread
    public MyShotListActivity_ViewBinding(MyShotListActivity target) {
        // The lookup starts at the window's decor view, so the layout must be set before binding,
        // or the required-view lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyShotListActivity_ViewBinding(final MyShotListActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws IllegalStateException with a message naming the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShotListActivity target = this.target;
        // The target field doubles as the bound flag: null means the binding is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); else {
            this.target = null;
        }
        target.leftBtn = null;
        target.titleTv = null;
        this.leftBtnView.setOnClickListener(null);
        this.leftBtnView = null;
    }
}
