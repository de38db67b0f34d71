/*
 * Wraps one inflated item_audio_detail layout and exposes typed, final references to its root and
 * to each named child, so callers reach views through fields instead of repeated lookups. Control
 * runs from either inflate overload into bind, or straight into bind when the caller already holds
 * an inflated view. bind resolves every child by resource id in a fixed order and then either
 * passes them all to the private constructor or throws, naming the first id it could not find.
 * Instances hold only these references and never change them after construction.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.core.R;

public final class ItemAudioDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to ConstraintLayout,
   * so any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioBack;

  @NonNull
  public final LinearLayout audioCommentLayout;

  @NonNull
  public final LinearLayout audioDetailListLayout;

  @NonNull
  public final LottieAnimationView audioLottieView;

  @NonNull
  public final ImageView audioPic;

  @NonNull
  public final LinearLayout audioPraiseLayout;

  @NonNull
  public final LinearLayout bottomOperateLayout;

  @NonNull
  public final TextView currentTv;

  /**
   * A ConstraintLayout Group: it draws nothing itself, and visibility set on it is applied to the
   * views it references in the layout.
   */
  @NonNull
  public final Group gCoverControl;

  @NonNull
  public final CardView groupCard;

  @NonNull
  public final TextView groupTvAudioDetailTitleName;

  /**
   * Not a separate child: bind assigns it the same root view that getRoot returns, so both
   * references point at one object.
   */
  @NonNull
  public final ConstraintLayout itemAudioRoot;

  @NonNull
  public final ImageView ivAudioDetailComment;

  @NonNull
  public final ImageView ivAudioDetailShare;

  @NonNull
  public final ImageView ivAudioForwoard;

  @NonNull
  public final ImageView ivAudioLoadNext;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivAudioPraise;

  @NonNull
  public final LinearLayout llAudioBottom;

  @NonNull
  public final LinearLayout llSumary;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final RelativeLayout rlSummary;

  /**
   * A SeekBar: its progress is an int between its min and max, and user drags are reported through
   * whatever listener the caller sets.
   */
  @NonNull
  public final SeekBar sbAudioDetailPlay;

  @NonNull
  public final NestedScrollView svAudioSummaryContainer;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView tvAudioDetailComment;

  @NonNull
  public final TextView tvAudioDetailList;

  @NonNull
  public final TextView tvAudioDetailPraise;

  @NonNull
  public final TextView tvAudioDetailTitle;

  @NonNull
  public final TextView tvAudioSummary;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSummaryTitle;

  @NonNull
  public final View vMaskBottom;

  @NonNull
  public final View vMaskTop;

  @NonNull
  public final View whiteBgView;

  /**
   * Private so the only way in is bind, which passes each argument only after its lookup returned
   * non-null; arguments are stored unchanged, one per field.
   */
  private ItemAudioDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioBack,
      @NonNull LinearLayout audioCommentLayout, @NonNull LinearLayout audioDetailListLayout,
      @NonNull LottieAnimationView audioLottieView, @NonNull ImageView audioPic,
      @NonNull LinearLayout audioPraiseLayout, @NonNull LinearLayout bottomOperateLayout,
      @NonNull TextView currentTv, @NonNull Group gCoverControl, @NonNull CardView groupCard,
      @NonNull TextView groupTvAudioDetailTitleName, @NonNull ConstraintLayout itemAudioRoot,
      @NonNull ImageView ivAudioDetailComment, @NonNull ImageView ivAudioDetailShare,
      @NonNull ImageView ivAudioForwoard, @NonNull ImageView ivAudioLoadNext,
      @NonNull ImageView ivAudioPlay, @NonNull ImageView ivAudioPraise,
      @NonNull LinearLayout llAudioBottom, @NonNull LinearLayout llSumary,
      @NonNull LinearLayout progressBarLayout, @NonNull RelativeLayout rlSummary,
      @NonNull SeekBar sbAudioDetailPlay, @NonNull NestedScrollView svAudioSummaryContainer,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView top, @NonNull TextView totalTv,
      @NonNull TextView tvAudioDetailComment, @NonNull TextView tvAudioDetailList,
      @NonNull TextView tvAudioDetailPraise, @NonNull TextView tvAudioDetailTitle,
      @NonNull TextView tvAudioSummary, @NonNull TextView tvShare, @NonNull TextView tvSummaryTitle,
      @NonNull View vMaskBottom, @NonNull View vMaskTop, @NonNull View whiteBgView) {
    this.rootView = rootView;
    this.audioBack = audioBack;
    this.audioCommentLayout = audioCommentLayout;
    this.audioDetailListLayout = audioDetailListLayout;
    this.audioLottieView = audioLottieView;
    this.audioPic = audioPic;
    this.audioPraiseLayout = audioPraiseLayout;
    this.bottomOperateLayout = bottomOperateLayout;
    this.currentTv = currentTv;
    this.gCoverControl = gCoverControl;
    this.groupCard = groupCard;
    this.groupTvAudioDetailTitleName = groupTvAudioDetailTitleName;
    this.itemAudioRoot = itemAudioRoot;
    this.ivAudioDetailComment = ivAudioDetailComment;
    this.ivAudioDetailShare = ivAudioDetailShare;
    this.ivAudioForwoard = ivAudioForwoard;
    this.ivAudioLoadNext = ivAudioLoadNext;
    this.ivAudioPlay = ivAudioPlay;
    this.ivAudioPraise = ivAudioPraise;
    this.llAudioBottom = llAudioBottom;
    this.llSumary = llSumary;
    this.progressBarLayout = progressBarLayout;
    this.rlSummary = rlSummary;
    this.sbAudioDetailPlay = sbAudioDetailPlay;
    this.svAudioSummaryContainer = svAudioSummaryContainer;
    this.titleLayout = titleLayout;
    this.top = top;
    this.totalTv = totalTv;
    this.tvAudioDetailComment = tvAudioDetailComment;
    this.tvAudioDetailList = tvAudioDetailList;
    this.tvAudioDetailPraise = tvAudioDetailPraise;
    this.tvAudioDetailTitle = tvAudioDetailTitle;
    this.tvAudioSummary = tvAudioSummary;
    this.tvShare = tvShare;
    this.tvSummaryTitle = tvSummaryTitle;
    this.vMaskBottom = vMaskBottom;
    this.vMaskTop = vMaskTop;
    this.whiteBgView = whiteBgView;
  }

  /**
   * Returns the same object as itemAudioRoot; this is the view a caller places in the hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into layout params until some parent adds it.
   */
  @NonNull
  public static ItemAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent; passing parent still lets the root's layout_ attributes be read into params
    // of the parent's type.
    View root = inflater.inflate(R.layout.item_audio_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the view is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example a recycled item; every call
   * repeats all the id searches under rootView, so callers keep the returned binding instead of
   * rebinding.
   */
  @NonNull
  public static ItemAudioDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A labeled block: each failed lookup breaks out of it with id still holding the id just
    // tried, skipping the return. For example, if audio_back and audioCommentLayout are found but
    // audioDetailListLayout is not, the break leaves id equal to R.id.audioDetailListLayout, the
    // exception below names that resource, and later ids are never searched.
    missingId: {
      id = R.id.audio_back;
      // findChildViewById returns null when nothing under rootView has the id; its result is typed
      // by the assignment, so a view with this id but of another class throws ClassCastException
      // here instead of breaking out.
      ImageView audioBack = ViewBindings.findChildViewById(rootView, id);
      if (audioBack == null) {
        break missingId;
      }

      id = R.id.audioCommentLayout;
      LinearLayout audioCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioCommentLayout == null) {
        break missingId;
      }

      id = R.id.audioDetailListLayout;
      LinearLayout audioDetailListLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioDetailListLayout == null) {
        break missingId;
      }

      id = R.id.audio_lottie_view;
      LottieAnimationView audioLottieView = ViewBindings.findChildViewById(rootView, id);
      if (audioLottieView == null) {
        break missingId;
      }

      id = R.id.audio_pic;
      ImageView audioPic = ViewBindings.findChildViewById(rootView, id);
      if (audioPic == null) {
        break missingId;
      }

      id = R.id.audioPraiseLayout;
      LinearLayout audioPraiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioPraiseLayout == null) {
        break missingId;
      }

      id = R.id.bottomOperateLayout;
      LinearLayout bottomOperateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOperateLayout == null) {
        break missingId;
      }

      id = R.id.currentTv;
      TextView currentTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.g_cover_control;
      Group gCoverControl = ViewBindings.findChildViewById(rootView, id);
      if (gCoverControl == null) {
        break missingId;
      }

      id = R.id.group_card;
      CardView groupCard = ViewBindings.findChildViewById(rootView, id);
      if (groupCard == null) {
        break missingId;
      }

      id = R.id.group_tv_audio_detail_title_name;
      TextView groupTvAudioDetailTitleName = ViewBindings.findChildViewById(rootView, id);
      if (groupTvAudioDetailTitleName == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is cast, so if rootView is not a
      // ConstraintLayout this throws ClassCastException, but only once every earlier lookup has
      // succeeded; a missing earlier child reports its id first.
      ConstraintLayout itemAudioRoot = (ConstraintLayout) rootView;

      id = R.id.ivAudioDetailComment;
      ImageView ivAudioDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDetailComment == null) {
        break missingId;
      }

      id = R.id.iv_audio_detail_share;
      ImageView ivAudioDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDetailShare == null) {
        break missingId;
      }

      id = R.id.iv_audio_forwoard;
      ImageView ivAudioForwoard = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioForwoard == null) {
        break missingId;
      }

      id = R.id.iv_audio_load_next;
      ImageView ivAudioLoadNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioLoadNext == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_audio_praise;
      ImageView ivAudioPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPraise == null) {
        break missingId;
      }

      id = R.id.ll_audio_bottom;
      LinearLayout llAudioBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAudioBottom == null) {
        break missingId;
      }

      id = R.id.ll_sumary;
      LinearLayout llSumary = ViewBindings.findChildViewById(rootView, id);
      if (llSumary == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.rl_summary;
      RelativeLayout rlSummary = ViewBindings.findChildViewById(rootView, id);
      if (rlSummary == null) {
        break missingId;
      }

      id = R.id.sb_audio_detail_play;
      SeekBar sbAudioDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (sbAudioDetailPlay == null) {
        break missingId;
      }

      id = R.id.sv_audio_summary_container;
      NestedScrollView svAudioSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAudioSummaryContainer == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.tv_audio_detail_comment;
      TextView tvAudioDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDetailComment == null) {
        break missingId;
      }

      id = R.id.tv_audio_detail_list;
      TextView tvAudioDetailList = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDetailList == null) {
        break missingId;
      }

      id = R.id.tv_audio_detail_praise;
      TextView tvAudioDetailPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDetailPraise == null) {
        break missingId;
      }

      id = R.id.tv_audio_detail_title;
      TextView tvAudioDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_audio_summary;
      TextView tvAudioSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSummary == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_summary_title;
      TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.v_mask_bottom;
      // Declared as plain View, so any view class carrying this id satisfies the lookup; the same
      // holds for v_mask_top and whiteBgView.
      View vMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMaskBottom == null) {
        break missingId;
      }

      id = R.id.v_mask_top;
      View vMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (vMaskTop == null) {
        break missingId;
      }

      id = R.id.whiteBgView;
      View whiteBgView = ViewBindings.findChildViewById(rootView, id);
      if (whiteBgView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. Arguments must follow the constructor's
      // parameter order exactly; many parameters share the ImageView or TextView type, so a
      // swapped pair would still compile and bind the wrong view.
      return new ItemAudioDetailBinding((ConstraintLayout) rootView, audioBack, audioCommentLayout,
          audioDetailListLayout, audioLottieView, audioPic, audioPraiseLayout, bottomOperateLayout,
          currentTv, gCoverControl, groupCard, groupTvAudioDetailTitleName, itemAudioRoot,
          ivAudioDetailComment, ivAudioDetailShare, ivAudioForwoard, ivAudioLoadNext, ivAudioPlay,
          ivAudioPraise, llAudioBottom, llSumary, progressBarLayout, rlSummary, sbAudioDetailPlay,
          svAudioSummaryContainer, titleLayout, top, totalTv, tvAudioDetailComment, tvAudioDetailList,
          tvAudioDetailPraise, tvAudioDetailTitle, tvAudioSummary, tvShare, tvSummaryTitle,
          vMaskBottom, vMaskTop, whiteBgView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, which makes the message readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never hands out a partial binding; a caller that
    // tolerates a missing child must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
