/*
 * Binds SpecialActivity's six view fields to views found under a root view and sends clicks on the
 * left and right buttons to its onViewClicked handler. The one-argument constructor searches from
 * the window's decor view, so it only works after the content view is set. unbind clears every
 * field, then detaches both click listeners, and a second call throws.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.news.R;

public class SpecialActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks a binding that has already been cleared.
     */
    private SpecialActivity target;

    /**
     * Only the two clickable views are kept, because only they need their listeners removed in
     * unbind.
     */
    private View leftBtnView;
    private View rightBtnView;

    @UiThread
    public SpecialActivity_ViewBinding(SpecialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws at once, and the message names the field and method that required
        // it, so a layout change shows up when the screen opens rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // Both listeners call the same handler with the clicked view, and the handler tells the
        // buttons apart by id; repeated fast clicks are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llFeaturesHead = Utils.findRequiredViewAsType(source, R.id.ll_features_head, "field 'llFeaturesHead'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
        // These four views get fields only, with no listeners to undo later.
        target.activityFeature = Utils.findRequiredViewAsType(source, R.id.activity_feature, "field 'activityFeature'", CustomerScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialActivity target = this.target;
        // The field is nulled before any cleanup, so a repeated call fails fast instead of
        // clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
        target.rightBtn = null;
        target.llFeaturesHead = null;
        target.recyclerView = null;
        target.activityFeature = null;

        // Listeners are removed using the saved views, which stay valid after the activity's
        // fields are nulled.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
    }
}
