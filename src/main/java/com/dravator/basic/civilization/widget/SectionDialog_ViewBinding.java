/*
 * ButterKnife binding for SectionDialog. The constructor fills mRecycleView and wires the submit
 * button to onViewClicked; unbind undoes both.
 */
package com.dravator.basic.civilization.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;

public class SectionDialog_ViewBinding implements Unbinder {
    private SectionDialog target;

    private View viewSubmit;

    @UiThread
    public SectionDialog_ViewBinding(SectionDialog target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw if the id is missing from source; the quoted text names the
        // member in that error.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_section, "field 'mRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        viewSubmit = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickListenerAdapter) {
                target.onViewClicked(clickListenerAdapter);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionDialog target = this.target;
        // The target is cleared right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
