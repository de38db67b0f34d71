/*
 * Binds the activity_create_shot layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up nineteen child views by id and passes them to the private
 * constructor. Each view is resolved once and kept in a final field, so callers read the fields
 * instead of searching the tree again. bind either returns a complete binding or throws, so no
 * field of a returned instance is null.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class ActivityCreateShotBinding implements ViewBinding {
  /**
   * The exact view bind received, typed as LinearLayout so getRoot can return it without a cast;
   * it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnImg;

  @NonNull
  public final TextView btnVideo;

  @NonNull
  public final ImageView clearPhone;

  @NonNull
  public final ImageView clearTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivDelVideo;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVideoLayout;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvLocat;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so an instance can only come from bind, after every argument has passed its null
   * check there.
   */
  private ActivityCreateShotBinding(@NonNull LinearLayout rootView, @NonNull TextView btnImg,
      @NonNull TextView btnVideo, @NonNull ImageView clearPhone, @NonNull ImageView clearTitle,
      @NonNull EditText etContent, @NonNull EditText etPhone, @NonNull EditText etTitle,
      @NonNull ImageView ivDelVideo, @NonNull ImageView ivPlayVideo, @NonNull ImageView ivVideo,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlContent,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlVideoLayout, @NonNull TextView tvLength, @NonNull TextView tvLocat,
      @NonNull TextView tvLocation, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnImg = btnImg;
    this.btnVideo = btnVideo;
    this.clearPhone = clearPhone;
    this.clearTitle = clearTitle;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.etTitle = etTitle;
    this.ivDelVideo = ivDelVideo;
    this.ivPlayVideo = ivPlayVideo;
    this.ivVideo = ivVideo;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.rlPhone = rlPhone;
    this.rlTitle = rlTitle;
    this.rlVideoLayout = rlVideoLayout;
    this.tvLength = tvLength;
    this.tvLocat = tvLocat;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the XML root are not
   * turned into layout parameters until the view is added to a container.
   */
  @NonNull
  public static ActivityCreateShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout parameters of the parent's type from
    // the root's layout_ attributes. Attachment is always false here and done by hand below, so
    // the value returned is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_create_shot, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateShotBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id that was not found,
    // and the message below can name it.
    int id;
    // Labeled block used as an early exit: any missing view jumps past the return to the throw.
    // Lookups run in field order, so if several ids are missing only the first is reported.
    // Example: if btn_img, btn_video and clear_phone are found but clear_title is not, the break
    // leaves id equal to R.id.clear_title, and the message names clear_title.
    missingId: {
      id = R.id.btn_img;
      TextView btnImg = ViewBindings.findChildViewById(rootView, id);
      if (btnImg == null) {
        break missingId;
      }

      id = R.id.btn_video;
      TextView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.clear_phone;
      ImageView clearPhone = ViewBindings.findChildViewById(rootView, id);
      if (clearPhone == null) {
        break missingId;
      }

      id = R.id.clear_title;
      ImageView clearTitle = ViewBindings.findChildViewById(rootView, id);
      if (clearTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_del_video;
      ImageView ivDelVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDelVideo == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_video_layout;
      RelativeLayout rlVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoLayout == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_locat;
      TextView tvLocat = ViewBindings.findChildViewById(rootView, id);
      if (tvLocat == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type fails here with ClassCastException
      // even after every child was found.
      return new ActivityCreateShotBinding((LinearLayout) rootView, btnImg, btnVideo, clearPhone,
          clearTitle, etContent, etPhone, etTitle, ivDelVideo, ivPlayVideo, ivVideo, recyclerView,
          rlContent, rlPhone, rlTitle, rlVideoLayout, tvLength, tvLocat, tvLocation, tvPhone);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; the failure is raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
