/*
 * Binds fifteen view fields of TreeRightFragment from its inflated layout and clears them on
 * unbind. Every lookup is required: a missing id or a view of another type throws while binding,
 * so the layout must contain all of them. After binding, the fragment can use these fields only
 * until unbind runs in onDestroyView.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.widget.FlowLayout;

public class TreeRightFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private TreeRightFragment target;

  @UiThread
  public TreeRightFragment_ViewBinding(TreeRightFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if this view is missing or has the
    // wrong type.
    target.infoView = Utils.findRequiredViewAsType(source, R.id.ll_info_details, "field 'infoView'", LinearLayout.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_station_cover, "field 'mCover'", ImageView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvStationAddr = Utils.findRequiredViewAsType(source, R.id.tv_station_address, "field 'tvStationAddr'", TextView.class);
    target.tvStationPerson = Utils.findRequiredViewAsType(source, R.id.tv_station_person, "field 'tvStationPerson'", TextView.class);
    target.tvPartyNum = Utils.findRequiredViewAsType(source, R.id.tv_party_num, "field 'tvPartyNum'", TextView.class);
    target.tvStationNum = Utils.findRequiredViewAsType(source, R.id.tv_station_num, "field 'tvStationNum'", TextView.class);
    target.mFlowView = Utils.findRequiredViewAsType(source, R.id.ll_flow_view, "field 'mFlowView'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_station_view, "field 'mFlowLayout'", FlowLayout.class);
    target.mActResItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_actres_list, "field 'mActResItemLayout'", LinearLayout.class);
    target.mActResLayout = Utils.findRequiredViewAsType(source, R.id.ll_actres_view, "field 'mActResLayout'", LinearLayout.class);
    target.mTeamItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_team_list, "field 'mTeamItemLayout'", LinearLayout.class);
    target.mTeamLayout = Utils.findRequiredViewAsType(source, R.id.ll_team_view, "field 'mTeamLayout'", LinearLayout.class);
    target.mPlaceItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_place_list, "field 'mPlaceItemLayout'", LinearLayout.class);
    target.mPlaceLayout = Utils.findRequiredViewAsType(source, R.id.ll_place_view, "field 'mPlaceLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeRightFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the fragment.
    this.target = null;

    // From here the fragment's view fields are null until the next bind, so they are only usable
    // between onCreateView and onDestroyView.
    target.infoView = null;
    target.mCover = null;
    target.tvStationName = null;
    target.tvStationAddr = null;
    target.tvStationPerson = null;
    target.tvPartyNum = null;
    target.tvStationNum = null;
    target.mFlowView = null;
    target.mFlowLayout = null;
    target.mActResItemLayout = null;
    target.mActResLayout = null;
    target.mTeamItemLayout = null;
    target.mTeamLayout = null;
    target.mPlaceItemLayout = null;
    target.mPlaceLayout = null;
  }
}
