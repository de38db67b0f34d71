/*
 * Binds ModifyPwdActivity's views with Butter Knife. The constructor looks up each required view
 * by id in the source tree, casts it, stores it in the activity's field, and routes clicks on five
 * of them to onViewClicked. unbind undoes all of this exactly once: a second call finds target
 * null and throws.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.me.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and unbind uses that null to detect a repeated call.
     */
    private ModifyPwdActivity target;

    /**
     * The clickable views are also held here, so their listeners can still be removed after the
     * activity's fields have been nulled.
     */
    private View rightBtnView;
    private View btnRegisterView;
    private View ivOldPassControlView;
    private View ivPassControlView;
    private View ivPassControlAgainView;

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the window;
        // a missing id makes findRequiredView throw with the description string.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        // The description text is used only in the exception message when the id is missing or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        rightBtnView = view;
        // Butter Knife's debouncing listener drops further clicks until the current one has been
        // handled, so a quick double tap on submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", ClearableEditText.class);
        target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", ClearableEditText.class);
        target.confirmNewPwd = Utils.findRequiredViewAsType(source, R.id.confirm_new_pwd, "field 'confirmNewPwd'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_regist, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_old_pass_control, "field 'iv_old_pass_control' and method 'onViewClicked'");
        target.iv_old_pass_control = Utils.castView(view, R.id.iv_old_pass_control, "field 'iv_old_pass_control'", ImageView.class);
        ivOldPassControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pass_control, "field 'iv_pass_control' and method 'onViewClicked'");
        target.iv_pass_control = Utils.castView(view, R.id.iv_pass_control, "field 'iv_pass_control'", ImageView.class);
        ivPassControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pass_control_again, "field 'iv_pass_control_again' and method 'onViewClicked'");
        target.iv_pass_control_again = Utils.castView(view, R.id.iv_pass_control_again, "field 'iv_pass_control_again'", ImageView.class);
        ivPassControlAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    /**
     * Clears target before anything else, then the activity's fields, then the listeners. Any
     * activity code that touches these fields afterwards gets null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ModifyPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightBtn = null;
        target.etUserPwd = null;
        target.newPwd = null;
        target.confirmNewPwd = null;
        target.btnRegister = null;
        target.iv_old_pass_control = null;
        target.iv_pass_control = null;
        target.iv_pass_control_again = null;
        target.tv_title = null;

        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        ivOldPassControlView.setOnClickListener(null);
        ivOldPassControlView = null;
        ivPassControlView.setOnClickListener(null);
        ivPassControlView = null;
        ivPassControlAgainView.setOnClickListener(null);
        ivPassControlAgainView = null;
    }
}
