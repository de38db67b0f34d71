/*
 * Binds the views of the item_video_vertical layout to typed final fields, so callers reach them
 * without looking them up again. Callers either call inflate, which builds the layout and hands
 * the new root to bind, or call bind on a root they already have. bind looks up each child id in a
 * fixed order and builds the instance only when every lookup succeeds. The first missing id stops
 * the search and is named in a NullPointerException. The instance holds no other state, and its
 * fields do not change after construction.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

/**
 * Holds one reference per required child view plus the root. Every field is assigned once by the
 * private constructor, which in the shown code is called only from bind.
 */
public final class ItemVideoVerticalBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the view it was given, so that view must be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout audioThumb;

    @NonNull
    public final ImageView audioThumbImage;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    /**
     * Not looked up by id: bind assigns it the root itself, so it is the same object as rootView.
     */
    @NonNull
    public final RelativeLayout baseVideoLayout;

    @NonNull
    public final ProgressBar bottomProgressbar;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final ImageView ivNetState;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutTop;

    /**
     * Declared with the fully qualified ENDownloadView type because no import covers it.
     */
    @NonNull
    public final moe.codeest.enviews.ENDownloadView loading;

    @NonNull
    public final ImageView lockScreen;

    @NonNull
    public final FrameLayout payLayout;

    @NonNull
    public final SeekBar progress;

    @NonNull
    public final RelativeLayout rlNetError;

    @NonNull
    public final ImageView share;

    @NonNull
    public final ImageView smallClose;

    @NonNull
    public final ImageView start;

    @NonNull
    public final RelativeLayout surfaceContainer;

    @NonNull
    public final RelativeLayout thumb;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView tvNetState;

    @NonNull
    public final TextView tvTotalTime;

    @NonNull
    public final TextView videoPayBtn;

    /**
     * Only stores references. The null checks have already been done by bind, so callers can rely
     * on every public field being non-null.
     */
    private ItemVideoVerticalBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout audioThumb,
            @NonNull ImageView audioThumbImage, @NonNull ImageView back, @NonNull ImageView backTiny,
            @NonNull RelativeLayout baseVideoLayout, @NonNull ProgressBar bottomProgressbar,
            @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull ImageView ivNetState,
            @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
            @NonNull moe.codeest.enviews.ENDownloadView loading, @NonNull ImageView lockScreen,
            @NonNull FrameLayout payLayout, @NonNull SeekBar progress, @NonNull RelativeLayout rlNetError,
            @NonNull ImageView share, @NonNull ImageView smallClose, @NonNull ImageView start,
            @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb, @NonNull ImageView thumbImage,
            @NonNull TextView title, @NonNull TextView total, @NonNull TextView tvNetState,
            @NonNull TextView tvTotalTime, @NonNull TextView videoPayBtn) {
        this.rootView = rootView;
        this.audioThumb = audioThumb;
        this.audioThumbImage = audioThumbImage;
        this.back = back;
        this.backTiny = backTiny;
        this.baseVideoLayout = baseVideoLayout;
        this.bottomProgressbar = bottomProgressbar;
        this.current = current;
        this.fullscreen = fullscreen;
        this.ivNetState = ivNetState;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.lockScreen = lockScreen;
        this.payLayout = payLayout;
        this.progress = progress;
        this.rlNetError = rlNetError;
        this.share = share;
        this.smallClose = smallClose;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.thumbImage = thumbImage;
        this.title = title;
        this.total = total;
        this.tvNetState = tvNetState;
        this.tvTotalTime = tvTotalTime;
        this.videoPayBtn = videoPayBtn;
    }

    /**
     * Satisfies the ViewBinding contract by returning the exact view bind received, narrowed to
     * RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. The
     * result always goes through bind, so a layout missing a required id fails here as well.
     */
    @NonNull
    public static ItemVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build LayoutParams that suit the
        // parent without adding the view. The view is then added by hand below only if requested.
        View root = inflater.inflate(R.layout.item_video_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no parent, LayoutInflater has no container to build the root's layout_ attributes
     * against, and the root comes back detached.
     */
    @NonNull
    public static ItemVideoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Tries 26 ids in the fixed order below with ViewBindings.findChildViewById, breaking out of
     * the labelled block at the first null. Because id is set just before each lookup, it always
     * holds the id that failed. For example, if audio_thumb and audio_thumbImage are found but
     * back is not, id equals R.id.back at the break, and the message ends with that id's resource
     * name.
     */
    @NonNull
    public static ItemVideoVerticalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.audio_thumb;
            RelativeLayout audioThumb = ViewBindings.findChildViewById(rootView, id);
            if (audioThumb == null) {
                break missingId;
            }

            id = R.id.audio_thumbImage;
            ImageView audioThumbImage = ViewBindings.findChildViewById(rootView, id);
            if (audioThumbImage == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_tiny;
            ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
            if (backTiny == null) {
                break missingId;
            }

            // Uses the root directly instead of a lookup. A root that is not a RelativeLayout
            // throws ClassCastException here, unless one of the four lookups above has already
            // broken out.
            RelativeLayout baseVideoLayout = (RelativeLayout) rootView;

            id = R.id.bottom_progressbar;
            ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgressbar == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.iv_net_state;
            ImageView ivNetState = ViewBindings.findChildViewById(rootView, id);
            if (ivNetState == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            // findChildViewById returns an inferred generic type, so the view at this id must
            // really be an ENDownloadView or the assignment throws ClassCastException.
            moe.codeest.enviews.ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.lock_screen;
            ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
            if (lockScreen == null) {
                break missingId;
            }

            id = R.id.pay_layout;
            FrameLayout payLayout = ViewBindings.findChildViewById(rootView, id);
            if (payLayout == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rl_net_error;
            RelativeLayout rlNetError = ViewBindings.findChildViewById(rootView, id);
            if (rlNetError == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.small_close;
            ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
            if (smallClose == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surface_container;
            RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.thumbImage;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.tv_net_state;
            TextView tvNetState = ViewBindings.findChildViewById(rootView, id);
            if (tvNetState == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            id = R.id.video_pay_btn;
            TextView videoPayBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoPayBtn == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The same root object is passed as both
            // rootView and baseVideoLayout.
            return new ItemVideoVerticalBinding((RelativeLayout) rootView, audioThumb, audioThumbImage, back,
                    backTiny, baseVideoLayout, bottomProgressbar, current, fullscreen, ivNetState, layoutBottom,
                    layoutTop, loading, lockScreen, payLayout, progress, rlNetError, share, smallClose, start,
                    surfaceContainer, thumb, thumbImage, title, total, tvNetState, tvTotalTime, videoPayBtn);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind never yields a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
