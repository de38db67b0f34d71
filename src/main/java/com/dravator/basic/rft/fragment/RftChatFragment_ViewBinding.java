/*
 * Connects a chat fragment's fields to views in its inflated layout and wires three of those views
 * to the fragment's single click handler; unbind reverses both steps. The constructor expects the
 * layout's root view and runs on the UI thread. unbind may run only once, and afterwards the
 * fragment holds none of these views.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.rft.R;

public class RftChatFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private RftChatFragment target;

  /**
   * This field and the two below keep the clickable views so unbind can detach their listeners.
   */
  private View tvCommentView;

  private View ivSendVoiceView;

  private View ivSendPicView;

  @UiThread
  public RftChatFragment_ViewBinding(final RftChatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    // The debouncing listener suppresses rapid repeat clicks. All three clickable views call the
    // same onClick, so onClick must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_voice, "field 'ivSendVoice' and method 'onClick'");
    target.ivSendVoice = Utils.castView(view, R.id.iv_send_voice, "field 'ivSendVoice'", ImageView.class);
    ivSendVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_pic, "field 'ivSendPic' and method 'onClick'");
    target.ivSendPic = Utils.castView(view, R.id.iv_send_pic, "field 'ivSendPic'", ImageView.class);
    ivSendPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener. A missing id, or a view of another type, fails here with the
    // quoted field name in the message.
    target.iv_vote = Utils.findRequiredViewAsType(source, R.id.icon_vote, "field 'iv_vote'", ImageView.class);
    target.iv_vote_close = Utils.findRequiredViewAsType(source, R.id.iv_vote_close, "field 'iv_vote_close'", RelativeLayout.class);
    target.rl_vote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rl_vote'", RelativeLayout.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.ll_live_detail_bottom_bar, "field 'commentView'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RftChatFragment target = this.target;
    // A second unbind fails fast instead of running on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment = null;
    target.ivSendVoice = null;
    target.ivSendPic = null;
    target.iv_vote = null;
    target.iv_vote_close = null;
    target.rl_vote = null;
    target.commentView = null;
    target.nestedScrollView = null;

    // Removing the listeners stops the views from holding references back to the fragment.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivSendVoiceView.setOnClickListener(null);
    ivSendVoiceView = null;
    ivSendPicView.setOnClickListener(null);
    ivSendPicView = null;
  }
}
