/*
 * Binds PresentListActivity's llSelect view on top of the bindings made by
 * AccountListBaseActivity_ViewBinding, and releases it again in unbind. The one-argument
 * constructor binds against the window's decor view.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;

import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class PresentListActivity_ViewBinding extends AccountListBaseActivity_ViewBinding {
    private PresentListActivity target6;

    @androidx.annotation.UiThread
    public PresentListActivity_ViewBinding(PresentListActivity target6) {
        this(target6, target6.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        PresentListActivity presentListActivity = this.target6;
        // target6 is nulled on the first unbind, so a second call throws instead of clearing the
        // base bindings twice.
        if (presentListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target6 = null;
            presentListActivity.llSelect = null;
            super.unbind();
        }
    }

    @androidx.annotation.UiThread
    public PresentListActivity_ViewBinding(PresentListActivity target6, View source) {
        super(target6, source);
        this.target6 = target6;
        // findRequiredView throws if R.id.ll_select is not found under source.
        target6.llSelect = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
    }
}
