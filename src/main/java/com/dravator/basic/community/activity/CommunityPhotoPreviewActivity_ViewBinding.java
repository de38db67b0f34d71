/*
 * Butter Knife binding for CommunityPhotoPreviewActivity. The constructor finds the four views in
 * the given root, which is the decor view by default, and assigns them to the activity's fields.
 * back_img and phone_del also get debouncing click listeners that call onViewClicked, which
 * branches on the view id. Those two views are kept in fields here so that unbind can remove their
 * listeners after it nulls the activity's fields.
 */
package com.dravator.basic.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.community.R;

public class CommunityPhotoPreviewActivity_ViewBinding implements Unbinder {
    private CommunityPhotoPreviewActivity target;

    private View backImageView;
    private View phoneDelView;

    @UiThread
    public CommunityPhotoPreviewActivity_ViewBinding(CommunityPhotoPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityPhotoPreviewActivity_ViewBinding(CommunityPhotoPreviewActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
        backImageView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run again
        // after the first one, so a quick double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", ViewPager.class);
        target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phone_del, "field 'phone_del' and method 'onViewClicked'");
        target.phone_del = Utils.castView(view, R.id.phone_del, "field 'phone_del'", TextView.class);
        phoneDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityPhotoPreviewActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_img = null;
        target.phone_view = null;
        target.phone_num = null;
        target.phone_del = null;

        // Detaching the listeners drops their captured reference to the activity.
        backImageView.setOnClickListener(null);
        backImageView = null;
        phoneDelView.setOnClickListener(null);
        phoneDelView = null;
    }
}
