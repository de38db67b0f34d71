/*
 * Shows a two-pane list of service groups and their services, opened with a group list and a
 * starting index taken from the launch bundle. parseArguments stores both, and initWidget builds
 * the left group adapter and the right service adapter. It then fills the title text, header image
 * and right list from the selected group. Group clicks move the selection and refresh those same
 * views, and service clicks open the tapped entry through NewsRouter. Both click handlers read
 * from serviceGroupList at the group adapter's current selected position, so that position is the
 * single source of truth for what the right pane shows.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceMoreLeftAdapter;
import com.dravator.basic.main.adapter.ServiceMoreRightAdapter;
import com.dravator.basic.main.databinding.ActivityServiceThemeMoreBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/activity/ServiceThemeMoreActivity")
public class ServiceThemeMoreActivity extends BaseTitleActivity<ActivityServiceThemeMoreBinding> {


    /**
     * Services of the group shown on first display; it stays an empty list when there are no
     * groups, which triggers the empty view below.
     */
    private List<ServiceBean> serviceList = new ArrayList<>();
    private List<ServiceGroupBean> serviceGroupList = new ArrayList<>();
    private ServiceMoreRightAdapter programAdapter;
    private ServiceMoreLeftAdapter groupAdapter;

    /**
     * Starting group index; Bundle.getInt returns 0 when the "selectIdx" key is absent, so the
     * first group is chosen by default.
     */
    private int selectIdx = 0;


    @Override
    protected boolean parseArguments(Bundle bundle) {
        if (bundle !=null){
            // getParcelableArrayList returns null when the key is missing, which the null check in
            // initWidget guards against.
            serviceGroupList = bundle.getParcelableArrayList("serviceGroupBeanList");
            selectIdx = bundle.getInt("selectIdx");
        }
        return super.parseArguments(bundle);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        // The adapter is built only once, so a repeated initWidget keeps the existing adapter and
        // its selection.
        if (groupAdapter == null){
            groupAdapter = new ServiceMoreLeftAdapter();
            groupAdapter.setSelectedPosition(selectIdx);
            groupAdapter.setList(serviceGroupList);
        }

        StatusBarUtils.makeActivityStatusBarTransparent(this);
        StatusBarUtils.setTranslucentStatusBar(this);
        titleBar.setVisibility(View.GONE);

        // Example: with selectIdx 2, the title, header background and right-hand list all come
        // from group 2; with no groups, these views are left unset.
        if (serviceGroupList != null && !serviceGroupList.isEmpty()) {
            serviceList = serviceGroupList.get(groupAdapter.getSelectedPosition()).getServiceList();
            binding.tvTitle.setText(serviceGroupList.get(groupAdapter.getSelectedPosition()).getGroupname());
            ImageLoader.load(ImageLoader.TYPE_FIT,this,binding.ivTitleBg,serviceGroupList.get(groupAdapter.getSelectedPosition()).getTopBackUrl(),R.drawable.ic_service_recommend_bg,R.drawable.ic_service_recommend_bg);
        }

        if (programAdapter == null) {
            programAdapter = new ServiceMoreRightAdapter();
        }
        // Only shows the empty state here; hiding it again is done in onGroupItemClick.
        if (serviceList.isEmpty()) {
            binding.emptyView.setErrorType(9);
        }
        programAdapter.setList(serviceList);
        binding.recyclerView.setAdapter(groupAdapter);
        binding.recyclerViewProgram.setAdapter(programAdapter);
        binding.ivBack.setOnClickListener(this::onBackClick);
        groupAdapter.setOnItemClickListener(this::onGroupItemClick);
        programAdapter.setOnItemClickListener(this::onProgramItemClick);
    }

    private void onBackClick(View v) {
        finish();
    }


    /**
     * The selection is updated first, because every later line reads the group at
     * groupAdapter.getSelectedPosition().
     */
    private void onGroupItemClick(BaseQuickAdapter adapter, View view, int position) {
        groupAdapter.setSelectedPosition(position);
        // Toggles the empty view for each selection, so a switch from an empty group to a
        // non-empty one hides it again.
        if (serviceGroupList.get(groupAdapter.getSelectedPosition()).getServiceList().isEmpty()) {
            binding.emptyView.setErrorType(9);
        } else {
            binding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

        ImageLoader.load(ImageLoader.TYPE_FIT,this,binding.ivTitleBg,serviceGroupList.get(groupAdapter.getSelectedPosition()).getTopBackUrl(),R.drawable.ic_service_recommend_bg,R.drawable.ic_service_recommend_bg);
        programAdapter.setList(serviceGroupList.get(groupAdapter.getSelectedPosition()).getServiceList());
        binding.tvTitle.setText(serviceGroupList.get(groupAdapter.getSelectedPosition()).getGroupname());
    }


    private void onProgramItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the selected group's service list, the same list handed to
        // programAdapter on the last selection.
        ServiceBean bean = serviceGroupList.get(groupAdapter.getSelectedPosition()).getServiceList().get(position);
        NewsRouter.openService(this,bean);
    }
}
