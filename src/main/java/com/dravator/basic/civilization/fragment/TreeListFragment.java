/*
 * Shows a vertical list of stations on the left and a TreeRightFragment on the right that displays
 * whichever station is selected. In station mode the list comes from the fragment arguments.
 * Otherwise it is requested by institute name through a StationListWrapper presenter, and the
 * response arrives in handleStationList or handleStationsList. Tapping a row marks it in the
 * adapter and passes the bean and its index to the right pane, and a successful load selects row
 * 0. onCreateView must bind the views and create the right pane before initList runs, because
 * loading reads both.
 */
package com.dravator.basic.civilization.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.activity.StationListActivity;
import com.dravator.basic.civilization.adapter.StationAdapter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.model.params.practice.StationParams;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.presenter.practice.StationListPresenter;
import com.dravator.basic.dao.wrapper.practice.StationListWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/civilization/TreeListFragment")
public class TreeListFragment extends BaseFragment2 implements StationListWrapper.View, View.OnClickListener {

    /**
     * Argument keys read in onCreateView; both newInstance overloads write them.
     */
    public static final String IS_STATION = "is_station";
    public static final String KEY_ID = "instituteId";
    public static final String KEY_NAME = "instituteName";
    @BindView(R.id.left_list)
    RecyclerView mRecycleView;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    /**
     * Chooses between the station list passed in the arguments and a network request, and also
     * decides whether selecting a row updates the activity title.
     */
    private boolean isStation = false;
    private String instituteId;
    private String instituteName;
    private StationListWrapper.Presenter presenter;
    private StationAdapter adapter;
    private TreeRightFragment rightFragment;
    /**
     * Latest list given to the adapter; onItemSelected indexes into it, so it must hold the same
     * items the adapter shows.
     */
    private List<StationBean> stations;
    Unbinder unbinder;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void addRightFragment() {
        // commitAllowingStateLoss lets the child transaction commit even after state was saved,
        // and replace leaves only this pane in fl_content_right.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_content_right, rightFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initList() {
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layout);
        // The adapter is not cleared in onDestroyView, so a recreated view reuses it instead of
        // building a new one.
        if (adapter == null) {
            adapter = new StationAdapter(getContext());
        }
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(pos -> onItemSelected(pos));
        // rightFragment is assigned in onCreateView just before initList, so the pane is normally
        // attached on every view creation.
        if (rightFragment != null) {
            addRightFragment();
        }
        loadStations();
    }

    private void onItemSelected(int pos) {
        adapter.setSelectedIndex(pos);
        // TreeRightFragment.refreshPage ignores a call with the same index as its last one, so
        // tapping the already selected row sends no request.
        rightFragment.refreshPage(stations.get(pos), pos);
        // In station mode the host held in activity has to be a StationListActivity, or this cast
        // throws ClassCastException.
        if (isStation) {
            ((StationListActivity) activity).setPageTitle(stations.get(pos).getInstituteName());
        }
    }

    @Override
    public void hanldeSearchResult(SearchResponse response) {
    }

    public static TreeListFragment newInstance(boolean isStation, String instituteId, String instituteName) {
        return (TreeListFragment) ARouter.getInstance()
                .build("/civilization/TreeListFragment")
                .withBoolean(IS_STATION, isStation)
                .withString(KEY_ID, instituteId)
                .withString(KEY_NAME, instituteName)
                .navigation();
    }

    /**
     * Created directly with a Bundle. loadStations reads the "index" and "stationList" keys back
     * in station mode, where index picks the row shown first.
     */
    public static TreeListFragment newInstance(boolean isStation, String instituteId, String instituteName, ArrayList<StationBean> stationBeans, int index) {
        TreeListFragment treeListFragment = new TreeListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_STATION, isStation);
        bundle.putString(KEY_ID, instituteId);
        bundle.putString(KEY_NAME, instituteName);
        bundle.putInt("index", index);
        bundle.putParcelableArrayList("stationList", stationBeans);
        treeListFragment.setArguments(bundle);
        return treeListFragment;
    }

    /**
     * Does nothing if the right pane was never created. index must lie within stationBeans, or get
     * throws IndexOutOfBoundsException.
     */
    private void refreshStationDetail(int index, ArrayList<StationBean> stationBeans) {
        if (rightFragment != null) {
            adapter.setSelectedIndex(index);
            rightFragment.refreshPage(stationBeans.get(index), index);
        }
    }

    @Override
    public void handleError(boolean isNet, String errorCode, int errorType, String errorMsg) {
        // After onDestroyView unbinds the views, mEmptyLayout is null, so a response that arrives
        // later is dropped here.
        if (mEmptyLayout == null) {
            return;
        }
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // An empty list gets the full-screen network-error view. If rows are already shown, only a
        // toast appears and the old rows stay.
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.show(errorMsg);
        }
    }

    @Override
    public void handleStationList(StationListResponse response) {
        if (mEmptyLayout == null) {
            return;
        }
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        adapter.setStations(response.getList());
        // Stored after the adapter is updated, so onItemSelected reads the same list the rows come
        // from.
        stations = response.getList();
        if (adapter.getItemCount() <= 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        } else {
            // Selects the first station on the right after each successful load. If the right
            // pane's last index is already 0, refreshPage skips it.
            rightFragment.refreshPage(response.getList().get(0), 0);
        }
    }

    @Override
    public void handleStationsList(StationListResponse response) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        adapter.setStations(response.getList());
        stations = response.getList();
        if (adapter.getItemCount() <= 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        } else {
            rightFragment.refreshPage(response.getList().get(0), 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the empty layout and its error image retry the load, which runs the same branch
        // that isStation chose before.
        if (v.getId() == com.dravator.basic.core.R.id.empty_view || v.getId() == com.dravator.basic.core.R.id.img_error_layout) {
            loadStations();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tree_list, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The loading state stays until loadStations or a response replaces it. In station mode
        // with an empty argument list, nothing replaces it.
        mEmptyLayout.setErrorType(EmptyLayout.LOADING);
        mEmptyLayout.setOnLayoutClickListener(this);
        // Arguments are expected to be present, and both factories set them. isStation must be
        // read before initList, because initList calls loadStations.
        isStation = getArguments().getBoolean(IS_STATION);
        rightFragment = TreeRightFragment.newInstance(isStation);
        instituteId = getArguments().getString(KEY_ID);
        instituteName = getArguments().getString(KEY_NAME);
        initList();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released only when the fragment itself is destroyed, so it outlives
        // view recreation.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is what the null checks in the response
        // handlers detect.
        unbinder.unbind();
    }

    void loadStations() {
        // Created here only if setPresenter has not already supplied one.
        if (presenter == null) {
            presenter = new StationListPresenter(getContext(), this);
        }
        if (isStation) {
            // Example: with three beans and index 2, the rows are set at once and the right pane
            // shows the third bean 100 ms later. The list must not be null here.
            ArrayList<StationBean> stationBeans = getArguments().getParcelableArrayList("stationList");
            int index = getArguments().getInt("index");
            if (!stationBeans.isEmpty()) {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setStations(stationBeans);
                stations = stationBeans;
                if (adapter.getItemCount() <= 0) {
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                } else {
                    // The delay lets the child transaction from addRightFragment, which commit
                    // schedules rather than runs at once, execute before the right pane is
                    // refreshed.
                    new Handler().postDelayed(() -> refreshStationDetail(index, stationBeans), 100);
                }
            }
        } else {
            StationParams params = new StationParams();
            // The institute name is sent as the station name filter; instituteId is not part of
            // this request.
            params.setStationName(instituteName);
            presenter.requestStationList(params);
        }
    }

    @Override
    public void setPresenter(StationListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
