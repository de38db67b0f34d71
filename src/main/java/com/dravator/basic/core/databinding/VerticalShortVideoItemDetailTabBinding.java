/*
 * Binds R.layout.vertical_short_video_item_detail_tab to typed fields: the RelativeLayout root
 * plus fifteen views beneath it, among them image views, text views and nested linear and relative
 * layouts. Both inflate overloads end in bind, which looks the views up in a fixed order and takes
 * the root itself by cast partway through. It returns a binding only when all of the views are
 * found; otherwise it throws a NullPointerException naming the first missing id. The root is
 * reachable both through getRoot and through rlPhotoDetailBottomBar.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class VerticalShortVideoItemDetailTabBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as rlPhotoDetailBottomBar.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbCollect;

  @NonNull
  public final TextView commentHint;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView emotionSend;

  @NonNull
  public final ImageView itemVideoBtn;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout llCommentCollectionIcon;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlDetailView;

  /**
   * The root view itself, not a descendant; bind assigns it by casting rootView.
   */
  @NonNull
  public final RelativeLayout rlPhotoDetailBottomBar;

  @NonNull
  public final TextView toalTime;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final LinearLayout videoInfoLayout;

  /**
   * Private, so only bind creates instances, after every view has passed its null check.
   */
  private VerticalShortVideoItemDetailTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbCollect, @NonNull TextView commentHint, @NonNull TextView currentTime,
      @NonNull TextView emotionSend, @NonNull ImageView itemVideoBtn, @NonNull ImageView ivComment,
      @NonNull ImageView ivPraise, @NonNull LinearLayout llCommentCollectionIcon,
      @NonNull LinearLayout llPraise, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlDetailView, @NonNull RelativeLayout rlPhotoDetailBottomBar,
      @NonNull TextView toalTime, @NonNull TextView tvCommentNum, @NonNull TextView tvPraiseNum,
      @NonNull LinearLayout videoInfoLayout) {
    this.rootView = rootView;
    this.cbCollect = cbCollect;
    this.commentHint = commentHint;
    this.currentTime = currentTime;
    this.emotionSend = emotionSend;
    this.itemVideoBtn = itemVideoBtn;
    this.ivComment = ivComment;
    this.ivPraise = ivPraise;
    this.llCommentCollectionIcon = llCommentCollectionIcon;
    this.llPraise = llPraise;
    this.rlComment = rlComment;
    this.rlDetailView = rlDetailView;
    this.rlPhotoDetailBottomBar = rlPhotoDetailBottomBar;
    this.toalTime = toalTime;
    this.tvCommentNum = tvCommentNum;
    this.tvPraiseNum = tvPraiseNum;
    this.videoInfoLayout = videoInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalShortVideoItemDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not converted into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalShortVideoItemDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater, so the call returns the inflated root
    // and not the parent. Attaching is done by addView below, which needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.vertical_short_video_item_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalShortVideoItemDetailTabBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup last attempted; the message built after the block depends on
    // it.
    int id;
    missingId: {
      id = R.id.cb_collect;
      // The generic lookup is cast to the declared type on assignment. A view with this id but of
      // an unrelated type therefore fails with ClassCastException instead of the missing-view
      // error.
      ImageView cbCollect = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect == null) {
        break missingId;
      }

      id = R.id.comment_hint;
      TextView commentHint = ViewBindings.findChildViewById(rootView, id);
      if (commentHint == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.emotion_send;
      TextView emotionSend = ViewBindings.findChildViewById(rootView, id);
      if (emotionSend == null) {
        break missingId;
      }

      id = R.id.item_videoBtn;
      ImageView itemVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoBtn == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ll_comment_collection_icon;
      LinearLayout llCommentCollectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (llCommentCollectionIcon == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_detail_view;
      RelativeLayout rlDetailView = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailView == null) {
        break missingId;
      }

      // The root is taken here, in declaration order, by cast rather than lookup, because the
      // child search does not match rootView itself. id is not updated, since no break can follow
      // this step. A root that is not a RelativeLayout fails here with ClassCastException, after
      // the first eleven lookups have passed.
      RelativeLayout rlPhotoDetailBottomBar = (RelativeLayout) rootView;

      id = R.id.toalTime;
      TextView toalTime = ViewBindings.findChildViewById(rootView, id);
      if (toalTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.video_info_layout;
      LinearLayout videoInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private field, giving the same object as
      // rlPhotoDetailBottomBar.
      return new VerticalShortVideoItemDetailTabBinding((RelativeLayout) rootView, cbCollect,
          commentHint, currentTime, emotionSend, itemVideoBtn, ivComment, ivPraise,
          llCommentCollectionIcon, llPraise, rlComment, rlDetailView, rlPhotoDetailBottomBar,
          toalTime, tvCommentNum, tvPraiseNum, videoInfoLayout);
    }
    // Reached only by break. If, say, toalTime is the first absent id, id equals R.id.toalTime and
    // the message ends with a name of the form package:id/toalTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
