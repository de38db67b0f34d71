/*
 * Binds the live_item_gift_list layout, a ConstraintLayout root with seven required child views,
 * among them CircleProgressView and QuickClickView. inflate builds the tree from the layout
 * resource and passes its root to bind. bind resolves each child by ID in a fixed order, then
 * either returns a binding holding all of them or throws naming the first ID it could not find.
 * The fields are final, so a binding describes only the one tree it was built from.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.CircleProgressView;
import com.dravator.basic.core.widget.gift.quick.QuickClickView;

public final class LiveItemGiftListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView countdownView;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final TextView liveIdGiftConsume;

  @NonNull
  public final ImageView liveIdGiftImage;

  @NonNull
  public final TextView liveIdGiftName;

  @NonNull
  public final QuickClickView liveIdGiftQuickClick;

  @NonNull
  public final TextView sendTv;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private LiveItemGiftListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView countdownView, @NonNull LinearLayout giftLayout,
      @NonNull TextView liveIdGiftConsume, @NonNull ImageView liveIdGiftImage,
      @NonNull TextView liveIdGiftName, @NonNull QuickClickView liveIdGiftQuickClick,
      @NonNull TextView sendTv) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.giftLayout = giftLayout;
    this.liveIdGiftConsume = liveIdGiftConsume;
    this.liveIdGiftImage = liveIdGiftImage;
    this.liveIdGiftName = liveIdGiftName;
    this.liveIdGiftQuickClick = liveIdGiftQuickClick;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root comes back
    // detached, for the caller to add through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, and that root
    // is what bind must receive. The root is then added by hand, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.live_item_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemGiftListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.countdownView;
      // The result is cast to CircleProgressView on assignment. A view with this ID but of another
      // class throws ClassCastException rather than taking the missing-ID path.
      CircleProgressView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.giftLayout;
      LinearLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.live_id_gift_consume;
      TextView liveIdGiftConsume = ViewBindings.findChildViewById(rootView, id);
      if (liveIdGiftConsume == null) {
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

      id = R.id.live_id_gift_quick_click;
      QuickClickView liveIdGiftQuickClick = ViewBindings.findChildViewById(rootView, id);
      if (liveIdGiftQuickClick == null) {
        break missingId;
      }

      id = R.id.sendTv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      // All seven lookups succeeded; rootView must be a ConstraintLayout for this cast to pass.
      return new LiveItemGiftListBinding((ConstraintLayout) rootView, countdownView, giftLayout,
          liveIdGiftConsume, liveIdGiftImage, liveIdGiftName, liveIdGiftQuickClick, sendTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
