/*
 * Exposes the dialog_video_content layout. Its FrameLayout root contains nested linear and frame
 * containers, a close icon, a media image with name and time labels, and title, content and name
 * texts. inflate inflates the layout detached, adds it to the given parent only when asked, and
 * passes the root to bind. bind resolves eleven descendants by id and takes baseLayout from the
 * root itself. It returns a holder whose twelve public fields are all set, or throws, naming the
 * first id it could not find.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class DialogVideoContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  /**
   * Same object as the root returned by getRoot; it is not searched for among the children.
   */
  @NonNull
  public final FrameLayout baseLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout isShowLayout;

  @NonNull
  public final ImageView mediaImg;

  @NonNull
  public final LinearLayout mediaLayout;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView mediaTime;

  @NonNull
  public final LinearLayout outerLayout;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogVideoContentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull FrameLayout baseLayout,
      @NonNull ImageView close, @NonNull FrameLayout isShowLayout, @NonNull ImageView mediaImg,
      @NonNull LinearLayout mediaLayout, @NonNull TextView mediaName, @NonNull TextView mediaTime,
      @NonNull LinearLayout outerLayout, @NonNull TextView textName, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.baseLayout = baseLayout;
    this.close = close;
    this.isShowLayout = isShowLayout;
    this.mediaImg = mediaImg;
    this.mediaLayout = mediaLayout;
    this.mediaName = mediaName;
    this.mediaTime = mediaTime;
    this.outerLayout = outerLayout;
    this.textName = textName;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflater has no container to build layout params from, and the
    // root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // findChildViewById searches below the root and returns null when an id is absent. A null
    // result breaks out of the block with id naming that view.
    missingId: {
      id = R.id.activity_main;
      LinearLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      // Taken by casting the root, because the child search visits only the root's descendants and
      // never the root itself. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout baseLayout = (FrameLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.isShowLayout;
      FrameLayout isShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (isShowLayout == null) {
        break missingId;
      }

      id = R.id.media_img;
      ImageView mediaImg = ViewBindings.findChildViewById(rootView, id);
      if (mediaImg == null) {
        break missingId;
      }

      id = R.id.media_layout;
      LinearLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.media_name;
      TextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.media_time;
      TextView mediaTime = ViewBindings.findChildViewById(rootView, id);
      if (mediaTime == null) {
        break missingId;
      }

      id = R.id.outer_layout;
      LinearLayout outerLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerLayout == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first argument and baseLayout are the same root. The constructor stores it twice, once
      // for getRoot and once as a public field.
      return new DialogVideoContentBinding((FrameLayout) rootView, activityMain, baseLayout, close,
          isShowLayout, mediaImg, mediaLayout, mediaName, mediaTime, outerLayout, textName,
          tvContent, tvTitle);
    }
    // Turns the id that broke the block into its full resource name so the message identifies the
    // view. The thrown NullPointerException ends binding with no holder built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
