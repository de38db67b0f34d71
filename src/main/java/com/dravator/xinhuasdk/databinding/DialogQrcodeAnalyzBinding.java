/*
 * Holds typed references to the seven required child views of the dialog_qrcode_analyz layout and
 * to its LinearLayout root: three LinearLayout rows and four TextViews. The inflate overloads
 * build the tree and pass its root to bind, which looks up each child in turn. bind throws at the
 * first child absent and names its id. Every field is non-null and set once in the private
 * constructor, so a binding exists only after all seven lookups succeed.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.xinhuasdk.R;

public final class DialogQrcodeAnalyzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWebCodeAnalyze;

  @NonNull
  public final LinearLayout llWebImageSave;

  @NonNull
  public final LinearLayout llWebImageShare;

  @NonNull
  public final TextView tvAnalyzCancel;

  @NonNull
  public final TextView tvAnalyzeQrCode;

  @NonNull
  public final TextView tvWebImageSave;

  @NonNull
  public final TextView tvWebImageShare;

  private DialogQrcodeAnalyzBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebCodeAnalyze, @NonNull LinearLayout llWebImageSave,
      @NonNull LinearLayout llWebImageShare, @NonNull TextView tvAnalyzCancel,
      @NonNull TextView tvAnalyzeQrCode, @NonNull TextView tvWebImageSave,
      @NonNull TextView tvWebImageShare) {
    this.rootView = rootView;
    this.llWebCodeAnalyze = llWebCodeAnalyze;
    this.llWebImageSave = llWebImageSave;
    this.llWebImageShare = llWebImageShare;
    this.tvAnalyzCancel = tvAnalyzCancel;
    this.tvAnalyzeQrCode = tvAnalyzeQrCode;
    this.tvWebImageSave = tvWebImageSave;
    this.tvWebImageShare = tvWebImageShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeAnalyzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeAnalyzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only so that its layout params come from that container.
    // It is added to parent below only when attachToParent is true, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_qrcode_analyz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeAnalyzBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below. With tv_analyzCancel and tv_webImageShare both absent, only
    // tv_analyzCancel is reported, because the first break skips all later checks.
    missingId: {
      id = R.id.ll_web_code_analyze;
      LinearLayout llWebCodeAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (llWebCodeAnalyze == null) {
        break missingId;
      }

      id = R.id.ll_web_image_save;
      LinearLayout llWebImageSave = ViewBindings.findChildViewById(rootView, id);
      if (llWebImageSave == null) {
        break missingId;
      }

      id = R.id.ll_web_image_share;
      LinearLayout llWebImageShare = ViewBindings.findChildViewById(rootView, id);
      if (llWebImageShare == null) {
        break missingId;
      }

      id = R.id.tv_analyzCancel;
      // The lookup result is cast to TextView on assignment, so a different view type under this
      // id throws ClassCastException instead of reaching the missing-id path.
      TextView tvAnalyzCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyzCancel == null) {
        break missingId;
      }

      id = R.id.tv_analyzeQrCode;
      TextView tvAnalyzeQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyzeQrCode == null) {
        break missingId;
      }

      id = R.id.tv_webImageSave;
      TextView tvWebImageSave = ViewBindings.findChildViewById(rootView, id);
      if (tvWebImageSave == null) {
        break missingId;
      }

      id = R.id.tv_webImageShare;
      TextView tvWebImageShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWebImageShare == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogQrcodeAnalyzBinding((LinearLayout) rootView, llWebCodeAnalyze, llWebImageSave,
          llWebImageShare, tvAnalyzCancel, tvAnalyzeQrCode, tvWebImageSave, tvWebImageShare);
    }
    // Only reached through a break, with id naming the failed lookup. getResourceName gives a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
