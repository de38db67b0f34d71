/*
 * Looks up the tv_test text view for PoliticActivity and stores it in the activity's field. unbind
 * clears that field and refuses to run a second time.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.module_politics.R;

public class PoliticActivity_ViewBinding implements Unbinder {
    private PoliticActivity target;

    @UiThread
    public PoliticActivity_ViewBinding(PoliticActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PoliticActivity_ViewBinding(PoliticActivity target, View source) {
        this.target = target;

        // Throws if activity_politic has no tv_test or if that view is not a TextView.
        target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PoliticActivity target = this.target;
        // A second unbind fails here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_test = null;
    }
}
