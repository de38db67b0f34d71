/*
 * Connects the views of CreateShotActivity's layout to its fields and click methods, and later
 * disconnects them. The one-argument constructor searches under the activity window's decor view
 * and passes that root to the two-argument constructor. That constructor finds each required view
 * by id, casts it into the target's field and attaches a debouncing click listener that calls the
 * target's handler. Views that carry a listener are also kept in this object's own fields, so
 * unbind can detach their listeners after it clears the target's fields. Unbind may run only once
 * per binding.
 */
package com.dravator.basic.me.shot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class CreateShotActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. Unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private CreateShotActivity target;
    /**
     * These views are kept only so unbind can remove the click listeners set on them. The delete
     * video, play video, image picker and video picker views have no matching field on the target.
     */
    private View leftBtnView;
    private View clearTitleView;
    private View clearPhoneView;
    private View tvLocationView;
    private View tvSendView;
    private View delVideoView;
    private View playVideoView;
    private View btnImgView;
    private View btnVideoView;

    @UiThread
    public CreateShotActivity_ViewBinding(CreateShotActivity target) {
        // Using the decor view as the root makes every id in the activity's content reachable. The
        // content must already be set, or each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateShotActivity_ViewBinding(final CreateShotActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent and uses the
        // description string in the message. castView does the same when the view is not an
        // ImageButton, so a layout mismatch fails at bind time instead of later.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // The debouncing listener drops a rapid second tap before it reaches the activity, so one
        // double tap does not fire a handler such as send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step and need no entry in this
        // class's own fields.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clear_title, "field 'clearTitle' and method 'clearTitle'");
        target.clearTitle = Utils.castView(view, R.id.clear_title, "field 'clearTitle'", ImageView.class);
        clearTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearTitle(p0);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clear_phone, "field 'clearPhone' and method 'clearPhone'");
        target.clearPhone = Utils.castView(view, R.id.clear_phone, "field 'clearPhone'", ImageView.class);
        clearPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearPhone(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'getLocation'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getLocation();
            }
        });
        // The send field is bound from the right_tv id rather than a send-named id, so renaming
        // either the id or the field breaks this lookup.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'tvSend' and method 'subBurst'");
        target.tvSend = Utils.castView(view, R.id.right_tv, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subBurst(p0);
            }
        });
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_layout, "field 'mVideoLayout'", RelativeLayout.class);
        target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mVideoImg'", ImageView.class);
        // For a view that only has a listener, the description names just the method, and the view
        // is stored here only so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.iv_del_video, "method 'delVideo'");
        delVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delVideo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play_video, "method 'delVideo'");
        playVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delVideo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_img, "method 'chooseImg'");
        btnImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_video, "method 'chooseVideo'");
        btnVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseVideo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateShotActivity target = this.target;
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); else {
            this.target = null;
        }
        // Nulling the target's fields lets the activity drop its view references. Any later use of
        // these fields in the activity gets null.
        target.leftBtn = null;
        target.etTitle = null;
        target.clearTitle = null;
        target.etContent = null;
        target.tvLength = null;
        target.recyclerView = null;
        target.etPhone = null;
        target.clearPhone = null;
        target.tvLocation = null;
        target.tvSend = null;
        target.mVideoLayout = null;
        target.mVideoImg = null;
        // Each anonymous listener holds the target. Removing the listeners stops the view tree
        // from keeping the activity reachable.
        this.leftBtnView.setOnClickListener(null);
        this.leftBtnView = null;
        this.clearTitleView.setOnClickListener(null);
        this.clearTitleView = null;
        this.clearPhoneView.setOnClickListener(null);
        this.clearPhoneView = null;
        this.tvLocationView.setOnClickListener(null);
        this.tvLocationView = null;
        this.tvSendView.setOnClickListener(null);
        this.tvSendView = null;
        this.delVideoView.setOnClickListener(null);
        this.delVideoView = null;
        this.playVideoView.setOnClickListener(null);
        this.playVideoView = null;
        this.btnImgView.setOnClickListener(null);
        this.btnImgView = null;
        this.btnVideoView.setOnClickListener(null);
        this.btnVideoView = null;
    }
}
