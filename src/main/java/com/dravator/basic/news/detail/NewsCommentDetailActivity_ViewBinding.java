/*
 * Connects NewsCommentDetailActivity's annotated fields and its click method to the views under a
 * given root. The constructor looks up each view by id, casts it to the field's type and sets
 * listeners that forward to click(View). It keeps the clickable views so that unbind can detach
 * them. unbind clears every field and listener and may be called only once.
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
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.news.R;

public class NewsCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings that have already been released.
   */
  private NewsCommentDetailActivity target;

  /**
   * Clickable views are kept only so their listeners can be removed in unbind.
   */
  private View praiseView;

  private View leftButtonView;

  private View commentActionView;

  private View commentView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  @UiThread
  public NewsCommentDetailActivity_ViewBinding(NewsCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, if the id is missing or the view has another
   * type, rather than leaving the field null.
   */
  @UiThread
  public NewsCommentDetailActivity_ViewBinding(final NewsCommentDetailActivity target,
      View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", ShrinkTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_comment_praise, "field 'tvPraiseNum' and method 'click'");
    target.tvPraiseNum = Utils.castView(view, R.id.tv_comment_praise, "field 'tvPraiseNum'", TextView.class);
    praiseView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_child, "field 'mRecyclerView'", LRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftButton' and method 'click'");
    target.leftButton = Utils.castView(view, R.id.left_btn, "field 'leftButton'", ImageButton.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_action, "field 'iv_comment_action' and method 'click'");
    target.iv_comment_action = Utils.castView(view, R.id.iv_comment_action, "field 'iv_comment_action'", TextView.class);
    commentActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCommentIp = Utils.findRequiredViewAsType(source, R.id.tv_comment_ip, "field 'tvCommentIp'", TextView.class);
    // This view has no field; it is kept only so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'click'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Throws on a second call. Nulls the activity's view fields so the views are not held after
   * unbinding, then removes the four click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsCommentDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRefreshLayout = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvCommentContent = null;
    target.tvPraiseNum = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.leftButton = null;
    target.tvCommentDate = null;
    target.rlComment = null;
    target.tvTitle = null;
    target.iv_comment_action = null;
    target.tvCommentIp = null;

    praiseView.setOnClickListener(null);
    praiseView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    commentActionView.setOnClickListener(null);
    commentActionView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
