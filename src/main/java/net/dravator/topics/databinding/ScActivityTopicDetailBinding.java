/*
 * Exposes the topic detail header views: cover image, title, fan count, follow button and text.
 * The private constructor resolves them by findViewById on the root that inflate creates, and
 * there is no separate bind method.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dravator.topics.R;

/**
 * Stands in for the generated binding of R.layout.sc_activity_topic_detail: the topic's cover,
 * title, fans, follow button and text above the container of its post list.
 */
public final class ScActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvContent;

  private ScActivityTopicDetailBinding(@NonNull View root) {
    // The root is cast to LinearLayout, so the layout must have that type at its top.
    this.rootView = (LinearLayout) root;
    // Each field takes the direct result of findViewById, which is null for an id absent from the
    // layout.
    this.ivCover = root.findViewById(R.id.iv_cover);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.tvFansNum = root.findViewById(R.id.tv_fans_num);
    this.tvFollow = root.findViewById(R.id.tv_follow);
    this.tvContent = root.findViewById(R.id.tv_content);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without parent-derived LayoutParams until
    // whoever adds it supplies some.
    return new ScActivityTopicDetailBinding(inflater.inflate(R.layout.sc_activity_topic_detail, null, false));
  }
}
