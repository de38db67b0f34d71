/*
 * Looks up views under the given root, stores twelve of them in ModifyInfoActivity's fields and
 * wires eight clickable views to target.onViewClicked. The constructor must run before the
 * activity touches those fields. unbind may run only once and leaves both the activity fields and
 * the kept views empty of references.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

/**
 * Binds activity_modify_info views to ModifyInfoActivity fields and routes eight clicks to
 * onViewClicked; unbind undoes both.
 */
public class ModifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as the sign that the bindings were already cleared.
   */
  private ModifyInfoActivity target;
  /**
   * The eight clickable views are kept here so unbind can remove their listeners; for the five rl_
   * rows this is the only reference, as the activity has no field for them.
   */
  private View leftBtnView;
  private View btnLogoutView;
  private View tvBindingStreetView;
  private View rlHeadView;
  private View rlNickView;
  private View rlSexView;
  private View rlBindView;
  private View rlModifyPwdView;

  @UiThread
  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target) {
    // Uses the decor view of the activity window as the root, so every id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageButton before assigning it.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // ButterKnife's debouncing listener lets one click through and then ignores further clicks on
    // any such listener until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which finds and casts in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.my_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'my_head'", ImageView.class);
    target.userNick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'userNick'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.modify_pwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd, "field 'modify_pwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id tvTitle fills the field tvModifyPwdTitle.
    target.tvModifyPwdTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvModifyPwdTitle'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
    target.llBindingStreet = Utils.findRequiredViewAsType(source, R.id.ll_binding_street, "field 'llBindingStreet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBindingStreet, "field 'tvBindingStreet' and method 'onViewClicked'");
    target.tvBindingStreet = Utils.castView(view, R.id.tvBindingStreet, "field 'tvBindingStreet'", TextView.class);
    tvBindingStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_head and the four rows after it get only a click listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onViewClicked'");
    rlNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind, "method 'onViewClicked'");
    rlBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "method 'onViewClicked'");
    rlModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyInfoActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the check above catches every later call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.leftBtn = null;
    target.titleTv = null;
    target.my_head = null;
    target.userNick = null;
    target.tv_sex = null;
    target.tv_bind = null;
    target.modify_pwd = null;
    target.btn_logout = null;
    target.tvModifyPwdTitle = null;
    target.tvWarning = null;
    target.llBindingStreet = null;
    target.tvBindingStreet = null;

    // Each listener holds the activity through the captured target, so removing it stops the views
    // from referencing the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    tvBindingStreetView.setOnClickListener(null);
    tvBindingStreetView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlNickView.setOnClickListener(null);
    rlNickView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlBindView.setOnClickListener(null);
    rlBindView = null;
    rlModifyPwdView.setOnClickListener(null);
    rlModifyPwdView = null;
  }
}
