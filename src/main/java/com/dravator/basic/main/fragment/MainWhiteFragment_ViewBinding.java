/*
 * Binds MainWhiteFragment's carouselBg to the layout view with id title_bar_bg on top of the
 * parent bindings, and clears that field again on unbind.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dravator.basic.main.R;

public class MainWhiteFragment_ViewBinding extends MainFragment_ViewBinding {
    private MainWhiteFragment target;

    @UiThread
    public MainWhiteFragment_ViewBinding(MainWhiteFragment target, View source) {
        super(target, source);
        this.target = target;
        // Fails if the layout has no title_bar_bg view; the string names the field in that error.
        target.carouselBg = Utils.findRequiredView(source, R.id.title_bar_bg, "field 'carouselBg'");
    }

    @Override
    public void unbind() {
        MainWhiteFragment target = this.target;
        // Because target is nulled on the first unbind, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.carouselBg = null;
        // This class's field is cleared before the parent clears its own.
        super.unbind();
    }
}
