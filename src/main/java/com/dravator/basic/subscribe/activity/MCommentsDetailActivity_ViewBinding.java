/*
 * Links MCommentsDetailActivity's view fields to views found by id under a root view, sends clicks
 * on four views to the activity's click method, and undoes all of this in unbind. Each required
 * lookup throws if the view is missing or has the wrong type, and the field name appears in the
 * message. The four clickable views are kept in fields so that unbind can clear their listeners.
 */
package com.dravator.basic.subscribe.activity;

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
import com.dravator.basic.subscribe.R;

public class MCommentsDetailActivity_ViewBinding implements Unbinder {
  private MCommentsDetailActivity target;

  private View praiseView;

  private View leftButtonView;

  private View commentActionView;

  private View commentView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set.
   */
  @UiThread
  public MCommentsDetailActivity_ViewBinding(MCommentsDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MCommentsDetailActivity_ViewBinding(final MCommentsDetailActivity activity, View source) {
    this.target = activity;

    activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    activity.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    activity.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    activity.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", ShrinkTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_comment_praise, "field 'tvPraiseNum' and method 'click'");
    activity.tvPraiseNum = Utils.castView(view, R.id.tv_comment_praise, "field 'tvPraiseNum'", TextView.class);
    praiseView = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before it calls click, so a fast
    // double tap does not open two dialogs or send two praise requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_child, "field 'mRecyclerView'", LRecyclerView.class);
    activity.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftButton' and method 'click'");
    activity.leftButton = Utils.castView(view, R.id.left_btn, "field 'leftButton'", ImageButton.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    activity.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
    activity.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    // The field and the click share this one view, so the reply-count button updates its text and
    // also opens the reply dialog.
    view = Utils.findRequiredView(source, R.id.iv_comment_action, "field 'iv_comment_action' and method 'click'");
    activity.iv_comment_action = Utils.castView(view, R.id.iv_comment_action, "field 'iv_comment_action'", TextView.class);
    commentActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    // tv_comment has no field; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'click'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
  }

  /**
   * May run only once: a second call throws, because target is already null. The fields are nulled
   * and the listeners cleared so that neither the activity nor the views keep the other reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    MCommentsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
