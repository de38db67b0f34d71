/*
 * Binds the comment list screen's views into NewsCommentsActivity's fields and routes its two
 * clickable views to that activity's click method. The constructor looks up each id under a root
 * view and fails if a view is missing or of the wrong type. The one-argument form uses the
 * window's decor view, so the layout must already be set. The back button and the comment bar both
 * call target.click through a debouncing listener. unbind clears every field and listener and may
 * run only once.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

public class NewsCommentsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NewsCommentsActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewLeftBtn;

  private View viewTvComment;

  @UiThread
  public NewsCommentsActivity_ViewBinding(NewsCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCommentsActivity_ViewBinding(final NewsCommentsActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_praise, "field 'tvPraiseNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_child, "field 'mRecyclerView'", LRecyclerView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_title, "field 'mRelativeLayout'", RelativeLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'click'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // tv_comment is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'click'");
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentsActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvPraiseNum = null;
    target.mRecyclerView = null;
    target.mRelativeLayout = null;
    target.rlComment = null;
    target.mEmptyLayout = null;
    target.tvTitle = null;
    target.left_btn = null;

    // Removing the listeners drops the views' references to the captured target activity.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
  }
}
