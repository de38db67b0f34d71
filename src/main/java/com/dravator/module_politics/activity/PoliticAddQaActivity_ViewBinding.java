/*
 * Connects the add-question screen's layout views to the fields of a PoliticAddQaActivity and
 * routes clicks on three of them to its onViewClicked method. The constructor looks up each id
 * under a root view, checks its type and assigns it to the matching field. For the three clickable
 * views it also keeps a private reference, so unbind can remove their listeners later. The
 * constructor must run before the activity uses the fields, and unbind undoes both the field
 * assignments and the listeners.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.module_politics.R;

public class PoliticAddQaActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private PoliticAddQaActivity target;

  /**
   * These three raw references exist only so unbind can detach the click listeners after the
   * target's fields are nulled.
   */
  private View leftBtnView;

  private View rightTvView;

  private View tvUnitSelectedView;

  @UiThread
  public PoliticAddQaActivity_ViewBinding(PoliticAddQaActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity window;
    // the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticAddQaActivity_ViewBinding(final PoliticAddQaActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split here because the same plain View is needed again for the
    // listener. The description string names both the field and the method in the error when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap gives at most one
    // onViewClicked call. The callback passes the clicked view, so onViewClicked has to tell the
    // three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use the combined find-and-cast call and keep no private
    // reference, because unbind only needs to null the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.clearTitle = Utils.findRequiredViewAsType(source, R.id.clear_title, "field 'clearTitle'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The third and last clickable view; it follows the same pattern as leftBtn and rightTv and
    // shares their onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_unit_selected, "field 'tvUnitSelected' and method 'onViewClicked'");
    target.tvUnitSelected = Utils.castView(view, R.id.tv_unit_selected, "field 'tvUnitSelected'", TextView.class);
    tvUnitSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvComplainType = Utils.findRequiredViewAsType(source, R.id.recycler_view_complain_type, "field 'rvComplainType'", RecyclerView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.clearName = Utils.findRequiredViewAsType(source, R.id.clear_name, "field 'clearName'", ImageView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.clearPhone = Utils.findRequiredViewAsType(source, R.id.clear_phone, "field 'clearPhone'", ImageView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tvPublic'", TextView.class);
    target.rlPublic = Utils.findRequiredViewAsType(source, R.id.rl_public, "field 'rlPublic'", RelativeLayout.class);
    // The cast to the app's own toggle widget fails when the layout declares a different class
    // under this id.
    target.openButton = Utils.findRequiredViewAsType(source, R.id.btn_open_switch, "field 'openButton'", MyToggleButton.class);
    target.rlComplainType = Utils.findRequiredViewAsType(source, R.id.rl_complain_type, "field 'rlComplainType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticAddQaActivity target = this.target;
    // A second unbind call throws here instead of passing silently, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so an exception further down still leaves
    // this binding marked as unbound.
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.etTitle = null;
    target.clearTitle = null;
    target.rlTitle = null;
    target.etContent = null;
    target.tvUnitSelected = null;
    target.tvLength = null;
    target.recyclerView = null;
    target.rvComplainType = null;
    target.tvUnit = null;
    target.rlUnit = null;
    target.tvName = null;
    target.etName = null;
    target.clearName = null;
    target.rlName = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.clearPhone = null;
    target.rlPhone = null;
    target.tvPublic = null;
    target.rlPublic = null;
    target.openButton = null;
    target.rlComplainType = null;

    // Removing each listener drops the anonymous listener's reference to the activity; the field
    // is then nulled so this object no longer holds the view.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    tvUnitSelectedView.setOnClickListener(null);
    tvUnitSelectedView = null;
  }
}
