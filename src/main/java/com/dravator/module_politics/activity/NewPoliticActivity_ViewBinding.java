/*
 * Binds NewPoliticActivity's back button and title, and attaches a debouncing click listener to
 * the button that forwards to the activity's click method. unbind clears both fields, removes that
 * listener and drops the stored view.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.module_politics.R;

public class NewPoliticActivity_ViewBinding implements Unbinder {
    private NewPoliticActivity target;

    /**
     * Kept so unbind can detach the listener after the activity's own field has been nulled.
     */
    private View leftBtnView;

    @UiThread
    public NewPoliticActivity_ViewBinding(NewPoliticActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPoliticActivity_ViewBinding(final NewPoliticActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method, because a missing left_btn breaks both
        // bindings.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'click'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap calls finish only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPoliticActivity target = this.target;
        // A second unbind throws here instead of touching leftBtnView, which is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBtn = null;
        target.tvTitle = null;

        // Removing the listener stops the view from holding a reference to the activity after
        // unbind.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
    }
}
