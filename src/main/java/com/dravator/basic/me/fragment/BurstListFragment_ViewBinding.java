/*
 * Binds btn_burst to the list fragment's field and routes its clicks to onClick through
 * ButterKnife's debouncing listener. unbind nulls the field and detaches the listener, and throws
 * if it was already called.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class BurstListFragment_ViewBinding implements Unbinder {
    private BurstListFragment target;

    private View buttonView;

    @UiThread
    public BurstListFragment_ViewBinding(final BurstListFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_burst, "field 'btnBurst' and method 'onClick'");
        target.btnBurst = Utils.castView(view, R.id.btn_burst, "field 'btnBurst'", Button.class);
        // Kept so that unbind can remove the click listener, which would otherwise keep referring
        // to the fragment.
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BurstListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBurst = null;

        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
