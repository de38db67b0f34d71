/*
 * Binds the three views of the event detail layout to typed fields. Callers either inflate the
 * layout, which then goes through bind, or pass an already inflated root to bind directly. bind
 * looks up each required child by id and fails at the first one missing, so a binding it returns
 * has every field set.
 */
package com.dravator.politics.gy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.politics.gy.R;

import net.dravator.priralor.ui.widgets.PriraLorWebView;

/**
 * Holds the event detail page: the web view and the bottom bar with the comment input.
 */
public final class PriralorFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PriraLorWebView webView;

  @NonNull
  public final RelativeLayout rlBottomWrapper;

  @NonNull
  public final LinearLayout llCommentInputLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private PriralorFragmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PriraLorWebView webView, @NonNull RelativeLayout rlBottomWrapper,
      @NonNull LinearLayout llCommentInputLayout) {
    this.rootView = rootView;
    this.webView = webView;
    this.rlBottomWrapper = rlBottomWrapper;
    this.llCommentInputLayout = llCommentInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriralorFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriralorFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can still derive layout params from it, but attaching
    // is off here; the root is added by hand below only when the caller asked for it.
    View root = inflater.inflate(R.layout.priralor_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriralorFragmentDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the exception below. The checks run in field order, so with both the web view and
    // the bottom bar absent, only the web view is reported.
    missingId: {
      id = R.id.webView;
      PriraLorWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_wrapper;
      RelativeLayout rlBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomWrapper == null) {
        break missingId;
      }

      id = R.id.ll_comment_input_layout;
      LinearLayout llCommentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommentInputLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      return new PriralorFragmentDetailBinding((LinearLayout) rootView, webView, rlBottomWrapper,
          llCommentInputLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
