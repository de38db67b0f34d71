/*
 * Same pattern for the small layout_vertical_video_full_button layout: inflate feeds bind, which
 * uses the root itself as the container and looks up one TextView under it, throwing with that
 * ID's resource name if it is absent.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutVerticalVideoFullButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up.
   */
  @NonNull
  public final FrameLayout flVerticalVideoFullContainer;

  @NonNull
  public final TextView tvVerticalVideoFullScreen;

  private LayoutVerticalVideoFullButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVerticalVideoFullContainer,
      @NonNull TextView tvVerticalVideoFullScreen) {
    this.rootView = rootView;
    this.flVerticalVideoFullContainer = flVerticalVideoFullContainer;
    this.tvVerticalVideoFullScreen = tvVerticalVideoFullScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalVideoFullButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalVideoFullButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching comes afterwards and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vertical_video_full_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalVideoFullButtonBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and is reported by ID.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails this cast with ClassCastException before any ID
      // lookup.
      FrameLayout flVerticalVideoFullContainer = (FrameLayout) rootView;

      id = R.id.tv_vertical_video_full_screen;
      TextView tvVerticalVideoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalVideoFullScreen == null) {
        break missingId;
      }

      return new LayoutVerticalVideoFullButtonBinding((FrameLayout) rootView,
          flVerticalVideoFullContainer, tvVerticalVideoFullScreen);
    }
    // Reached only on break, when id still holds R.id.tv_vertical_video_full_screen, the only ID
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
