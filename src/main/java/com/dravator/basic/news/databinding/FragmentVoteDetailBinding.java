/*
 * Holds typed references to the empty-state layout, frame, progress bar and X5WebView of
 * fragment_vote_detail: inflate builds the view tree and passes its root to bind, which checks the
 * four children in a fixed order and throws on the first that is missing, so a returned instance
 * never carries a null field.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.news.R;

public final class FragmentVoteDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final X5WebView webView;

  private FragmentVoteDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyView, @NonNull FrameLayout flVideo,
      @NonNull ProgressBar progressBar, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flVideo = flVideo;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false takes layout params from parent but leaves
    // attaching to the explicit addView, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_vote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; the four lookups run in the order empty_view,
    // fl_video, progress_bar, webView, so if both fl_video and webView are absent the error names
    // fl_video.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, landing on the throw
    // below.
    missingId: {
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      X5WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a RelativeLayout,
      // even when all four children were found.
      return new FragmentVoteDetailBinding((RelativeLayout) rootView, emptyView, flVideo,
          progressBar, webView);
    }
    // Only runs after a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
