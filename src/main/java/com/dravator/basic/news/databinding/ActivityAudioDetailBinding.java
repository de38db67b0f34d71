/*
 * View binding for the audio detail layout. inflate inflates the layout and hands its root to
 * bind, which finds the required empty-state view and wraps it together with the root. The root
 * FrameLayout is exposed twice, as getRoot and as rootContainer, because bind casts the same view
 * for both. If the empty view is missing, bind throws a NullPointerException naming the missing
 * resource.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

public final class ActivityAudioDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final FrameLayout rootContainer;

  private ActivityAudioDetailBinding(@NonNull FrameLayout rootView, @NonNull EmptyLayout emptyView,
      @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view by hand, so bind always receives
    // the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_audio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the error path while id still holds
    // the id that failed.
    missingId: {
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Not a child lookup: this is the root view itself, cast to FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

      return new ActivityAudioDetailBinding((FrameLayout) rootView, emptyView, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
