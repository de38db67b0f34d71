/*
 * Binds WxSettingActivity's title bar views from a source view, routes clicks on right_btn to
 * onViewClicked, and undoes both in unbind. The one-argument constructor uses the window's decor
 * view as source. rightButtonView keeps the bound view so that unbind can remove its listener.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class WxSettingActivity_ViewBinding implements Unbinder {
    private WxSettingActivity target;
    private View rightButtonView;

    @androidx.annotation.UiThread
    public WxSettingActivity_ViewBinding(WxSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.CallSuper
    @Override
    public void unbind() {
        WxSettingActivity wxSettingActivity = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (wxSettingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            wxSettingActivity.leftBtn = null;
            wxSettingActivity.titleTv = null;
            wxSettingActivity.right_btn = null;
            // Removing the listener drops the anonymous class that captures target, so the view no
            // longer refers to the activity.
            this.rightButtonView.setOnClickListener(null);
            this.rightButtonView = null;
        }
    }

    @androidx.annotation.UiThread
    public WxSettingActivity_ViewBinding(WxSettingActivity target, View source) {
        this.target = target;
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // findRequiredView throws if right_btn is missing; castView then checks that it is an
        // ImageButton.
        View view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClicked'");
        target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", ImageButton.class);
        this.rightButtonView = view;
        // DebouncingOnClickListener drops a click that comes before its posted re-enable runs, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
}
