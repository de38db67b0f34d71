/*
 * Binds FeedBackActivity's views and click handlers by id, and undoes both. The constructor looks
 * up each required view under the root, stores it in the activity's fields, and gives the confirm,
 * feedback, complaint and back views a debouncing listener that forwards to the activity's
 * onClick. unbind may run only once: it clears the activity fields, removes the listeners and
 * drops its own references.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    /**
     * Clickable views are held so unbind can remove their listeners; the back button has no field
     * in the activity and is held only here.
     */
    private View viewConfirm;

    private View viewComplaint;

    private View viewFeedback;

    private View viewBack;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Searches from the window's decor view, so every id must exist in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is missing; the one view found is
        // both cast into the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        viewConfirm = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view
        // to the activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
        target.feedbackLength = Utils.findRequiredViewAsType(source, R.id.tv_feedback_length, "field 'feedbackLength'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onClick'");
        target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'onClick'");
        target.tvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
        viewComplaint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
        viewBack = view;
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
        FeedBackActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_confirm = null;
        target.et_feedback = null;
        target.feedbackLength = null;
        target.recyclerView = null;
        target.tvFeedback = null;
        target.tvComplaint = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewComplaint.setOnClickListener(null);
        viewComplaint = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
