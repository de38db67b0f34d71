/*
 * Finds the back button, tab indicator and pager that MyPoliticsActivity uses and assigns them to
 * its package-visible fields. unbind later sets those fields to null and refuses a second call.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.module_politics.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPoliticsActivity_ViewBinding implements Unbinder {
    private MyPoliticsActivity target;

    @UiThread
    public MyPoliticsActivity_ViewBinding(MyPoliticsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPoliticsActivity_ViewBinding(MyPoliticsActivity target, View source) {
        this.target = target;

        // The description string only appears in the exception thrown when the id is missing or
        // the view has another type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPoliticsActivity target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.indicator = null;
        target.viewPager = null;
    }
}
