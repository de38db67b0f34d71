/*
 * Connects MyCommentActivity to its views. The constructor looks up the three title-bar views in
 * the window's decor view or in a given root, assigns them to the activity's fields and routes
 * left_btn clicks to onViewClicked. unbind undoes all of this, and it can run only once.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class MyCommentActivity_ViewBinding implements Unbinder {
    private MyCommentActivity target;

    /**
     * Kept so that unbind can detach the click listener after the activity's field is cleared.
     */
    private View leftBtnView;

    @UiThread
    public MyCommentActivity_ViewBinding(MyCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
        this.target = target;

        View view;
        // A lookup fails with an exception naming the field when the id is absent, so the layout
        // must contain all three ids.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCommentActivity target = this.target;
        // A second unbind call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
        target.rightTv = null;

        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
    }
}
