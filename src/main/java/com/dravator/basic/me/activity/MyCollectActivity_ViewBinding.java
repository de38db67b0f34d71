/*
 * Binds MyCollectActivity's views with Butter Knife. The constructor assigns eight fields, and
 * three of those views send clicks to onViewClick through debouncing listeners. unbind nulls the
 * fields, removes the listeners and can run only once; a second call throws.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCollectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a second unbind sees the null and throws.
     */
    private MyCollectActivity target;

    /**
     * The clickable views are kept separately, so their listeners can be removed after the
     * activity's fields have been cleared.
     */
    private View editLlView;
    private View leftBackIvView;
    private View rightCommentView;

    @UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target) {
        // Looks views up from the window's decor view, so the content must already be set; a
        // missing id throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
        this.target = target;

        View view;
        // Views with no click handler are found and cast in one call.
        target.mIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_title, "field 'mIndicatorTitle'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.edit_ll, "field 'edit_ll' and method 'onViewClick'");
        target.edit_ll = Utils.castView(view, R.id.edit_ll, "field 'edit_ll'", LinearLayout.class);
        editLlView = view;
        // Debouncing drops repeat taps until the current click has been handled, so edit mode is
        // not toggled twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.edit_iv = Utils.findRequiredViewAsType(source, R.id.edit_iv, "field 'edit_iv'", ImageView.class);
        target.edit_tv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'edit_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.left_back_iv, "field 'left_back_iv' and method 'onViewClick'");
        target.left_back_iv = Utils.castView(view, R.id.left_back_iv, "field 'left_back_iv'", ImageView.class);
        leftBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.llChildEdit = Utils.findRequiredViewAsType(source, R.id.ll_child_edit, "field 'llChildEdit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.right_comment, "field 'right_comment' and method 'onViewClick'");
        target.right_comment = Utils.castView(view, R.id.right_comment, "field 'right_comment'", ImageView.class);
        rightCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Nulls target first, then the activity's fields, then detaches the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyCollectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicatorTitle = null;
        target.mViewPager = null;
        target.edit_ll = null;
        target.edit_iv = null;
        target.edit_tv = null;
        target.left_back_iv = null;
        target.llChildEdit = null;
        target.right_comment = null;

        editLlView.setOnClickListener(null);
        editLlView = null;
        leftBackIvView.setOnClickListener(null);
        leftBackIvView = null;
        rightCommentView.setOnClickListener(null);
        rightCommentView = null;
    }
}
