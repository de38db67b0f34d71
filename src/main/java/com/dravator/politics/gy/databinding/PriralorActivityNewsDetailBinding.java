/*
 * Binds the event detail layout, whose FrameLayout root is itself the container that the fragment
 * is placed into. No child lookup is done, so binding cannot fail on a missing id.
 */
package com.dravator.politics.gy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.politics.gy.R;

/**
 * Holds the container (the root) that the event detail fragment goes into.
 */
public final class PriralorActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout newsDetailFragmentContainer;

  private PriralorActivityNewsDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // The container and the root are the same object.
    this.newsDetailFragmentContainer = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriralorActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriralorActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned binding wraps the new layout, then adds it to the
    // parent when asked.
    View root = inflater.inflate(R.layout.priralor_activity_news_detail, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriralorActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Only the cast can fail, with a ClassCastException, if the root is not a FrameLayout.
    return new PriralorActivityNewsDetailBinding((FrameLayout) rootView);
  }
}
