/*
 * Wraps the dialog_short_status layout, which holds a divider and four TextViews for cancel,
 * delete, public and submit. inflate creates the layout without attaching it, adds it to the
 * parent only when asked, then delegates to bind. bind resolves the five children in a fixed order
 * and builds the holder only when every one is found, so each public field is non-null for the
 * object's lifetime.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class DialogShortStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statusCancel;

  @NonNull
  public final TextView statusDelete;

  @NonNull
  public final TextView statusPublic;

  @NonNull
  public final TextView statusSubmit;

  private DialogShortStatusBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView statusCancel, @NonNull TextView statusDelete,
      @NonNull TextView statusPublic, @NonNull TextView statusSubmit) {
    this.rootView = rootView;
    this.divider = divider;
    this.statusCancel = statusCancel;
    this.statusDelete = statusDelete;
    this.statusPublic = statusPublic;
    this.statusSubmit = statusSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent. addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_short_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortStatusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the first
      // missing one in the sequence divider, cancel, delete, public, submit.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.status_cancel;
      TextView statusCancel = ViewBindings.findChildViewById(rootView, id);
      if (statusCancel == null) {
        break missingId;
      }

      id = R.id.status_delete;
      TextView statusDelete = ViewBindings.findChildViewById(rootView, id);
      if (statusDelete == null) {
        break missingId;
      }

      id = R.id.status_public;
      TextView statusPublic = ViewBindings.findChildViewById(rootView, id);
      if (statusPublic == null) {
        break missingId;
      }

      id = R.id.status_submit;
      TextView statusSubmit = ViewBindings.findChildViewById(rootView, id);
      if (statusSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new DialogShortStatusBinding((LinearLayout) rootView, divider, statusCancel,
          statusDelete, statusPublic, statusSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
