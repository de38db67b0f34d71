/*
 * Binds a RelativeLayout holding an image view and a text view, which the field comments label as
 * the like button and the like count. inflate loads the layout and hands its root to bind. bind
 * looks up add_love, then tv_love_num, and returns a binding only when both exist. Otherwise it
 * throws naming the first id not found.
 */
package com.dravator.politics.gy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.politics.gy.R;

public final class PriralorViewAddloveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 点赞
   */
  @NonNull
  public final ImageView addLove;

  /**
   * 点赞数
   */
  @NonNull
  public final TextView tvLoveNum;

  private PriralorViewAddloveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addLove,
      @NonNull TextView tvLoveNum) {
    this.rootView = rootView;
    this.addLove = addLove;
    this.tvLoveNum = tvLoveNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriralorViewAddloveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriralorViewAddloveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root takes its layout params from it without being attached.
    // Attaching is left to the optional addView below.
    View root = inflater.inflate(R.layout.priralor_view_addlove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriralorViewAddloveBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.add_love;
      ImageView addLove = ViewBindings.findChildViewById(rootView, id);
      if (addLove == null) {
        break missingId;
      }

      id = R.id.tv_love_num;
      TextView tvLoveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveNum == null) {
        break missingId;
      }

      // Both children have been found by this point. The cast requires the layout root to be a
      // RelativeLayout.
      return new PriralorViewAddloveBinding((RelativeLayout) rootView, addLove, tvLoveNum);
    }
    // If add_love is missing, tv_love_num is never searched and the message names add_love.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
