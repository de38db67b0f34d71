/*
 * Lets the user pick groups from a list fetched from the server and returns the choice to the
 * screen that opened it. A caller starts it with startAction, passing its current selection under
 * the "auth_group_result" extra. initView2 shows a loading state and asks the presenter for
 * groups; handleGetGroup or handleError later switches the screen to the list or to an error or
 * empty state. The adapter is built from the fetched list and preselects the caller's groups, and
 * the save button sends the adapter's selection back under the same key with RESULT_OK.
 */
package com.dravator.certification.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.basic.dao.presenter.subscribe.AuthGroupPresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthGroupWrapper;
import com.dravator.certification.adapter.GroupExpandableListAdapter;
import com.dravator.modle_media_certification.R;

import java.util.ArrayList;

@Route(path = "/mc/activity/AuthGroupActivity")
public class AuthGroupActivity extends BaseActivity<AuthGroupPresenter> implements AuthGroupWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton left_btn;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.right_tv)
    TextView right_tv;

    @BindView(R.id.elv)
    ExpandableListView elvGroup;

    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    @BindView(R.id.v_line)
    View vLine;
    private GroupExpandableListAdapter adapter;

    /**
     * The same extra key is read in handleGetGroup to preselect groups and written in onClick for
     * the result, so all three must stay in step; the caller gets the selection in
     * onActivityResult with the given requestCode.
     */
    public static void startAction(Activity activity, int requestCode, ArrayList<MediaInfoGroupsBean> groups) {
        activity.startActivityForResult(new Intent(activity, AuthGroupActivity.class)
                .putParcelableArrayListExtra("auth_group_result", groups), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_group;
    }

    @Override
    protected void initView2() {
        // The loading state covers the list area until one of the presenter callbacks replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        ARouter.getInstance().inject(this);

        left_btn.setVisibility(View.VISIBLE);
        // Save stays hidden until a non-empty list arrives, because onClick reads adapter and
        // adapter is only assigned in handleGetGroup.
        right_tv.setVisibility(View.GONE);
        title_tv.setText(getString(R.string.mc_choose_group));
        right_tv.setText(getString(R.string.mc_save));

        CommonParams commonParams = new CommonParams();
        presenter.getGroup(commonParams);

    }

    @Override
    public void setPresenter(AuthGroupWrapper.Presenter presenter) {

        this.presenter = (AuthGroupPresenter) presenter;
    }


    @Override
    public void handleError(boolean isLogic, String type, int errorCode, String errorMsg) {
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        right_tv.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
    }

    @Override
    public void handleGetGroup(AuthGroupListBean result) {
        // The list is shown only when the result, its list and at least one entry all exist; a
        // null result or an empty list falls through to the empty state below.
        if (result != null && result.getList() != null && !result.getList().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            vLine.setVisibility(View.VISIBLE);
            right_tv.setVisibility(View.VISIBLE);
            adapter = new GroupExpandableListAdapter(result);
            adapter.setSelectedGroups(getIntent().getParcelableArrayListExtra("auth_group_result"));
            elvGroup.setAdapter(adapter);
            // Opens the first group so its items are visible as soon as the list appears.
            elvGroup.expandGroup(0);
        } else {
            // Hides save and the divider so nothing can be returned without a loaded list.
            emptyView.setErrorType(9);
            right_tv.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.left_btn, R.id.right_tv})
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.left_btn == viewId) {
            finish();
        } else if (right_tv.getId() == viewId) {
            Intent data = new Intent();
            // Returns the adapter's current selection under the key the caller used to pass its
            // starting selection.
            data.putParcelableArrayListExtra("auth_group_result", adapter.getSelectedGroups());
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
