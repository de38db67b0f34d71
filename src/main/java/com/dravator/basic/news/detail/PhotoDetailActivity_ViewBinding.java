/*
 * Binds the photo detail screen's view fields to views found under a root view and sends clicks on
 * the left button, the save text and the right button to the activity's one onViewClicked handler.
 * The one-argument constructor searches from the window's decor view, so it only works once the
 * activity's content view is in place. unbind undoes the work in reverse: it clears every bound
 * field, then detaches the three click listeners, and it may run only once per binding.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.PhotoBottomLayout;
import com.dravator.basic.news.widget.ViewPagerFixed;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private PhotoDetailActivity target;

    /**
     * The three clickable views are kept separately so unbind can remove their listeners after the
     * target's fields have already been cleared.
     */
    private View leftBtnView;
    private View tvSavePicView;
    private View rightBtnView;

    @UiThread
    public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
        // The decor view is the root of the whole window, so every id below must exist somewhere
        // in the layout the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws here rather than leaving a null field, and the message names both
        // the field and the click method that needed it.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one is
        // handled, so a double tap calls onViewClicked once; the handler tells buttons apart by
        // the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are bound as fields only, with no click handling, so unbind needs no extra
        // reference for them.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSavePic' and method 'onViewClicked'");
        target.tvSavePic = Utils.castView(view, R.id.tv_save, "field 'tvSavePic'", TextView.class);
        tvSavePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", PhotoBottomLayout.class);
        target.ll_detail_comment = Utils.findRequiredViewAsType(source, R.id.ll_detail_comment, "field 'll_detail_comment'", RelativeLayout.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClicked'");
        target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", ImageView.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoDetailActivity target = this.target;
        // Reading target into a local and nulling the field first makes any later unbind call fail
        // fast instead of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBtn = null;
        target.viewpager = null;
        target.tvNum = null;
        target.tvSavePic = null;
        target.bottomContainer = null;
        target.ll_detail_comment = null;
        target.lottieAnimationView = null;
        target.mBottomBar = null;
        target.topLayout = null;
        target.right_btn = null;

        // Listeners are removed after the fields are nulled; the saved view references stay valid
        // because they are separate from the target's fields.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        tvSavePicView.setOnClickListener(null);
        tvSavePicView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
    }
}
