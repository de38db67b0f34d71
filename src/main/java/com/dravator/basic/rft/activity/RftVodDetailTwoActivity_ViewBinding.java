/*
 * Binds the second on-demand detail activity's views and wires four click targets: the activity
 * label goes to onViewClick, and the comment, send-picture and send-voice views all go to onClick.
 * Views stored as activity fields are nulled on unbind. The three onClick views are kept only
 * inside this binding, so that unbind can detach their listeners. Construction must come first,
 * and unbind may run only once; a repeat throws IllegalStateException.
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

public class RftVodDetailTwoActivity_ViewBinding implements Unbinder {
    private RftVodDetailTwoActivity target;

    /**
     * These four fields exist only to detach listeners in unbind; comment, send-picture and
     * send-voice are never assigned to the activity.
     */
    private View tvActivityView;

    private View commentView;

    private View sendPicView;

    private View sendVoiceView;

    @UiThread
    public RftVodDetailTwoActivity_ViewBinding(RftVodDetailTwoActivity target) {
        // Using the decor view as root lets the lookups reach every view in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftVodDetailTwoActivity_ViewBinding(final RftVodDetailTwoActivity target, View source) {
        this.target = target;

        View view;
        // Any missing id or wrong view type makes the lookup throw IllegalStateException naming
        // the field, so the activity never gets a partly bound layout.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'",
            XYVideoPlayer.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_video_share, "field 'ivShare'",
            ImageView.class);
        target.vodtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vodtitle'", TextView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'summary'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'",
            MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
            ViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'",
            EmptyLayout.class);
        // tv_activity is looked up once and used both as a typed field and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity' and method 'onViewClick'");
        target.tv_activity = Utils.castView(view, R.id.tv_activity, "field 'tv_activity'", TextView.class);
        tvActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // line1 is kept as a plain View, so no type check is made for it.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        // The description names only the method, because this view is bound for its click alone.
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        commentView = view;
        // All three onClick views pass the clicked view to the same handler, so the view's
        // identity is the only thing that tells these taps apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_send_pic, "method 'onClick'");
        sendPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_send_voice, "method 'onClick'");
        sendVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RftVodDetailTwoActivity target = this.target;
        // target is null only after an earlier unbind, so this turns a double unbind into an
        // immediate error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as cleared before any field is touched.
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

        // Each stored click view has its listener removed and its reference dropped, so none of
        // them keeps the activity reachable through a captured listener.
        tvActivityView.setOnClickListener(null);
        tvActivityView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        sendPicView.setOnClickListener(null);
        sendPicView = null;
        sendVoiceView.setOnClickListener(null);
        sendVoiceView = null;
    }
}
