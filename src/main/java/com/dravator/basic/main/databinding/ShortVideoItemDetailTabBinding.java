/*
 * Binds the short_video_item_detail_tab layout, whose RelativeLayout root is itself the bottom
 * bar. Its fields cover collect, comment and praise icons, comment and praise counts, the current
 * and total time labels, a video button and several container layouts. Both inflate methods end in
 * bind, and bind can also take an already inflated root. bind checks fourteen child ids in a fixed
 * order and throws on the first one it cannot find. The root is cast twice: once as the root and
 * once as the bottom bar. So rootView and rlPhotoDetailBottomBar always hold the same object.
 */
package com.dravator.basic.main.databinding;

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

import com.dravator.basic.main.R;

public final class ShortVideoItemDetailTabBinding implements ViewBinding {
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
   * The same object as rootView, taken from the root by cast rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout rlPhotoDetailBottomBar;

  /**
   * The field name is kept as spelled because it matches the toalTime id in the layout.
   */
  @NonNull
  public final TextView toalTime;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final LinearLayout videoInfoLayout;

  private ShortVideoItemDetailTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbCollect, @NonNull TextView commentHint, @NonNull TextView currentTime,
      @NonNull TextView emotionSend, @NonNull ImageView ivComment, @NonNull ImageView ivPraise,
      @NonNull LinearLayout llCommentCollectionIcon, @NonNull LinearLayout llPraise,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlDetailView,
      @NonNull RelativeLayout rlPhotoDetailBottomBar, @NonNull TextView toalTime,
      @NonNull TextView tvCommentNum, @NonNull TextView tvPraiseNum, @NonNull ImageView videoBtn,
      @NonNull LinearLayout videoInfoLayout) {
    this.rootView = rootView;
    this.cbCollect = cbCollect;
    this.commentHint = commentHint;
    this.currentTime = currentTime;
    this.emotionSend = emotionSend;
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
    this.videoBtn = videoBtn;
    this.videoInfoLayout = videoInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoItemDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller owns adding the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoItemDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout root, not the parent. When
    // attachToParent is true, the view is added by hand, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.short_video_item_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoItemDetailTabBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the id that returned null.
    // For example, if the comment_hint view is absent, cb_collect is found first, id is then set
    // to comment_hint, and the exception names comment_hint.
    missingId: {
      id = R.id.cb_collect;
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

      // The bottom bar is the root view itself, so it needs no lookup and id is left unchanged. If
      // the root is not a RelativeLayout, this cast throws ClassCastException before the remaining
      // ids are checked.
      RelativeLayout rlPhotoDetailBottomBar = (RelativeLayout) rootView;

      // toalTime, currentTime and videoBtn use these exact spellings as their ids in R, so the
      // field names follow them.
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

      id = R.id.videoBtn;
      ImageView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.video_info_layout;
      LinearLayout videoInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoLayout == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through rlPhotoDetailBottomBar, as the bottom
      // bar. getRoot and that field therefore return the same view.
      return new ShortVideoItemDetailTabBinding((RelativeLayout) rootView, cbCollect, commentHint,
          currentTime, emotionSend, ivComment, ivPraise, llCommentCollectionIcon, llPraise,
          rlComment, rlDetailView, rlPhotoDetailBottomBar, toalTime, tvCommentNum, tvPraiseNum,
          videoBtn, videoInfoLayout);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
