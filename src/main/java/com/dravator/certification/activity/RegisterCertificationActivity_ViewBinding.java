/*
 * Wires RegisterCertificationActivity's annotated view fields and its click handler. The
 * constructor looks up each view by id in the given root and assigns it to the activity field. For
 * the five clickable views, it also attaches a listener that forwards to onClick. It keeps its own
 * references to those five views so unbind can detach the listeners and null every field, after
 * which a second unbind throws.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.modle_media_certification.R;

public class RegisterCertificationActivity_ViewBinding implements Unbinder {
    private RegisterCertificationActivity target;

    private View leftBtnView;
    private View rightBtnView;
    private View personalAuthView;
    private View companyAuthView;
    private View governmentAuthView;

    @UiThread
    public RegisterCertificationActivity_ViewBinding(RegisterCertificationActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterCertificationActivity_ViewBinding(final RegisterCertificationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the field and method if the id is absent,
        // and castView checks that the view has the expected type.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
        target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        leftBtnView = view;
        // DebouncingOnClickListener lets through one click per main-thread pass, shared across all
        // such listeners, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // title_tv has no click binding, so no listener or stored view is kept for it.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onClick'");
        target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", ImageButton.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_auth, "field 'tv_personal_auth' and method 'onClick'");
        target.tv_personal_auth = Utils.castView(view, R.id.tv_personal_auth, "field 'tv_personal_auth'", TextView.class);
        personalAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_auth, "field 'tv_company_auth' and method 'onClick'");
        target.tv_company_auth = Utils.castView(view, R.id.tv_company_auth, "field 'tv_company_auth'", TextView.class);
        companyAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_government_auth, "field 'tv_government_auth' and method 'onClick'");
        target.tv_government_auth = Utils.castView(view, R.id.tv_government_auth, "field 'tv_government_auth'", TextView.class);
        governmentAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterCertificationActivity target = this.target;
        // Clearing target makes unbind one-shot. The stored views are still needed below to remove
        // their listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left_btn = null;
        target.title_tv = null;
        target.right_btn = null;
        target.tv_personal_auth = null;
        target.tv_company_auth = null;
        target.tv_government_auth = null;

        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        personalAuthView.setOnClickListener(null);
        personalAuthView = null;
        companyAuthView.setOnClickListener(null);
        companyAuthView = null;
        governmentAuthView.setOnClickListener(null);
        governmentAuthView = null;
    }
}
