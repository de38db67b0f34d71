/*
 * Binds the live_layout_gift_show layout, a ConstraintLayout root holding seven required views,
 * including an RCImageView, a RelativeLayout container and a StrokeTextView. bind searches the
 * root for each view by ID, one after another, and builds the binding only if none is absent.
 * inflate builds the tree from the layout resource and routes it through bind.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.gift.anim.StrokeTextView;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class LiveLayoutGiftShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView liveIdAvatar;

  @NonNull
  public final RelativeLayout liveIdGiftContainer;

  @NonNull
  public final ImageView liveIdGiftImage;

  @NonNull
  public final TextView liveIdGiftName;

  @NonNull
  public final TextView liveIdGiftNameTip;

  @NonNull
  public final StrokeTextView liveIdGiftNum;

  @NonNull
  public final TextView liveIdName;

  private LiveLayoutGiftShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView liveIdAvatar, @NonNull RelativeLayout liveIdGiftContainer,
      @NonNull ImageView liveIdGiftImage, @NonNull TextView liveIdGiftName,
      @NonNull TextView liveIdGiftNameTip, @NonNull StrokeTextView liveIdGiftNum,
      @NonNull TextView liveIdName) {
    this.rootView = rootView;
    this.liveIdAvatar = liveIdAvatar;
    this.liveIdGiftContainer = liveIdGiftContainer;
    this.liveIdGiftImage = liveIdGiftImage;
    this.liveIdGiftName = liveIdGiftName;
    this.liveIdGiftNameTip = liveIdGiftNameTip;
    this.liveIdGiftNum = liveIdGiftNum;
    this.liveIdName = liveIdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutGiftShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLayoutGiftShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so inflate returns its root and not parent. When
    // attachToParent is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.live_layout_gift_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutGiftShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any lookup jump straight past the constructor call, and id holds the
    // last ID tried. For a layout lacking both live_id_gift_name_tip and live_id_name, the message
    // names live_id_gift_name_tip, the earlier of the two.
    missingId: {
      id = R.id.live_id_avatar;
      RCImageView liveIdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveIdAvatar == null) {
        break missingId;
      }

      id = R.id.live_id_gift_container;
      RelativeLayout liveIdGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveIdGiftContainer == null) {
        break missingId;
      }

      id = R.id.live_id_gift_image;
      ImageView liveIdGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (liveIdGiftImage == null) {
        break missingId;
      }

      id = R.id.live_id_gift_name;
      TextView liveIdGiftName = ViewBindings.findChildViewById(rootView, id);
      if (liveIdGiftName == null) {
        break missingId;
      }

      id = R.id.live_id_gift_name_tip;
      TextView liveIdGiftNameTip = ViewBindings.findChildViewById(rootView, id);
      if (liveIdGiftNameTip == null) {
        break missingId;
      }

      id = R.id.live_id_gift_num;
      // Typed as StrokeTextView, so a plain TextView carrying this ID would throw
      // ClassCastException here, not the missing-view exception.
      StrokeTextView liveIdGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (liveIdGiftNum == null) {
        break missingId;
      }

      id = R.id.live_id_name;
      TextView liveIdName = ViewBindings.findChildViewById(rootView, id);
      if (liveIdName == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a wrong root type surfaces as
      // ClassCastException only for layouts with every ID present.
      return new LiveLayoutGiftShowBinding((ConstraintLayout) rootView, liveIdAvatar,
          liveIdGiftContainer, liveIdGiftImage, liveIdGiftName, liveIdGiftNameTip, liveIdGiftNum,
          liveIdName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
