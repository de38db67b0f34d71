/*
 * Binds the post editor layout: title and text inputs, the RecyclerView of picked media and the
 * publish button, under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * checks the four required children in a fixed order and constructs the binding only when all of
 * them exist. Otherwise it reports the first missing id through a NullPointerException.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dravator.topics.R;

/**
 * Stands in for the generated binding of R.layout.sc_activity_release: title, text, the
 * picked pictures and the publish button of the post editor.
 */
public final class ScActivityReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final TextView tvPublish;

  private ScActivityReleaseBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle,
      @NonNull EditText etContent, @NonNull RecyclerView rvMedia, @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.etContent = etContent;
    this.rvMedia = rvMedia;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching is left to the explicit step below
    // so the returned root stays the editor's own LinearLayout.
    View root = inflater.inflate(R.layout.sc_activity_release, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityReleaseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run title, content, media, publish. When several views are missing, only the
    // first in this order is reported, for example et_content if the title exists but the content
    // does not.
    missingId: {
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }
      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }
      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }
      // All four children are known to be non-null here. Only the root cast can still fail, with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ScActivityReleaseBinding((LinearLayout) rootView, etTitle, etContent, rvMedia, tvPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
