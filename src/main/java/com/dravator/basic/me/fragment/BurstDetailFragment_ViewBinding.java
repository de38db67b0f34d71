/*
 * Connects the detail fragment's annotated fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in the source view, checks its type and assigns it to
 * the fragment's package-private field. unbind, reached through the fragment's Unbinder in
 * onDestroyView, nulls the same fields.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.me.R;

public class BurstDetailFragment_ViewBinding implements Unbinder {
    private BurstDetailFragment target;

    @UiThread
    public BurstDetailFragment_ViewBinding(BurstDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so the layout must contain each of these ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", XYVideoPlayer.class);
        target.imgBurst = Utils.findRequiredViewAsType(source, R.id.img_burst, "field 'imgBurst'", NineGridView.class);
        target.tvRelayStatus = Utils.findRequiredViewAsType(source, R.id.tv_relay_status, "field 'tvRelayStatus'", TextView.class);
        target.tvCheckExplain = Utils.findRequiredViewAsType(source, R.id.tv_check_explain, "field 'tvCheckExplain'", TextView.class);
        target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constraintLayout'", RelativeLayout.class);
        // viewLine is a plain View, so only its presence is checked, not its type.
        target.viewLine = Utils.findRequiredView(source, R.id.view, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BurstDetailFragment target = this.target;
        // target is cleared first, so a second unbind fails fast instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvUserName = null;
        target.tvDate = null;
        target.tvStatus = null;
        target.tvContent = null;
        target.videoplayer = null;
        target.imgBurst = null;
        target.tvRelayStatus = null;
        target.tvCheckExplain = null;
        target.tvCheckTime = null;
        target.constraintLayout = null;
        target.viewLine = null;
    }
}
