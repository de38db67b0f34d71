/*
 * Connects ShotDetailsActivity's back button, share button and empty layout to views found under a
 * root view, which defaults to the window's decor view. Both buttons get debouncing click
 * listeners that call the same onViewClicked, which tells them apart by id. The clickable views
 * are also kept here so unbind can detach their listeners after nulling the activity's fields.
 * Unbind throws if called a second time.
 */
package com.dravator.basic.me.shot;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

public class ShotDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the views are bound. Unbind sets it to null and uses that null to reject a
     * second call.
     */
    private ShotDetailsActivity target;
    private View leftBtnView;
    private View rightBtnView;

    @UiThread
    public ShotDetailsActivity_ViewBinding(ShotDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShotDetailsActivity_ViewBinding(final ShotDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if left_btn is missing or is not an ImageButton, with the
        // field and method named in the message.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        rightBtnView = view;
        // The share button uses the same handler as the back button, so onViewClicked must branch
        // on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The empty layout has no click handler, so it is only found and cast, and unbind needs
        // only to null its field.
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShotDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared."); else {
            this.target = null;
        }
        target.leftBtn = null;
        target.rightBtn = null;
        target.mEmptyLayout = null;
        // Removing the listeners drops the reference to the activity that the views would
        // otherwise keep through them.
        this.leftBtnView.setOnClickListener(null);
        this.leftBtnView = null;
        this.rightBtnView.setOnClickListener(null);
        this.rightBtnView = null;
    }
}
