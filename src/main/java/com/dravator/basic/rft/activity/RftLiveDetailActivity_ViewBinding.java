/*
 * Binds the live-detail activity's view fields to views in its layout and routes taps on the
 * activity label to the activity, then reverses both in unbind. The constructor looks up each
 * required view under one root and stores it on the activity. unbind nulls those fields and
 * detaches the click listener. unbind is meant to run once, after construction and on the UI
 * thread; a second call throws.
 */
package com.dravator.basic.rft.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RftLiveDetailActivity_ViewBinding implements Unbinder {
    private RftLiveDetailActivity target;

    /**
     * Kept here so that unbind can detach the click listener after the activity's own tv_activity
     * field has been nulled.
     */
    private View tvActivityView;

    @UiThread
    public RftLiveDetailActivity_ViewBinding(RftLiveDetailActivity target) {
        // With no root given, the window's decor view is used, so lookups search the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftLiveDetailActivity_ViewBinding(final RftLiveDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // or the view has another type, so a layout change fails at bind time.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'",
            XYVideoPlayer.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_video_share, "field 'ivShare'",
            ImageView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'",
            MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
            ViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'",
            EmptyLayout.class);
        // This view is both a field and a click target, so it is found once, then cast, and the
        // same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onViewClick'");
        target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
        tvActivityView = view;
        // The debouncing listener ignores a click that comes before it has re-enabled itself on
        // the main thread, so fast repeated taps reach onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RftLiveDetailActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, and a second call fails
        // instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoPlayer = null;
        target.back = null;
        target.ivShare = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.emptyLayout = null;
        target.tv_activity = null;

        // The anonymous listener holds the activity, so clearing it stops the view from keeping
        // the activity reachable.
        tvActivityView.setOnClickListener(null);
        tvActivityView = null;
    }
}
