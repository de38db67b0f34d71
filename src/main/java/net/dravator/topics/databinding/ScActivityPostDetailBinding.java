/*
 * Exposes the views of the post detail layout: avatar, name, time, follow button, text, picture
 * list, and the comment and praise buttons. Unlike the bind-based classes, the only entry point is
 * inflate, and the private constructor fills every field by plain findViewById on the inflated
 * root.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.dravator.topics.R;

/**
 * Stands in for the generated binding of R.layout.sc_activity_post_detail: the author row, the
 * text and pictures of the post, and its comment and praise buttons.
 */
public final class ScActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPraise;

  private ScActivityPostDetailBinding(@NonNull View root) {
    // The cast assumes the layout's root element is a LinearLayout; any other root throws
    // ClassCastException.
    this.rootView = (LinearLayout) root;
    // findViewById yields null for an id not in the tree, and the field stores whatever is
    // returned.
    this.ivAvatar = root.findViewById(R.id.iv_avatar);
    this.tvName = root.findViewById(R.id.tv_name);
    this.tvTime = root.findViewById(R.id.tv_time);
    this.tvFollow = root.findViewById(R.id.tv_follow);
    this.tvContent = root.findViewById(R.id.tv_content);
    this.rvImages = root.findViewById(R.id.rv_images);
    this.tvComment = root.findViewById(R.id.tv_comment);
    this.tvPraise = root.findViewById(R.id.tv_praise);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent, so the root's layout_* attributes have no parent
    // to build LayoutParams from. The caller that adds the root decides its params.
    return new ScActivityPostDetailBinding(inflater.inflate(R.layout.sc_activity_post_detail, null, false));
  }
}
