/*
 * Binds ckHeader on top of MainFragment's views: the constructor lets the superclass bind its four
 * views first, and unbind clears this class's reference before delegating.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dravator.basic.main.R;

public class MainCanKaoFragment_ViewBinding extends MainFragment_ViewBinding {
    /**
     * This class's own target reference; null after unbind.
     */
    private MainCanKaoFragment target2;

    @UiThread
    public MainCanKaoFragment_ViewBinding(MainCanKaoFragment target, View source) {
        super(target, source);
        target2 = target;
        // The lookup throws if the layout has no ImageView with this ID.
        target.ckHeader = Utils.findRequiredViewAsType(source, R.id.ck_iv_main_header, "field 'ckHeader'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainCanKaoFragment target = target2;
        // A second unbind throws here, before the superclass is reached.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target2 = null;
        target.ckHeader = null;
        super.unbind();
    }
}
