/*
 * Assigns MyPrizeActivity's toolbar, back button and title view from the decor view or from a
 * given root. No listeners are attached, because the activity sets its own click handler. unbind
 * clears the three fields and may be called only once.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class MyPrizeActivity_ViewBinding implements Unbinder {
    private MyPrizeActivity target;

    @UiThread
    public MyPrizeActivity_ViewBinding(MyPrizeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPrizeActivity_ViewBinding(MyPrizeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or if the view is not of the expected class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPrizeActivity target = this.target;
        // target is nulled before the fields are cleared, so a second call throws here instead of
        // repeating the work.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.left_btn = null;
        target.title_tv = null;

    }
}
