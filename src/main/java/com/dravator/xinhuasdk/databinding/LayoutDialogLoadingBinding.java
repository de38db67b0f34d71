/*
 * Holds direct references to the views of the loading dialog layout: its LinearLayout root, an
 * image and a tip text. inflate creates the layout, optionally adds it to a parent, and then hands
 * it to bind. bind resolves the two child views by id and throws if either is missing.
 * dialogLoadingView is the root itself, so it and getRoot return the same object.
 */
package com.dravator.xinhuasdk.databinding;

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

import com.dravator.xinhuasdk.R;

public final class LayoutDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLoadingView;

  @NonNull
  public final ImageView imageViewUpload;

  @NonNull
  public final TextView tipTextView;

  private LayoutDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull ImageView imageViewUpload,
      @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.imageViewUpload = imageViewUpload;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, not the parent; attaching is
    // done separately below, only when asked.
    View root = inflater.inflate(R.layout.layout_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // No lookup is needed for dialogLoadingView because it is the root; the cast throws
      // ClassCastException if the root is another view type.
      LinearLayout dialogLoadingView = (LinearLayout) rootView;

      id = R.id.image_view_upload;
      ImageView imageViewUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpload == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      return new LayoutDialogLoadingBinding((LinearLayout) rootView, dialogLoadingView,
          imageViewUpload, tipTextView);
    }
    // id still holds whichever lookup failed; image_view_upload is checked before tipTextView, so
    // if both are absent the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
