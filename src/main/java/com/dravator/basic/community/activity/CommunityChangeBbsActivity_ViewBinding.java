/*
 * Butter Knife binding for CommunityChangeBbsActivity: the constructor finds tv_sure in the given
 * root view, which is the window's decor view by default, and stores it in tvSure; unbind clears
 * it.
 */
package com.dravator.basic.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.community.R;

public class CommunityChangeBbsActivity_ViewBinding implements Unbinder {
    private CommunityChangeBbsActivity target;

    @UiThread
    public CommunityChangeBbsActivity_ViewBinding(CommunityChangeBbsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityChangeBbsActivity_ViewBinding(CommunityChangeBbsActivity target, View source) {
        this.target = target;

        // Throws if tv_sure is absent or is not a TextView.
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityChangeBbsActivity target = this.target;
        // A second unbind fails with an exception instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSure = null;
    }
}
