/*
 * Binds the views of the video detail screen into fields of a MediaVideoDetailActivity and sends
 * clicks from five of them to its onViewClicked method. The two-argument constructor looks up each
 * view by id under the given root, casts it and stores it on the activity. The one-argument form
 * uses the activity's window decor view as that root. The five clickable views are also kept here,
 * so unbind can detach their listeners after it clears every bound field on the activity. Binding
 * must happen after the layout is set, and unbind may run only once per instance.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.AppreciatesLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.subscribe.R;

public class MediaVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private MediaVideoDetailActivity target;

  /**
   * Holds a view that got a click listener. The activity's own field for it is nulled in unbind
   * before the listener is removed, so this reference is needed.
   */
  private View leftBtnView;

  private View subscribeLogoView;

  private View followBtnView;

  private View rewardView;

  private View shareView;

  @UiThread
  public MediaVideoDetailActivity_ViewBinding(MediaVideoDetailActivity target) {
    // Searching from the whole window decor view means the activity's layout must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaVideoDetailActivity_ViewBinding(final MediaVideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is
    // missing under source. A layout without left_btn therefore fails here at bind time rather
    // than later through a null field.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    leftBtnView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a double tap reaches onViewClicked once. The anonymous listener captures target,
    // which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast. A view of another type under this id fails
    // with an exception that names the field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
    target.recyclerviewAbout = Utils.findRequiredViewAsType(source, R.id.recyclerview_about, "field 'recyclerviewAbout'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.rlRelatedContent = Utils.findRequiredViewAsType(source, R.id.rl_related_content, "field 'rlRelatedContent'", RelativeLayout.class);
    target.rlSpecialLayout = Utils.findRequiredViewAsType(source, R.id.rl_special_content, "field 'rlSpecialLayout'", RelativeLayout.class);
    target.recyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.recyclerview_special, "field 'recyclerViewTopic'", LRecyclerView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVideoPlayer.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FolderTextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    // This follows the same pattern as left_btn: the field and the click listener share one view.
    // Every click handler here calls the same onViewClicked, which must tell sources apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.iv_subscribe_logo, "field 'iv_subscribe_logo' and method 'onViewClicked'");
    target.iv_subscribe_logo = Utils.castView(view, R.id.iv_subscribe_logo, "field 'iv_subscribe_logo'", ImageView.class);
    subscribeLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_subscribe_name = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_name, "field 'tv_subscribe_name'", TextView.class);
    target.tv_subscribe_sign = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_sign, "field 'tv_subscribe_sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'follow_btn' and method 'onViewClicked'");
    target.follow_btn = Utils.castView(view, R.id.follow_btn, "field 'follow_btn'", FollowButton.class);
    followBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_subscribe_info = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_info, "field 'll_subscribe_info'", LinearLayout.class);
    // The id iv_v and the field name differ. The description string carries the field name, so a
    // failure message points at mIvVipLogo.
    target.mIvVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'mIvVipLogo'", ImageView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerViewComment'", LRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'llCommentContainer'", LinearLayout.class);
    target.rl_reward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rl_reward'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tv_reward' and method 'onViewClicked'");
    target.tv_reward = Utils.castView(view, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.base_appreciates_layout = Utils.findRequiredViewAsType(source, R.id.base_appreciates_layout, "field 'base_appreciates_layout'", LinearLayout.class);
    target.appreciates_layout = Utils.findRequiredViewAsType(source, R.id.appreciates_layout, "field 'appreciates_layout'", AppreciatesLayout.class);
    target.appreciates_tv = Utils.findRequiredViewAsType(source, R.id.appreciates_tv, "field 'appreciates_tv'", TextView.class);
    // This is the fifth and last listener. Together with left_btn, iv_subscribe_logo, follow_btn
    // and tv_reward, these are the views unbind must detach.
    view = Utils.findRequiredView(source, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share' and method 'onViewClicked'");
    target.iv_audio_detail_share = Utils.castView(view, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share'", ImageView.class);
    shareView = view;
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
    MediaVideoDetailActivity target = this.target;
    // The first call sets target to null, so a second call throws instead of touching references
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to these views. Any later use of
    // these fields by the activity meets null.
    target.left_btn = null;
    target.scrollView = null;
    target.recyclerviewAbout = null;
    target.emptyView = null;
    target.rlRelatedContent = null;
    target.rlSpecialLayout = null;
    target.recyclerViewTopic = null;
    target.videoPlayer = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvAuthor = null;
    target.lottieAnimationView = null;
    target.iv_subscribe_logo = null;
    target.tv_subscribe_name = null;
    target.tv_subscribe_sign = null;
    target.follow_btn = null;
    target.ll_subscribe_info = null;
    target.mIvVipLogo = null;
    target.mBottomBar = null;
    target.tvNoComment = null;
    target.recyclerViewComment = null;
    target.mRefreshLayout = null;
    target.llCommentContainer = null;
    target.rl_reward = null;
    target.tv_reward = null;
    target.base_appreciates_layout = null;
    target.appreciates_layout = null;
    target.appreciates_tv = null;
    target.iv_audio_detail_share = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener. The saved view references are used because the activity fields were
    // cleared above.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    subscribeLogoView.setOnClickListener(null);
    subscribeLogoView = null;
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
