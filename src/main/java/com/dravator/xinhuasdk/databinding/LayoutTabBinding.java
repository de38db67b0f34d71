/*
 * Holds typed references to the views of a tab item layout with a RelativeLayout root: a title
 * container, a MsgView badge, an icon image and two title texts. Both inflate methods end in bind,
 * which looks up the five children by id in a fixed order. The binding is returned only when all
 * five are found. MsgView comes from the imported tab layout library, so the view with the
 * rtv_msg_tip id must be of that class. A missing child produces a NullPointerException naming
 * that id.
 */
package com.dravator.xinhuasdk.databinding;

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

import com.flyco.tablayout.widget.MsgView;
import com.dravator.xinhuasdk.R;

public final class LayoutTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTabTitleContainer;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final ImageView rtvTabIcon;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final TextView tvTabTitleHead;

  private LayoutTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTabTitleContainer, @NonNull MsgView rtvMsgTip,
      @NonNull ImageView rtvTabIcon, @NonNull TextView tvTabTitle,
      @NonNull TextView tvTabTitleHead) {
    this.rootView = rootView;
    this.llTabTitleContainer = llTabTitleContainer;
    this.rtvMsgTip = rtvMsgTip;
    this.rtvTabIcon = rtvTabIcon;
    this.tvTabTitle = tvTabTitle;
    this.tvTabTitleHead = tvTabTitleHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, is used only to build layout params; the new root is what gets attached
    // and bound.
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Order matters for the error: with both rtv_tab_icon and tv_tab_title_head absent, id is
    // rtv_tab_icon when the block is left, so only that name appears in the message.
    missingId: {
      id = R.id.ll_tab_title_container;
      LinearLayout llTabTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabTitleContainer == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      // A view with this id whose class is not MsgView makes the implicit cast throw
      // ClassCastException rather than leave the block.
      MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.rtv_tab_icon;
      ImageView rtvTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (rtvTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_title_head;
      TextView tvTabTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitleHead == null) {
        break missingId;
      }

      // All five children are non-null here, and the root cast requires the layout root to be a
      // RelativeLayout.
      return new LayoutTabBinding((RelativeLayout) rootView, llTabTitleContainer, rtvMsgTip,
          rtvTabIcon, tvTabTitle, tvTabTitleHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
