/*
 * Binds layout_related, whose root RelativeLayout also serves as the rlRelatedContent field, to an
 * LRecyclerView and a text view. inflate builds the tree without attaching it and optionally adds
 * it to a parent. bind then checks each child id in turn and either returns a full binding or
 * throws a NullPointerException naming the missing id.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.R;

public final class LayoutRelatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LRecyclerView recyclerviewAbout;

  /**
   * Refers to the same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final RelativeLayout rlRelatedContent;

  @NonNull
  public final TextView tvRelatedContent;

  private LayoutRelatedBinding(@NonNull RelativeLayout rootView,
      @NonNull LRecyclerView recyclerviewAbout, @NonNull RelativeLayout rlRelatedContent,
      @NonNull TextView tvRelatedContent) {
    this.rootView = rootView;
    this.recyclerviewAbout = recyclerviewAbout;
    this.rlRelatedContent = rlRelatedContent;
    this.tvRelatedContent = tvRelatedContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root comes back; attachment, if asked for, is done by
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerview_about;
      LRecyclerView recyclerviewAbout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAbout == null) {
        break missingId;
      }

      // The root carries this id, and the child search used for the other ids does not look at the
      // root itself, so the root is cast instead. id is not set here because this step cannot fail
      // as a lookup.
      RelativeLayout rlRelatedContent = (RelativeLayout) rootView;

      id = R.id.tv_related_content;
      TextView tvRelatedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedContent == null) {
        break missingId;
      }

      return new LayoutRelatedBinding((RelativeLayout) rootView, recyclerviewAbout,
          rlRelatedContent, tvRelatedContent);
    }
    // On failure id holds recyclerview_about or tv_related_content, whichever lookup broke out
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
