/*
 * Binds the item_subscribe_qa layout: a LinearLayout root holding a title text view and an inner
 * LinearLayout container. Either inflate overload inflates it and passes the root to bind. bind
 * requires ll_container_qa and tv_title and throws, naming the first one that is absent.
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

public final class ItemSubscribeQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainerQa;

  /**
   * This is the same object as rootView; bind takes it from the root rather than looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final TextView tvTitle;

  private ItemSubscribeQaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainerQa, @NonNull LinearLayout rlItemRoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainerQa = llContainerQa;
    this.rlItemRoot = rlItemRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscribe_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeQaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_container_qa;
      LinearLayout llContainerQa = ViewBindings.findChildViewById(rootView, id);
      if (llContainerQa == null) {
        break missingId;
      }

      // The cast happens after ll_container_qa passes and before tv_title is checked. So a root
      // that is not a LinearLayout fails with ClassCastException ahead of any tv_title report.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSubscribeQaBinding((LinearLayout) rootView, llContainerQa, rlItemRoot,
          tvTitle);
    }
    // For example, with ll_container_qa present and tv_title absent, id is R.id.tv_title here and
    // the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
