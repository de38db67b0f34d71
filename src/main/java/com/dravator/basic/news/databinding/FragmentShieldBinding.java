/*
 * Binds the fragment_shield layout, a RelativeLayout root holding a close icon, title, confirm,
 * refresh and shield labels, a LinearLayout, an LRecyclerView list and two plain View fields.
 * Callers either inflate the layout, optionally attaching it to a parent, or pass an existing tree
 * to bind. bind is the only route to the private constructor. It checks nine ids in a fixed order
 * and stops at the first one missing, throwing a NullPointerException that names it, so a returned
 * binding always has every field set.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.news.R;

public final class FragmentShieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llShield;

  /**
   * Typed as the LRecyclerView list widget rather than a plain RecyclerView, so the layout must
   * use that class for this id.
   */
  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvShield;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineConfirm;

  private FragmentShieldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llShield, @NonNull LRecyclerView recyclerView,
      @NonNull TextView tvConfirm, @NonNull TextView tvRefresh, @NonNull TextView tvShield,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewLineConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llShield = llShield;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvRefresh = tvRefresh;
    this.tvShield = tvShield;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLineConfirm = viewLineConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root. The parent only provides layout
    // params, and attaching is done by the branch below.
    View root = inflater.inflate(R.layout.fragment_shield, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShieldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id naming the missing view and skips all
    // later lookups.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_shield;
      LinearLayout llShield = ViewBindings.findChildViewById(rootView, id);
      if (llShield == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic lookup is cast to LRecyclerView on assignment. A view of another class under
      // recycler_view throws ClassCastException instead of reaching the null check.
      LRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_shield;
      TextView tvShield = ViewBindings.findChildViewById(rootView, id);
      if (tvShield == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_confirm;
      View viewLineConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewLineConfirm == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new FragmentShieldBinding((RelativeLayout) rootView, ivClose, llShield, recyclerView,
          tvConfirm, tvRefresh, tvShield, tvTitle, viewLine, viewLineConfirm);
    }
    // For example, if only view_line_confirm is missing, all eight earlier lookups succeed and the
    // message names view_line_confirm's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
