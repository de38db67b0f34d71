/*
 * Binds the layout_list_item_news_bottom_opr layout, a LinearLayout root with two text views and
 * an ImageView that carries the tv_share id. bind looks them up in the order tv_comment,
 * tv_praise, tv_share and throws for the first one not found. Otherwise it returns a holder in
 * which llOprBar and getRoot are the same root view.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutListItemNewsBottomOprBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOprBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPraise;

  /**
   * Typed as ImageView, so the layout's tv_share view must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvShare;

  private LayoutListItemNewsBottomOprBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOprBar, @NonNull TextView tvComment, @NonNull TextView tvPraise,
      @NonNull ImageView tvShare) {
    this.rootView = rootView;
    this.llOprBar = llOprBar;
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
  public static LayoutListItemNewsBottomOprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemNewsBottomOprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_item_news_bottom_opr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemNewsBottomOprBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    LinearLayout llOprBar = (LinearLayout) rootView;

    int id;
    missingId: {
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
      // The generic lookup result is cast to ImageView on assignment. A view of another type under
      // this id throws ClassCastException rather than breaking out.
      ImageView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new LayoutListItemNewsBottomOprBinding((LinearLayout) rootView, llOprBar, tvComment,
          tvPraise, tvShare);
    }
    // If tv_comment is present but tv_praise is not, id holds tv_praise's value here and tv_share
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
