/*
 * Holds typed references to the image, button, root layout and video player of the fragment_video
 * layout: the inflate overloads inflate the layout and pass its root to bind, which looks up each
 * required child and throws if one is absent, so any instance that is returned has every field
 * set.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.FloatImageView;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatImageView ivFloat;

  @NonNull
  public final ImageButton leftBtn;

  /**
   * Refers to the same object as rootView, since bind fills it with the cast root rather than with
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final XYVideoPlayer videoView;

  private FragmentVideoBinding(@NonNull RelativeLayout rootView, @NonNull FloatImageView ivFloat,
      @NonNull ImageButton leftBtn, @NonNull RelativeLayout parent,
      @NonNull XYVideoPlayer videoView) {
    this.rootView = rootView;
    this.ivFloat = ivFloat;
    this.leftBtn = leftBtn;
    this.parent = parent;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so attaching happens only through the addView below and root stays
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, on an early break, it names the first required view
    // not found; e.g. if iv_float is found but left_btn is not, the message names left_btn.
    int id;
    missingId: {
      id = R.id.iv_float;
      FloatImageView ivFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself fills this field; the cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.video_view;
      XYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentVideoBinding((RelativeLayout) rootView, ivFloat, leftBtn, parent,
          videoView);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception text says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
