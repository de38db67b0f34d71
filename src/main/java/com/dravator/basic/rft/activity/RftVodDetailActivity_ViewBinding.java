/*
 * Binds the on-demand detail activity's view fields, including title, summary and a divider view,
 * to its layout and routes taps on the activity label to onViewClick. The constructor does every
 * lookup against one root view. unbind clears each field and the listener in reverse. The same
 * binding may be unbound only once; after that, target is null and a repeated call throws
 * IllegalStateException.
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

public class RftVodDetailActivity_ViewBinding implements Unbinder {
    private RftVodDetailActivity target;

    /**
     * The one view with a click listener, kept so unbind can remove that listener.
     */
    private View tvActivityView;

    @UiThread
    public RftVodDetailActivity_ViewBinding(RftVodDetailActivity target) {
        // The decor view as root means ids are searched across the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftVodDetailActivity_ViewBinding(final RftVodDetailActivity target, View source) {
        this.target = target;

        View view;
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'",
            XYVideoPlayer.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_video_share, "field 'ivShare'",
            ImageView.class);
        // vodtitle and summary must be TextViews; a view of another type with these ids makes the
        // lookup throw rather than produce a bad cast later.
        target.vodtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vodtitle'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'summary'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'",
            MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
            ViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'",
            EmptyLayout.class);
        // The description string names both the field and the handler, so a missing tv_activity
        // reports which binding broke.
        view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onViewClick'");
        target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
        tvActivityView = view;
        // The listener captures the final target parameter, so clicks keep calling this activity
        // until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // line1 is bound as a plain View with no cast, so any view type with this id is accepted.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RftVodDetailActivity target = this.target;
        // A null target marks bindings already cleared, so this check makes a second unbind fail
        // fast.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, and the local copy is used for the rest of
        // the method.
        this.target = null;

        target.videoPlayer = null;
        target.back = null;
        target.ivShare = null;
        target.vodtitle = null;
        target.summary = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.emptyLayout = null;
        target.tv_activity = null;
        target.line1 = null;

        // Removing the listener drops the view's hold on the activity captured by the anonymous
        // class.
        tvActivityView.setOnClickListener(null);
        tvActivityView = null;
    }
}
