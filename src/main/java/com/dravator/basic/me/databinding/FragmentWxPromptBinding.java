/*
 * Binds the fragment_wx_prompt layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind; bind can also be given a tree that was inflated
 * elsewhere. bind finds the four required children beneath the root and stores them, with the
 * root, in final fields. If a child is absent, bind throws a NullPointerException naming that
 * child's resource id rather than returning a partly filled binding.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class FragmentWxPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView codeImg;

  @NonNull
  public final TextView erFailure;

  @NonNull
  public final TextView payBindTv;

  @NonNull
  public final ImageView wxSaveBtn;

  private FragmentWxPromptBinding(@NonNull FrameLayout rootView, @NonNull ImageView codeImg,
      @NonNull TextView erFailure, @NonNull TextView payBindTv, @NonNull ImageView wxSaveBtn) {
    this.rootView = rootView;
    this.codeImg = codeImg;
    this.erFailure = erFailure;
    this.payBindTv = payBindTv;
    this.wxSaveBtn = wxSaveBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it and still
    // return the layout's own root, which bind casts. Attaching here would return parent instead.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wx_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxPromptBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set just before each lookup, so a break leaves it holding the id that failed. The
    // order of lookups decides which id is named when several are absent.
    missingId: {
      id = R.id.code_img;
      ImageView codeImg = ViewBindings.findChildViewById(rootView, id);
      if (codeImg == null) {
        break missingId;
      }

      id = R.id.er_failure;
      TextView erFailure = ViewBindings.findChildViewById(rootView, id);
      if (erFailure == null) {
        break missingId;
      }

      id = R.id.pay_bind_tv;
      TextView payBindTv = ViewBindings.findChildViewById(rootView, id);
      if (payBindTv == null) {
        break missingId;
      }

      id = R.id.wx_save_btn;
      ImageView wxSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxSaveBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout, and it runs only once all four
      // children have been found.
      return new FragmentWxPromptBinding((FrameLayout) rootView, codeImg, erFailure, payBindTv,
          wxSaveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
