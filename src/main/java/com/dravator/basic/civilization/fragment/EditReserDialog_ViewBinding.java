/*
 * Attaches debounced click listeners to the dialog's cancel and confirm views, and both forward to
 * EditReserDialog.onViewClicked. No fields are set on the dialog. unbind detaches both listeners
 * and clears the target, throwing if the target was already cleared.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;

public class EditReserDialog_ViewBinding implements Unbinder {
    private EditReserDialog target;

    /**
     * The dialog has no fields for these views, so they are held only here, and unbind needs them
     * to remove the listeners.
     */
    private View tvCancelView;

    private View tvSureView;

    @UiThread
    public EditReserDialog_ViewBinding(final EditReserDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if tv_cancel is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is cleared, a second unbind call throws at the check above.
        this.target = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
