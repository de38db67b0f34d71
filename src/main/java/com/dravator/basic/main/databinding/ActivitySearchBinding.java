/*
 * Gives typed access to the eleven required children of the activity_search layout, under a
 * RelativeLayout root. inflate creates the tree and bind resolves every child by ID in a fixed
 * order. It stops at the first one absent and reports that ID in a NullPointerException; otherwise
 * it passes all of them to the private constructor. Every public field is final and set once, so a
 * binding always refers to one tree; inflating again yields a new binding with new views.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final FrameLayout flBodySearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivHistoryClear;

  @NonNull
  public final ImageView ivSpeech;

  /**
   * The list here is the LRecyclerView from the jdsjlzx library, not the AndroidX RecyclerView.
   * Code using this binding works with that library's API.
   */
  @NonNull
  public final LRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The field follows the spelling of the R.id.rl_serarch_history lookup in bind. Renaming the ID
   * in the layout means changing that lookup as well.
   */
  @NonNull
  public final RelativeLayout rlSerarchHistory;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final EditText searchkey;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout emptyView,
      @NonNull FrameLayout flBodySearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivHistoryClear, @NonNull ImageView ivSpeech,
      @NonNull LRecyclerView recyclerview, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlSerarchHistory, @NonNull RelativeLayout rlTitle,
      @NonNull EditText searchkey, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flBodySearch = flBodySearch;
    this.ivClear = ivClear;
    this.ivHistoryClear = ivHistoryClear;
    this.ivSpeech = ivSpeech;
    this.recyclerview = recyclerview;
    this.rlContent = rlContent;
    this.rlSerarchHistory = rlSerarchHistory;
    this.rlTitle = rlTitle;
    this.searchkey = searchkey;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case, so a given parent only supplies layout
    // params. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup. A break out of this block therefore leaves id equal to the
    // first view not found, in the order written. If everything up to iv_speech is found but
    // recyclerview is absent, the throw below names recyclerview, and the remaining five views are
    // never searched.
    missingId: {
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_body_search;
      FrameLayout flBodySearch = ViewBindings.findChildViewById(rootView, id);
      if (flBodySearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_history_clear;
      ImageView ivHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryClear == null) {
        break missingId;
      }

      id = R.id.iv_speech;
      ImageView ivSpeech = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeech == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      LRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_serarch_history;
      RelativeLayout rlSerarchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlSerarchHistory == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.searchkey;
      EditText searchkey = ViewBindings.findChildViewById(rootView, id);
      if (searchkey == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only here, once all eleven lookups have succeeded. A root of another type
      // gives ClassCastException rather than the missing-view message.
      return new ActivitySearchBinding((RelativeLayout) rootView, emptyView, flBodySearch, ivClear,
          ivHistoryClear, ivSpeech, recyclerview, rlContent, rlSerarchHistory, rlTitle, searchkey,
          tvSearch);
    }
    // The resource name gives a readable ID in the message, in place of the raw integer that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
