/*
 * Binds the item_short_video layout, a RelativeLayout root, to twenty-six typed public fields. The
 * fields cover ten text views, seven image views, three ConstraintLayout panels, a Group and two
 * custom widget types. inflate creates the view tree and always finishes in bind. bind resolves
 * every required child by id in a fixed order and stops at the first one it cannot find, throwing
 * a NullPointerException that names that id. A successful bind passes all resolved views to the
 * private constructor, so every holder is fully populated and its references never change
 * afterwards.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.LiveShareLayout;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;

public final class ItemShortVideoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout baseLayout;

    /**
     * Group is a ConstraintLayout helper that is itself a View. It is found by id like the widgets
     * around it and is required just as strictly.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView icOtherClose;

    @NonNull
    public final ImageView ivBlurBg;

    @NonNull
    public final ImageView ivBlurBgFinish;

    @NonNull
    public final ImageView ivBlurBgOfflive;

    @NonNull
    public final ImageView ivMediaLogo;

    @NonNull
    public final ImageView ivMediaLogoFinish;

    @NonNull
    public final ConstraintLayout liveAnnounce;

    @NonNull
    public final ConstraintLayout liveFinish;

    @NonNull
    public final ConstraintLayout liveOfflive;

    @NonNull
    public final LinearLayout llLiveInfo;

    /**
     * Typed as the module's own LiveShareLayout, so the view under ll_share_layout must be that
     * class or a subclass. Otherwise the assignment in bind throws ClassCastException, not the
     * missing-view error.
     */
    @NonNull
    public final LiveShareLayout llShareLayout;

    @NonNull
    public final ImageView otherAppLogo;

    @NonNull
    public final TextView otherAppName;

    @NonNull
    public final TextView tvLiveIntro;

    @NonNull
    public final TextView tvLiveTitle;

    @NonNull
    public final TextView tvMediaName;

    @NonNull
    public final TextView tvMediaNameFinish;

    @NonNull
    public final TextView tvMediaOfflive;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWait;

    /**
     * Same typing rule as llShareLayout: the view under video_view must be an XYVerticalPlayer or
     * a subclass for bind to succeed.
     */
    @NonNull
    public final XYVerticalPlayer videoView;

    /**
     * Typed as plain View, like viewRight, so any widget under view_left passes the lookup as long
     * as the id exists.
     */
    @NonNull
    public final View viewLeft;

    @NonNull
    public final View viewRight;

    /**
     * Private, so bind is the only way to get an instance, and bind checks every argument for null
     * first. Argument order must match the call at the end of bind exactly: many neighbours share
     * a type, such as the ten TextViews, and a swap would compile without error.
     */
    private ItemShortVideoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout baseLayout,
            @NonNull Group group, @NonNull ImageView icOtherClose, @NonNull ImageView ivBlurBg,
            @NonNull ImageView ivBlurBgFinish, @NonNull ImageView ivBlurBgOfflive,
            @NonNull ImageView ivMediaLogo, @NonNull ImageView ivMediaLogoFinish,
            @NonNull ConstraintLayout liveAnnounce, @NonNull ConstraintLayout liveFinish,
            @NonNull ConstraintLayout liveOfflive, @NonNull LinearLayout llLiveInfo,
            @NonNull LiveShareLayout llShareLayout, @NonNull ImageView otherAppLogo,
            @NonNull TextView otherAppName, @NonNull TextView tvLiveIntro,
            @NonNull TextView tvLiveTitle, @NonNull TextView tvMediaName,
            @NonNull TextView tvMediaNameFinish, @NonNull TextView tvMediaOfflive,
            @NonNull TextView tvStartTime, @NonNull TextView tvTime, @NonNull TextView tvWait,
            @NonNull XYVerticalPlayer videoView, @NonNull View viewLeft, @NonNull View viewRight) {
        this.rootView = rootView;
        this.baseLayout = baseLayout;
        this.group = group;
        this.icOtherClose = icOtherClose;
        this.ivBlurBg = ivBlurBg;
        this.ivBlurBgFinish = ivBlurBgFinish;
        this.ivBlurBgOfflive = ivBlurBgOfflive;
        this.ivMediaLogo = ivMediaLogo;
        this.ivMediaLogoFinish = ivMediaLogoFinish;
        this.liveAnnounce = liveAnnounce;
        this.liveFinish = liveFinish;
        this.liveOfflive = liveOfflive;
        this.llLiveInfo = llLiveInfo;
        this.llShareLayout = llShareLayout;
        this.otherAppLogo = otherAppLogo;
        this.otherAppName = otherAppName;
        this.tvLiveIntro = tvLiveIntro;
        this.tvLiveTitle = tvLiveTitle;
        this.tvMediaName = tvMediaName;
        this.tvMediaNameFinish = tvMediaNameFinish;
        this.tvMediaOfflive = tvMediaOfflive;
        this.tvStartTime = tvStartTime;
        this.tvTime = tvTime;
        this.tvWait = tvWait;
        this.videoView = videoView;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a given parent only shapes the layout params. Attaching
        // is done by the explicit addView below, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_short_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths go through bind. A layout missing a required id therefore fails at
        // inflation with the same error as a direct bind call.
        return bind(root);
    }

    @NonNull
    public static ItemShortVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: 
        {
            // ViewBindings.findChildViewById searches below the root and never the root itself, so
            // a root carrying one of these ids does not satisfy the lookup. If two children share
            // an id, the first match in child order is used.
            id = R.id.base_layout;
            FrameLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
            if (baseLayout == null) {
                break missingId;
            }
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }
            id = R.id.ic_other_close;
            ImageView icOtherClose = ViewBindings.findChildViewById(rootView, id);
            if (icOtherClose == null) {
                break missingId;
            }
            id = R.id.iv_blur_bg;
            ImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBlurBg == null) {
                break missingId;
            }
            id = R.id.iv_blur_bg_finish;
            ImageView ivBlurBgFinish = ViewBindings.findChildViewById(rootView, id);
            if (ivBlurBgFinish == null) {
                break missingId;
            }
            id = R.id.iv_blur_bg_offlive;
            ImageView ivBlurBgOfflive = ViewBindings.findChildViewById(rootView, id);
            if (ivBlurBgOfflive == null) {
                break missingId;
            }
            id = R.id.iv_media_logo;
            ImageView ivMediaLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaLogo == null) {
                break missingId;
            }
            id = R.id.iv_media_logo_finish;
            ImageView ivMediaLogoFinish = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaLogoFinish == null) {
                break missingId;
            }
            id = R.id.live_announce;
            // The panels live_announce, live_finish and live_offlive are all required. A layout
            // variant that drops any one of them makes bind throw, even if the rest is intact.
            ConstraintLayout liveAnnounce = ViewBindings.findChildViewById(rootView, id);
            if (liveAnnounce == null) {
                break missingId;
            }
            id = R.id.live_finish;
            ConstraintLayout liveFinish = ViewBindings.findChildViewById(rootView, id);
            if (liveFinish == null) {
                break missingId;
            }
            id = R.id.live_offlive;
            ConstraintLayout liveOfflive = ViewBindings.findChildViewById(rootView, id);
            if (liveOfflive == null) {
                break missingId;
            }
            id = R.id.ll_live_info;
            LinearLayout llLiveInfo = ViewBindings.findChildViewById(rootView, id);
            if (llLiveInfo == null) {
                break missingId;
            }
            id = R.id.ll_share_layout;
            // The generic lookup returns the declared type with an unchecked cast. A view of
            // another class under this id fails at this assignment with ClassCastException before
            // the null check runs.
            LiveShareLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (llShareLayout == null) {
                break missingId;
            }
            id = R.id.other_app_logo;
            ImageView otherAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (otherAppLogo == null) {
                break missingId;
            }
            id = R.id.other_app_name;
            TextView otherAppName = ViewBindings.findChildViewById(rootView, id);
            if (otherAppName == null) {
                break missingId;
            }
            id = R.id.tv_live_intro;
            TextView tvLiveIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveIntro == null) {
                break missingId;
            }
            id = R.id.tv_live_title;
            TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTitle == null) {
                break missingId;
            }
            id = R.id.tv_media_name;
            TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaName == null) {
                break missingId;
            }
            id = R.id.tv_media_name_finish;
            TextView tvMediaNameFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaNameFinish == null) {
                break missingId;
            }
            id = R.id.tv_media_offlive;
            TextView tvMediaOfflive = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaOfflive == null) {
                break missingId;
            }
            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_wait;
            TextView tvWait = ViewBindings.findChildViewById(rootView, id);
            if (tvWait == null) {
                break missingId;
            }
            id = R.id.video_view;
            // Same unchecked cast as for llShareLayout: the view under video_view must be an
            // XYVerticalPlayer.
            XYVerticalPlayer videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            id = R.id.view_left;
            // viewLeft and viewRight are the last two lookups, so a layout missing either one
            // fails only after all twenty-four earlier views were found.
            View viewLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewLeft == null) {
                break missingId;
            }
            id = R.id.view_right;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }
            // Every local here is non-null by the checks above, so the constructor's @NonNull
            // contract holds. The root cast assumes a RelativeLayout root; any other type throws
            // ClassCastException, but only after all twenty-six lookups have succeeded.
            return new ItemShortVideoBinding((RelativeLayout)rootView, baseLayout, group, icOtherClose, ivBlurBg, ivBlurBgFinish, ivBlurBgOfflive, ivMediaLogo, ivMediaLogoFinish, liveAnnounce, liveFinish, liveOfflive, llLiveInfo, llShareLayout, otherAppLogo, otherAppName, tvLiveIntro, tvLiveTitle, tvMediaName, tvMediaNameFinish, tvMediaOfflive, tvStartTime, tvTime, tvWait, videoView, viewLeft, viewRight);
        }
        // Example: if every view through tv_time exists but tv_wait does not, the block is left
        // with id equal to R.id.tv_wait, and the message ends with that view's package:type/entry
        // name. video_view, view_left and view_right are then never looked up, so a second missing
        // view stays unreported until the first is restored.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
