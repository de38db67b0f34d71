/*
 * Binds JobFragment's imageView to the tv_click view of the inflated layout and clears that
 * reference again in unbind. Each binding can be unbound only once.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

public class JobFragment_ViewBinding implements Unbinder {
    private JobFragment target;

    @UiThread
    public JobFragment_ViewBinding(JobFragment target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id. tv_click, "field 'imageView'", ImageView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        JobFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field means a second unbind call hits the
        // IllegalStateException above.
        this.target = null;

        target.imageView = null;
    }
}
