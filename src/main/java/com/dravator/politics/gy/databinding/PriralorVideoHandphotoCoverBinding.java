/*
 * Binds a ConstraintLayout whose single required child is an image view. inflate loads the layout
 * and passes its root to bind. bind looks up that one child and either returns a binding or throws
 * naming the missing id.
 */
package com.dravator.politics.gy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.politics.gy.R;

public final class PriralorVideoHandphotoCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayerCover;

  private PriralorVideoHandphotoCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayerCover) {
    this.rootView = rootView;
    this.ivPlayerCover = ivPlayerCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriralorVideoHandphotoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriralorVideoHandphotoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is set to false, so the root gets layout params from the
    // parent. The addView below does the attaching, which keeps it optional.
    View root = inflater.inflate(R.layout.priralor_video_handphoto_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriralorVideoHandphotoCoverBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_player_cover;
      ImageView ivPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCover == null) {
        break missingId;
      }

      // The root is cast only after the child is found. So a missing iv_player_cover is reported
      // before any ClassCastException from a root that is not a ConstraintLayout.
      return new PriralorVideoHandphotoCoverBinding((ConstraintLayout) rootView, ivPlayerCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
