/*
 * Exposes the user page header views: avatar, name, fan count and follow button. The private
 * constructor resolves them with findViewById on the root produced by inflate, the only way to
 * obtain an instance.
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
 * Stands in for the generated binding of R.layout.sc_activity_user_page: the user's avatar, name,
 * fans and follow button above the container of their post list.
 */
public final class ScActivityUserPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollow;

  private ScActivityUserPageBinding(@NonNull View root) {
    // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
    this.rootView = (LinearLayout) root;
    // findViewById returns null for a missing id, and the field keeps that value as is.
    this.ivAvatar = root.findViewById(R.id.iv_avatar);
    this.tvName = root.findViewById(R.id.tv_name);
    this.tvFansNum = root.findViewById(R.id.tv_fans_num);
    this.tvFollow = root.findViewById(R.id.tv_follow);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout attributes are not turned into LayoutParams at
    // inflation time.
    return new ScActivityUserPageBinding(inflater.inflate(R.layout.sc_activity_user_page, null, false));
  }
}
