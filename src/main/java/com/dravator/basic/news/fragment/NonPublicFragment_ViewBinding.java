/*
 * Binds eight views of a NonPublicFragment's layout to its fields when constructed and clears them
 * in unbind, following ButterKnife's Unbinder contract. The constructor runs on the UI thread with
 * an already inflated source view, and unbind may be called only once.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

public class NonPublicFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value marks the bindings as already
     * cleared.
     */
    private NonPublicFragment target;

    @UiThread
    public NonPublicFragment_ViewBinding(NonPublicFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found in source or the view has another type, with
        // the quoted field description in the message, so every listed id must exist in the
        // layout.
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
        target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        target.base_layout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'base_layout'", FrameLayout.class);
        target.ic_other_close = Utils.findRequiredViewAsType(source, R.id.ic_other_close, "field 'ic_other_close'", ImageView.class);
        target.other_app_logo = Utils.findRequiredViewAsType(source, R.id.other_app_logo, "field 'other_app_logo'", ImageView.class);
        target.other_app_name = Utils.findRequiredViewAsType(source, R.id.other_app_name, "field 'other_app_name'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.flActionBar = Utils.findRequiredViewAsType(source, R.id.fl_action_bar, "field 'flActionBar'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NonPublicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second unbind hits the check above
        // instead of touching the fragment again.
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy.
        target.empty_view = null;
        target.left_btn = null;
        target.base_layout = null;
        target.ic_other_close = null;
        target.other_app_logo = null;
        target.other_app_name = null;
        target.tvContent = null;
        target.flActionBar = null;
    }
}
