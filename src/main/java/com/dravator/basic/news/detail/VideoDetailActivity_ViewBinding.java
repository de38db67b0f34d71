/*
 * Binds the views of VideoDetailActivity's layout to its fields and wires three of them, left_btn,
 * iv_audio_detail_share and follow_btn, to its onViewClicked. The constructor looks up each view
 * by id in source and fails if one is missing or has the wrong type. It keeps the three clickable
 * views in its own fields. unbind nulls the activity's fields and then removes those three click
 * listeners, so the views stop holding the activity; a second unbind throws.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.DetailAvertView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard at the start of unbind relies on this.
     */
    private VideoDetailActivity target;

    /**
     * The clickable views are kept here instead of being read back from the activity, because
     * unbind nulls the activity's fields before detaching their listeners.
     */
    private View leftBtnView;
    private View shareBtnView;
    private View followBtnView;

    @UiThread
    public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
        // Searches the activity's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is found once, cast into the field,
        // stored for unbind and given a listener.
        View view;
        // The description names both the field and the method, for the error message when the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
        // castView throws if the view is not an ImageButton.
        target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        leftBtnView = view;
        // Butter Knife's DebouncingOnClickListener filters out rapid repeat clicks. It then
        // forwards the clicked view to onViewClicked, which receives the same call from all three
        // buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
        // Both lists here use LRecyclerView, while mRewardRecycler and rvReporters below are plain
        // RecyclerViews.
        target.recyclerviewAbout = Utils.findRequiredViewAsType(source, R.id.recyclerview_about, "field 'recyclerviewAbout'", LRecyclerView.class);
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerViewComment'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        // Despite the tv prefix, this field is bound as a LinearLayout.
        target.tvRelatedContent = Utils.findRequiredViewAsType(source, R.id.rl_related_content, "field 'tvRelatedContent'", LinearLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.noComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'noComment'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FolderTextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        
        view = Utils.findRequiredView(source, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share' and method 'onViewClicked'");
        target.iv_audio_detail_share = Utils.castView(view, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share'", ImageView.class);
        shareBtnView = view;
        // Share clicks go to the same onViewClicked as left_btn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.rlReportersContainer = Utils.findRequiredViewAsType(source, R.id.rl_reporters_container, "field 'rlReportersContainer'", RelativeLayout.class);
        target.mRewardRecycler = Utils.findRequiredViewAsType(source, R.id.rv_report_reward, "field 'mRewardRecycler'", RecyclerView.class);
        target.rvReporters = Utils.findRequiredViewAsType(source, R.id.rv_reporters, "field 'rvReporters'", RecyclerView.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
        target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'llCommentContainer'", LinearLayout.class);
        target.iv_subscribe_logo = Utils.findRequiredViewAsType(source, R.id.iv_subscribe_logo, "field 'iv_subscribe_logo'", ImageView.class);
        target.tv_subscribe_name = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_name, "field 'tv_subscribe_name'", TextView.class);
        target.tv_subscribe_sign = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_sign, "field 'tv_subscribe_sign'", TextView.class);
        
        view = Utils.findRequiredView(source, R.id.follow_btn, "field 'follow_btn' and method 'onViewClicked'");
        // FollowButton is type-checked the same way, and its clicks also go to onViewClicked.
        target.follow_btn = Utils.castView(view, R.id.follow_btn, "field 'follow_btn'", FollowButton.class);
        followBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ll_subscribe_info = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_info, "field 'll_subscribe_info'", LinearLayout.class);
        target.viewAdvert = Utils.findRequiredViewAsType(source, R.id.view_advert, "field 'viewAdvert'", DetailAvertView.class);
        target.tvOriginalTag = Utils.findRequiredViewAsType(source, R.id.tv_original_tag, "field 'tvOriginalTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailActivity target = this.target;
        // A second unbind throws before anything is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are nulled first; the listeners are removed afterwards through the views kept in
        // this object.
        target.left_btn = null;
        target.scrollView = null;
        target.recyclerviewAbout = null;
        target.recyclerViewComment = null;
        target.emptyView = null;
        target.tvRelatedContent = null;
        target.videoPlayer = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.mRefreshLayout = null;
        target.noComment = null;
        target.tvDesc = null;
        target.tvAuthor = null;
        target.lottieAnimationView = null;
        target.iv_audio_detail_share = null;
        target.rlReportersContainer = null;
        target.mRewardRecycler = null;
        target.rvReporters = null;
        target.mBottomBar = null;
        target.llCommentContainer = null;
        target.iv_subscribe_logo = null;
        target.tv_subscribe_name = null;
        target.tv_subscribe_sign = null;
        target.follow_btn = null;
        target.ll_subscribe_info = null;
        target.viewAdvert = null;
        target.tvOriginalTag = null;

        // Removing each listener breaks the link from the view back to the activity, and the
        // stored view reference is then dropped too.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;

        shareBtnView.setOnClickListener(null);
        shareBtnView = null;

        followBtnView.setOnClickListener(null);
        followBtnView = null;
    }
}
