/*
 * Binds layout_reward: a RelativeLayout root, which also serves as rlReward, holding an
 * AppreciatesLayout, a LinearLayout and two text views. inflate creates the tree without attaching
 * it, optionally adds it to a parent, then passes it to bind. bind looks up the four child ids in
 * order and builds the binding only when all are present. A missing id stops binding with a
 * NullPointerException that names it.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.AppreciatesLayout;

public final class LayoutRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the project's AppreciatesLayout, so the layout must use that class for
   * appreciates_layout, or the typed lookup fails on assignment.
   */
  @NonNull
  public final AppreciatesLayout appreciatesLayout;

  @NonNull
  public final TextView appreciatesTv;

  @NonNull
  public final LinearLayout baseAppreciatesLayout;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final TextView tvReward;

  private LayoutRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppreciatesLayout appreciatesLayout, @NonNull TextView appreciatesTv,
      @NonNull LinearLayout baseAppreciatesLayout, @NonNull RelativeLayout rlReward,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.appreciatesLayout = appreciatesLayout;
    this.appreciatesTv = appreciatesTv;
    this.baseAppreciatesLayout = baseAppreciatesLayout;
    this.rlReward = rlReward;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here even when attachToParent is true; the addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appreciates_layout;
      AppreciatesLayout appreciatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (appreciatesLayout == null) {
        break missingId;
      }

      id = R.id.appreciates_tv;
      TextView appreciatesTv = ViewBindings.findChildViewById(rootView, id);
      if (appreciatesTv == null) {
        break missingId;
      }

      id = R.id.base_appreciates_layout;
      LinearLayout baseAppreciatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseAppreciatesLayout == null) {
        break missingId;
      }

      // The root itself has this id; since the child search skips the root, the root is taken by a
      // cast, which throws ClassCastException if it is not a RelativeLayout.
      RelativeLayout rlReward = (RelativeLayout) rootView;

      // id is reassigned after the root step, so a failure from here on reports tv_reward rather
      // than the earlier base_appreciates_layout.
      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new LayoutRewardBinding((RelativeLayout) rootView, appreciatesLayout, appreciatesTv,
          baseAppreciatesLayout, rlReward, tvReward);
    }
    // id is always one of the four child ids looked up above, never the root's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
