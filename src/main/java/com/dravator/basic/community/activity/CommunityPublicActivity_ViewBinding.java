/*
 * Butter Knife binding for CommunityPublicActivity: the constructor finds each required view under
 * the given root, casts it into the activity's fields, and routes clicks on the back and submit
 * views to onViewClicked through debouncing listeners. unbind reverses this by nulling the fields
 * and detaching both listeners, and may run only once per binding.
 */
package com.dravator.basic.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.community.R;

public class CommunityPublicActivity_ViewBinding implements Unbinder {
  private CommunityPublicActivity target;

  private View ivBackView;

  private View titleView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public CommunityPublicActivity_ViewBinding(CommunityPublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPublicActivity_ViewBinding(final CommunityPublicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    ivBackView = view;
    // The debouncing listener drops a further click posted before the current one is handled,
    // guarding against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_title_public, "field 'community_title_public' and method 'onViewClicked'");
    target.community_title_public = Utils.castView(view, R.id.community_title_public, "field 'community_title_public'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.public_content_num = Utils.findRequiredViewAsType(source, R.id.public_content_num, "field 'public_content_num'", TextView.class);
    target.public_content_et = Utils.findRequiredViewAsType(source, R.id.public_content_et, "field 'public_content_et'", EditText.class);
    target.media_img_recycler = Utils.findRequiredViewAsType(source, R.id.media_img_recycler, "field 'media_img_recycler'", RecyclerView.class);
    target.public_plate_layout = Utils.findRequiredViewAsType(source, R.id.public_plate_layout, "field 'public_plate_layout'", RecyclerView.class);
    target.public_title_et = Utils.findRequiredViewAsType(source, R.id.public_title_et, "field 'public_title_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPublicActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.community_title_public = null;
    target.title = null;
    target.public_content_num = null;
    target.public_content_et = null;
    target.media_img_recycler = null;
    target.public_plate_layout = null;
    target.public_title_et = null;

    // The stored views still hold listeners referring to the activity, so they are detached after
    // the fields are cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
