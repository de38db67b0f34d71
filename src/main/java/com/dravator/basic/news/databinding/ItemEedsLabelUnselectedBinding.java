/*
 * Holds typed references to the root frame and AdjustTextView of item_eeds_label_unselected, where
 * bind reuses the root for the frame field and looks up only the text view, throwing if it is
 * missing.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.text.AdjustTextView;

public final class ItemEedsLabelUnselectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it with the cast root rather than
   * with a child lookup.
   */
  @NonNull
  public final FrameLayout longChannelRoot;

  @NonNull
  public final AdjustTextView tvName;

  private ItemEedsLabelUnselectedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout longChannelRoot, @NonNull AdjustTextView tvName) {
    this.rootView = rootView;
    this.longChannelRoot = longChannelRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEedsLabelUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEedsLabelUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching happens only in the
    // addView below.
    View root = inflater.inflate(R.layout.item_eeds_label_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEedsLabelUnselectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills longChannelRoot, so no lookup or break happens here, and id is set
      // before the only break; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout longChannelRoot = (FrameLayout) rootView;

      id = R.id.tv_name;
      AdjustTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemEedsLabelUnselectedBinding((FrameLayout) rootView, longChannelRoot, tvName);
    }
    // Reached only when tv_name is missing, so the message always names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
