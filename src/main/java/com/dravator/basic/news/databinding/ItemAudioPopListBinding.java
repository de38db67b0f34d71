/*
 * Holds typed references to the audio button image and list-name text of item_audio_pop_list, with
 * inflate building the layout and bind resolving both children beneath the root and throwing on
 * the first one missing.
 */
package com.dravator.basic.news.databinding;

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

import com.dravator.basic.news.R;

public final class ItemAudioPopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudioBtn;

  @NonNull
  public final TextView tvAudioListName;

  private ItemAudioPopListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudioBtn,
      @NonNull TextView tvAudioListName) {
    this.rootView = rootView;
    this.ivAudioBtn = ivAudioBtn;
    this.tvAudioListName = tvAudioListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioPopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes layout params from parent without attaching, so
    // the returned binding roots at the item's own LinearLayout.
    View root = inflater.inflate(R.layout.item_audio_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioPopListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that a break leaves the failing view's id for the
    // message; iv_audio_btn is checked before tv_audio_list_name.
    int id;
    missingId: {
      id = R.id.iv_audio_btn;
      ImageView ivAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioBtn == null) {
        break missingId;
      }

      id = R.id.tv_audio_list_name;
      TextView tvAudioListName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioListName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new ItemAudioPopListBinding((LinearLayout) rootView, ivAudioBtn, tvAudioListName);
    }
    // Only runs after a break; the id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
