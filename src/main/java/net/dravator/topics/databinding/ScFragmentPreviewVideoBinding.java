/*
 * Binds the layout of one video preview page: a FrameLayout root holding a LiveGSYVideoPlayer.
 * inflate builds the tree without attaching and then calls bind. bind requires the player and
 * throws with its resource name if it is absent.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;

import net.dravator.topics.R;

/**
 * Stands in for the generated binding of R.layout.sc_fragment_preview_video: the player of one
 * video page of the media preview.
 */
public final class ScFragmentPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveGSYVideoPlayer videoPlayer;

  private ScFragmentPreviewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull LiveGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the FrameLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.sc_fragment_preview_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentPreviewVideoBinding bind(@NonNull View rootView) {
    // With a single required child, a plain if replaces the labeled block used by the multi-view
    // bindings. id is still kept for the message.
    int id = R.id.video_player;
    LiveGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
    if (videoPlayer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast throws ClassCastException if the layout's top element is not a FrameLayout.
    return new ScFragmentPreviewVideoBinding((FrameLayout) rootView, videoPlayer);
  }
}
