/*
 * Binds the layout_list_item_news_bottom_opr_left layout, which has the same seven views and the
 * same lookup order as the opr_2 binding: comment, praise and share FrameLayouts, then their three
 * text views. bind stops at the first id it cannot find and throws with that id's resource name.
 * The holder is built only once all six children exist. llOprBar is not a child but the root
 * itself, so it and getRoot return one LinearLayout.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutListItemNewsBottomOprLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final LinearLayout llOprBar;

  @NonNull
  public final FrameLayout praiseLayout;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvShare;

  private LayoutListItemNewsBottomOprLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commentLayout, @NonNull LinearLayout llOprBar,
      @NonNull FrameLayout praiseLayout, @NonNull FrameLayout shareLayout,
      @NonNull TextView tvComment, @NonNull TextView tvPraise, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.llOprBar = llOprBar;
    this.praiseLayout = praiseLayout;
    this.shareLayout = shareLayout;
    this.tvComment = tvComment;
    this.tvPraise = tvPraise;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemNewsBottomOprLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied. A caller that adds the view later supplies its own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemNewsBottomOprLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_item_news_bottom_opr_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemNewsBottomOprLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.commentLayout;
      // A null result here triggers the break. Each later lookup sets id before searching, so its
      // value at the break names the failing view.
      FrameLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // Taken from the root after commentLayout is confirmed. A non-LinearLayout root throws
      // ClassCastException here rather than at the start.
      LinearLayout llOprBar = (LinearLayout) rootView;

      id = R.id.praiseLayout;
      FrameLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      FrameLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new LayoutListItemNewsBottomOprLeftBinding((LinearLayout) rootView, commentLayout,
          llOprBar, praiseLayout, shareLayout, tvComment, tvPraise, tvShare);
    }
    // For example, a layout with every view but tv_praise passes four lookups and breaks on the
    // fifth, so the message names tv_praise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
