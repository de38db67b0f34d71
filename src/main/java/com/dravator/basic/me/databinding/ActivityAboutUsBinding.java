/*
 * Holds typed references to the views of the activity_about_us layout. inflate builds the view
 * tree and hands it to bind. bind looks up each required child by id in a fixed order and builds
 * the binding only if all five are found. The first one missing ends the search with a
 * NullPointerException that names that id's resource.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAudioProvider;

  @NonNull
  public final TextView tvTechProvider;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull ImageView ivLogo, @NonNull TextView tvAudioProvider, @NonNull TextView tvTechProvider,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.description = description;
    this.ivLogo = ivLogo;
    this.tvAudioProvider = tvAudioProvider;
    this.tvTechProvider = tvTechProvider;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to create layout params from, so the root's own
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so its layout params apply without attaching. Attaching
    // happens separately below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id that failed, and the code after the block turns it into
    // the error message.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_audioProvider;
      TextView tvAudioProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioProvider == null) {
        break missingId;
      }

      id = R.id.tv_techProvider;
      TextView tvTechProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvTechProvider == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, description, ivLogo,
          tvAudioProvider, tvTechProvider, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
