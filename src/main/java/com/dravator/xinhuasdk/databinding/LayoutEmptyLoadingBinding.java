/*
 * Gives typed access to the loading placeholder layout, whose LinearLayout root contains a Loading
 * view and a text view. Both inflate methods feed bind, which finds each child by id in order,
 * loadingProgress then tvEmptyLoading. bind returns a binding only if both exist. A missing child
 * ends in a NullPointerException that names its resource.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.load.Loading;

public final class LayoutEmptyLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Loading loadingProgress;

  @NonNull
  public final TextView tvEmptyLoading;

  private LayoutEmptyLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull Loading loadingProgress, @NonNull TextView tvEmptyLoading) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.tvEmptyLoading = tvEmptyLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout width and height attributes have nothing to build
    // params against, so the caller sets params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.loadingProgress;
      // No explicit cast is written because findChildViewById is generic in its return type. A
      // view of a different class under this id fails with ClassCastException on this assignment.
      Loading loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tvEmptyLoading;
      TextView tvEmptyLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLoading == null) {
        break missingId;
      }

      return new LayoutEmptyLoadingBinding((LinearLayout) rootView, loadingProgress, tvEmptyLoading);
    }
    // If loadingProgress is absent, the block is left before tvEmptyLoading is looked up, and the
    // message ends with the name of loadingProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
