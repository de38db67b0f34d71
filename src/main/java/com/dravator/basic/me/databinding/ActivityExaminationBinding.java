/*
 * Holds typed references to the views of the activity_examination layout so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or they call bind directly on a view tree inflated elsewhere. bind
 * resolves every required child id in a fixed order. It then either builds the instance through
 * the private constructor or throws, naming the first id it could not find. All fields are final
 * and set once, so an instance never points at a different view later.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the layout's root
 * through getRoot.
 */
public final class ActivityExaminationBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final CardView cardList;

  @NonNull
  public final ImageView ivBac;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivUserLogo;

  /**
   * Declared as plain View rather than a subclass, so only View methods are available on line1 and
   * line2 without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAnswerTimes;

  @NonNull
  public final TextView tvBottomDescription;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvFirstDescription;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreCount;

  @NonNull
  public final TextView tvSecondDescription;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvThirdDescription;

  @NonNull
  public final TextView tvThirdTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before this runs.
   */
  private ActivityExaminationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardBottom, @NonNull CardView cardInfo, @NonNull CardView cardList,
      @NonNull ImageView ivBac, @NonNull ImageView ivBack, @NonNull ImageView ivBottom,
      @NonNull ImageView ivFirst, @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
      @NonNull ImageView ivUserLogo, @NonNull View line1, @NonNull View line2, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAnswerTimes,
      @NonNull TextView tvBottomDescription, @NonNull TextView tvBottomTitle,
      @NonNull TextView tvFirstDescription, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvScore, @NonNull TextView tvScoreCount,
      @NonNull TextView tvSecondDescription, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvThirdDescription, @NonNull TextView tvThirdTitle) {
    this.rootView = rootView;
    this.cardBottom = cardBottom;
    this.cardInfo = cardInfo;
    this.cardList = cardList;
    this.ivBac = ivBac;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivUserLogo = ivUserLogo;
    this.line1 = line1;
    this.line2 = line2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAnswerTimes = tvAnswerTimes;
    this.tvBottomDescription = tvBottomDescription;
    this.tvBottomTitle = tvBottomTitle;
    this.tvFirstDescription = tvFirstDescription;
    this.tvFirstTitle = tvFirstTitle;
    this.tvScore = tvScore;
    this.tvScoreCount = tvScoreCount;
    this.tvSecondDescription = tvSecondDescription;
    this.tvSecondTitle = tvSecondTitle;
    this.tvThirdDescription = tvThirdDescription;
    this.tvThirdTitle = tvThirdTitle;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, narrowed from the View type the
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * use the three-argument form when a parent should supply them.
   */
  @NonNull
  public static ActivityExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it directly.
   */
  @NonNull
  public static ActivityExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching is wanted; the parent is still given so the
    // inflater can build layout params for the root, and attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works for any view tree whose root is a ConstraintLayout containing all twenty-five required
   * ids, and creates a new instance on every call rather than reusing one.
   */
  @NonNull
  public static ActivityExaminationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a lookup returns null, break leaves the block with
    // id still holding that view's id for the error message below.
    missingId: {
      // Lookups run in this fixed order and stop at the first null; if card_bottom and card_info
      // were both absent, the error would name card_bottom only.
      id = R.id.card_bottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.card_info;
      CardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.card_list;
      CardView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.iv_bac;
      ImageView ivBac = ViewBindings.findChildViewById(rootView, id);
      if (ivBac == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_third;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.iv_user_logo;
      ImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_answer_times;
      TextView tvAnswerTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTimes == null) {
        break missingId;
      }

      id = R.id.tv_bottom_description;
      TextView tvBottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDescription == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_description;
      TextView tvFirstDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDescription == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_count;
      TextView tvScoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCount == null) {
        break missingId;
      }

      id = R.id.tv_second_description;
      TextView tvSecondDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDescription == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_description;
      TextView tvThirdDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdDescription == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type fails
      // here with ClassCastException, even after all lookups have succeeded.
      return new ActivityExaminationBinding((ConstraintLayout) rootView, cardBottom, cardInfo,
          cardList, ivBac, ivBack, ivBottom, ivFirst, ivSecond, ivThird, ivUserLogo, line1, line2,
          tv1, tv2, tvAnswerTimes, tvBottomDescription, tvBottomTitle, tvFirstDescription,
          tvFirstTitle, tvScore, tvScoreCount, tvSecondDescription, tvSecondTitle,
          tvThirdDescription, tvThirdTitle);
    }
    // Reached only through a break, so id is always a required id whose view was not found;
    // getResourceName turns it into the package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, for example id/card_info when that view is absent,
    // so the failing layout entry can be found from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
