/*
 * Shows the media service list as a single page of tickable rows and reports the ticked service
 * codes to a DataObserver. initRecyclerView turns off refresh and load-more, reads any preselected
 * codes from the serviceAuthority argument and requests the list. handleGetMediaService ticks the
 * rows whose codes were preselected. Each tap flips a row and sends the new comma-joined code list
 * to the observer, which must be set through setDataObserver to receive any callback.
 */
package com.dravator.certification.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.logic.subscribe.MediaServiceLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.presenter.subscribe.AuthPermissionPresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthPermissionWrapper;
import com.dravator.certification.adapter.AuthPermissionAdapter;

@Route(path = "/mc/activity/AuthPermissionListFragment")
public class AuthPermissionListFragment extends BaseLRecyclerViewFragment implements AuthPermissionWrapper.View {

    private AuthPermissionPresenter presenter;

    private DataObserver dataObserver;

    /**
     * Comma-separated service codes: at first the preselected ones from the arguments, then
     * replaced by getSelectedServiceCodes after each tap.
     */
    private String selectedServices;

    /**
     * Joins the codes of ticked rows in list order, each followed by a comma, so ticked rows A and
     * C give "A,C," and no ticked rows give an empty string.
     */
    private String getSelectedServiceCodes() {
        selectedServices = "";
        for (int i = 0; i < adapter.getItems().size(); i++) {
            MediaServiceBean mediaServiceBean = (MediaServiceBean) adapter.getItems().get(i);
            if (mediaServiceBean.isSelsect()) {
                selectedServices = selectedServices + mediaServiceBean.getCode() + ",";
            }
        }
        return selectedServices;
    }

    /**
     * Callbacks to the host: loadDataError after a failed or empty load, loadSuccess after a
     * non-empty one, and serviceItemSelect with the code list after each tap.
     */
    public interface DataObserver {
        void loadDataError();

        void serviceItemSelect(String authorize);

        void loadSuccess();
    }

    /**
     * Left empty because the request is made in initRecyclerView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected BaseClickAdapter createAdapter() {
        return adapter=new AuthPermissionAdapter(activity);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter = new AuthPermissionPresenter(activity, this);
        if (getArguments() != null) {
            selectedServices = getArguments().getString("serviceAuthority");
        }
        presenter.start();
        presenter.getMediaService(new CommonParams());

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(AuthPermissionWrapper.Presenter presenter) {
        this.presenter = (AuthPermissionPresenter) presenter;
    }

    @Override
    public void handleError(boolean logined, String logicName, int errorCode, String msg) {
        if (TextUtils.equals(MediaServiceLogic.class.getName(), logicName)) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (dataObserver != null) {
                dataObserver.loadDataError();
            }

        }
    }

    @Override
    public void handleGetMediaService(MediaServiceListResponse response) {

        if (response.getList() == null || response.getList().isEmpty()) {
            emptyLayout.setErrorType(9);
            if (dataObserver != null) {
                dataObserver.loadDataError();
            }
            return;
        }

        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (dataObserver != null) {
            dataObserver.loadSuccess();
        }

        // split drops trailing empty strings, so "A,C," gives A and C; each listed code ticks
        // every row that carries it.
        if (!TextUtils.isEmpty(selectedServices)) {
            String[] selects = selectedServices.split(",");
            for (int i = 0; i < selects.length; i++) {
                for (int j = 0; j < response.getList().size(); j++) {
                    if (TextUtils.equals(selects[i], response.getList().get(j).getCode())) {
                        response.getList().get(j).setSelsect(true);
                    }
                }
            }
        }
        // true replaces all rows, since there is only one page.
        adapter.updateItems(true,response.getList());
    }

    @Override
    public void itemClick(int position, Object itemBean, View v) {
        MediaServiceBean mediaServiceBean = (MediaServiceBean) itemBean;
        // The bean is flipped in place, and the string sent to the observer is then rebuilt from
        // all rows.
        if (mediaServiceBean.isSelsect()) {
            mediaServiceBean.setSelsect(false);
        } else {
            mediaServiceBean.setSelsect(true);
        }

        if (dataObserver != null) {
            dataObserver.serviceItemSelect(getSelectedServiceCodes());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }

    }

    public void setDataObserver(DataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }
}
