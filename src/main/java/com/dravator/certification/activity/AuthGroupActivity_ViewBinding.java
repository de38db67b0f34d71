/*
 * Connects AuthGroupActivity's annotated fields to views in its layout and routes clicks on the
 * back button and the save text to the activity's onClick. The one-argument constructor binds
 * against the window's decor view, so it must run after the activity's content view is set. unbind
 * clears every field and both listeners, and throws if it is called a second time.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.modle_media_certification.R;

public class AuthGroupActivity_ViewBinding implements Unbinder {
    private AuthGroupActivity target;

    private View leftBtnView;

    private View rightTvView;

    @UiThread
    public AuthGroupActivity_ViewBinding(AuthGroupActivity target) {
        // The decor view is the root searched for every id below; a missing id makes
        // findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthGroupActivity_ViewBinding(final AuthGroupActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message when the view is missing or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
        target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        // The view is kept separately from the activity field so unbind can still remove its
        // listener.
        leftBtnView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClick, so save
        // cannot return a result twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
        target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.elvGroup = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elvGroup'", ExpandableListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind fail the null check above.
        this.target = null;

        target.left_btn = null;
        target.title_tv = null;
        target.right_tv = null;
        target.elvGroup = null;
        target.emptyView = null;
        target.vLine = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
    }
}
