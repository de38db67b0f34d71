/*
 * Binds the activity_draw_type layout. bind finds two row layouts and two text views under a
 * LinearLayout root by id. It returns a binding only when all four exist, and otherwise throws
 * naming the first id missing. inflate creates the views and delegates to bind.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class ActivityDrawTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDrawAlipay;

  @NonNull
  public final LinearLayout llDrawWechat;

  @NonNull
  public final TextView tvCountAlipay;

  @NonNull
  public final TextView tvCountWechat;

  private ActivityDrawTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDrawAlipay, @NonNull LinearLayout llDrawWechat,
      @NonNull TextView tvCountAlipay, @NonNull TextView tvCountWechat) {
    this.rootView = rootView;
    this.llDrawAlipay = llDrawAlipay;
    this.llDrawWechat = llDrawWechat;
    this.tvCountAlipay = tvCountAlipay;
    this.tvCountWechat = tvCountWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here. Attachment is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_draw_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, with id set before each one. If ll_draw_wechat and
    // tv_count_wechat are both absent, the break happens at ll_draw_wechat, and that is the id
    // reported.
    missingId: {
      id = R.id.ll_draw_alipay;
      LinearLayout llDrawAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llDrawAlipay == null) {
        break missingId;
      }

      id = R.id.ll_draw_wechat;
      LinearLayout llDrawWechat = ViewBindings.findChildViewById(rootView, id);
      if (llDrawWechat == null) {
        break missingId;
      }

      id = R.id.tv_count_alipay;
      TextView tvCountAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAlipay == null) {
        break missingId;
      }

      id = R.id.tv_count_wechat;
      TextView tvCountWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvCountWechat == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; the four children go to the constructor in
      // parameter order.
      return new ActivityDrawTypeBinding((LinearLayout) rootView, llDrawAlipay, llDrawWechat,
          tvCountAlipay, tvCountWechat);
    }
    // Builds a readable message from the resource name of the missing id and raises it as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
