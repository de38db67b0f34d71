/*
 * Binds the four views of SettingUserInfoActivity to its fields through ButterKnife and sends
 * every click on them to its single onViewClicked method, which tells them apart by the View
 * passed in. The two-argument constructor does all the lookups and must run on the UI thread after
 * the activity's layout is set; unbind reverses it. Each found view is also kept in a field here,
 * so unbind can detach its listener after the activity's own fields are cleared.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class SettingUserInfoActivity_ViewBinding implements Unbinder {
  private SettingUserInfoActivity target;

  private View rightBtnView;

  private View avatarView;

  private View nicknameView;

  private View finishView;

  /**
   * Searches from the window's decor view, so the content view must already be set or the lookups
   * fail.
   */
  @UiThread
  public SettingUserInfoActivity_ViewBinding(SettingUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingUserInfoActivity_ViewBinding(SettingUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, naming the field and method in
    // its message, so a layout without right_btn fails at bind time rather than with a later null.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The EditText gets a click listener too, so taps on the nickname field go through
    // onViewClicked like the buttons do.
    view = Utils.findRequiredView(source, R.id.et_nickname, "field 'nicknameEt' and method 'onViewClicked'");
    target.nicknameEt = Utils.castView(view, R.id.et_nickname, "field 'nicknameEt'", EditText.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.btn_finish, "field 'finishBtn'", Button.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice; afterwards the
    // activity's fields are null and the views no longer call back into it.
    SettingUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.avatarIv = null;
    target.nicknameEt = null;
    target.finishBtn = null;

    // The stored view references are needed here because the activity's fields were nulled just
    // above.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
