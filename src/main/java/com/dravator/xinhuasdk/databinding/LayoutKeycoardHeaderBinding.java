/*
 * Binds a header layout whose FrameLayout root holds a completion text and a title text, exposing
 * both as final fields. inflate creates the layout, attaches it to the parent only when requested,
 * and passes the root to bind. bind looks up keyboard_header_complete and then
 * keyboard_header_title. If either is missing, bind throws instead of returning a partial binding.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.xinhuasdk.R;

public final class LayoutKeycoardHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView keyboardHeaderComplete;

  @NonNull
  public final TextView keyboardHeaderTitle;

  private LayoutKeycoardHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView keyboardHeaderComplete, @NonNull TextView keyboardHeaderTitle) {
    this.rootView = rootView;
    this.keyboardHeaderComplete = keyboardHeaderComplete;
    this.keyboardHeaderTitle = keyboardHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout, so callers can use FrameLayout methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutKeycoardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeycoardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the header root itself, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_keycoard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeycoardHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.keyboard_header_complete;
      TextView keyboardHeaderComplete = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHeaderComplete == null) {
        break missingId;
      }

      id = R.id.keyboard_header_title;
      TextView keyboardHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHeaderTitle == null) {
        break missingId;
      }

      // The root cast matches the FrameLayout field type; a layout with any other root element
      // fails here with ClassCastException.
      return new LayoutKeycoardHeaderBinding((FrameLayout) rootView, keyboardHeaderComplete,
          keyboardHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
