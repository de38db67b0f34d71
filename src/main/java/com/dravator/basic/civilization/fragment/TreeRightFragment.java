/*
 * Shows the details of one station chosen in TreeListFragment. refreshPage requests the station's
 * related info through a StationInfoWrapper presenter and, depending on isStation, either also
 * requests the station's details or fills the header from the passed bean at once.
 * handleStationInfo fills four sections: related institutes as chips, places, activity resources
 * and volunteer teams, and it hides any section that comes back empty. Tapping a section row opens
 * the practice detail route with a type code and the row's id. Tapping a chip opens the station
 * list route with the whole chip list and its index.
 */
package com.dravator.basic.civilization.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.utils.CivilizationLabels;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.widget.FlowLayout;
import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.presenter.practice.StationInfoPresenter;
import com.dravator.basic.dao.wrapper.practice.StationInfoWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 某站包含各站点信息
 */
@Route(path = "/civilization/TreeRightFragment")
public class TreeRightFragment extends BaseFragment2 implements StationInfoWrapper.View {

    @BindView(R.id.flow_station_view)
    FlowLayout mFlowLayout;
    @BindView(R.id.ll_place_list)
    LinearLayout mPlaceItemLayout;
    @BindView(R.id.ll_info_details)
    LinearLayout infoView;
    @BindView(R.id.iv_station_cover)
    ImageView mCover;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_station_address)
    TextView tvStationAddr;
    @BindView(R.id.tv_station_person)
    TextView tvStationPerson;
    @BindView(R.id.tv_party_num)
    TextView tvPartyNum;
    @BindView(R.id.tv_station_num)
    TextView tvStationNum;
    @BindView(R.id.ll_flow_view)
    LinearLayout mFlowView;
    @BindView(R.id.ll_actres_list)
    LinearLayout mActResItemLayout;
    @BindView(R.id.ll_actres_view)
    LinearLayout mActResLayout;

    @BindView(R.id.ll_team_list)
    LinearLayout mTeamItemLayout;
    @BindView(R.id.ll_team_view)
    LinearLayout mTeamLayout;
    @BindView(R.id.ll_place_view)
    LinearLayout mPlaceLayout;

    /**
     * Starts at -1, so the first refreshPage call with any index of 0 or more goes through.
     */
    private int selectedIndex = -1;
    /**
     * Fixed once onCreateView has run; decides the header labels and whether refreshPage also
     * requests details.
     */
    private boolean isStation;
    private StationInfoWrapper.Presenter presenter;
    Unbinder unbinder;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Rebuilds the given container from scratch, so rows from an earlier station are removed. Each
     * row shows pair.second, and its click sends pair.first together with requestType.
     */
    private void addTextItems(LinearLayout linearLayout, List<Pair<String, String>> nameList, int requestType) {
        linearLayout.removeAllViews();
        for (int i = 0; i < nameList.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_text, linearLayout, false);
            textView.setText(nameList.get(i).second);
            // A copy of i is needed because the lambda can only capture an effectively final
            // value.
            int pos = i;
            textView.setOnClickListener(view -> openPracticeDetail(requestType, nameList, pos, view));
            linearLayout.addView(textView);
        }
    }

    /**
     * The route's "requestId" comes from the pair's first element, the id, not from its shown
     * text.
     */
    private static void openPracticeDetail(int requestType, List<Pair<String, String>> list, int i, View view) {
        ARouter.getInstance().build("/civilization/practiceDetailsActivity")
                .withInt("requestType", requestType)
                .withString("requestId", list.get(i).first)
                .navigation();
    }

    /**
     * Built through ARouter from the registered route; the "isStation" key here is the one
     * onCreateView reads.
     */
    public static TreeRightFragment newInstance(boolean isStation) {
        return (TreeRightFragment) ARouter.getInstance()
                .build("/civilization/TreeRightFragment")
                .withBoolean("isStation", isStation).navigation();
    }

    /**
     * Marks the tapped chip as selected and deselects the others in index order, then opens the
     * station list with the full chip list.
     */
    private void onFlowItemClick(int pos, ArrayList<StationBean> list, View view) {
        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            TextView textView = (TextView) mFlowLayout.getChildAt(i);
            if (pos == i) {
                textView.setSelected(true);
                // A fast repeat click returns here after selecting. This also ends the loop, so
                // chips after pos keep their current state on that call.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The stationList and index keys match those that TreeListFragment's second
                // newInstance writes into its arguments.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("stationList", list);
                bundle.putString("requestId", list.get(pos).getId());
                bundle.putString("titleName", list.get(pos).getInstituteName());
                bundle.putInt("index", pos);
                ARouter.getInstance().build("/civilization/stationListActivity")
                        .withBundle("bundle", bundle)
                        .navigation();
            } else {
                textView.setSelected(false);
            }
        }
    }

    private void loadStationInfo(String stationId) {
        // The presenter is created on first use with the host activity. refreshPage relies on this
        // call happening before requestStationDetails.
        if (presenter == null) {
            presenter = new StationInfoPresenter(activity, this);
        }
        StationInfoParams params = new StationInfoParams();
        params.setInstituteId(stationId);
        presenter.requestStationInfo(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tree_right, container, false);
        unbinder = ButterKnife.bind(this, root);

        // With no arguments, isStation stays false and the header uses the non-station labels.
        if (getArguments() != null) {
            isStation = getArguments().getBoolean("isStation");
        }
        initView();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only when the fragment is destroyed, so it survives view recreation.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showStationInfo(StationBean stationBean) {
        infoView.setVisibility(View.VISIBLE);
        // isEmpty is true for both null and "", and either one hides the cover.
        if (TextUtils.isEmpty(stationBean.getCoverImg())) {
            mCover.setVisibility(View.GONE);
        } else {
            mCover.setVisibility(View.VISIBLE);
            ImageLoader.load(0, activity, mCover, stationBean.getCoverImg());
        }
        tvStationName.setText(stationBean.getInstituteName());
        // Non-station mode shows address, person, party count and site count. Station mode moves
        // each value down one row, puts the parent institute in the first row and hides the count
        // row.
        if (!isStation) {
            tvStationAddr.setText("地址：" + stationBean.getInstituteAddress());
            tvStationPerson.setText("负责人：" + stationBean.getUserName());
            // The resource strings are format patterns, and the counts fill their placeholders.
            tvPartyNum.setText(String.format(AppContextUtils.getString(R.string.party_num), stationBean.getPartyNum()));
            tvStationNum.setText(String.format(AppContextUtils.getString(R.string.station_num), stationBean.getPracticeSiteNum()));
        } else {
            tvStationAddr.setText("实践所："+stationBean.getpInstituteName());
            tvStationPerson.setText("地址："+stationBean.getInstituteAddress());
            tvPartyNum.setText("负责人：" + stationBean.getUserName());
            tvStationNum.setVisibility(View.GONE);
        }
    }

    private void showFlowItems(ArrayList<StationBean> nameLists) {
        mFlowView.setVisibility(View.VISIBLE);
        // Old chips are removed first, so only the current station's institutes remain.
        mFlowLayout.removeAllViews();
        for (int i = 0; i < nameLists.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_flow_text, mFlowLayout, false);
            textView.setText(nameLists.get(i).getInstituteName());
            final int pos = i;
            // pos and nameLists are captured per chip, so each click knows its own index in the
            // list it was built from.
            textView.setOnClickListener((v) -> onFlowItemClick(pos, nameLists, v));
            mFlowLayout.addView(textView);
        }
    }

    @Override
    public void handleError(boolean isNet, String errorCode, int errorType, String errorMsg) {
        // Only shows a toast; the sections keep whatever the last successful response put in them.
        ToastUtils.show(errorMsg);
    }

    @Override
    public void handleStationDetails(StationBean stationBean) {
        showStationInfo(stationBean);
    }

    @Override
    public void handleStationInfo(StationInfoResponse response) {
        // A null response changes nothing on screen.
        if (response != null) {
            //关联实践所
            if (response.getPracticeInstituteList() != null && response.getPracticeInstituteList().size() > 0) {
                showFlowItems(response.getPracticeInstituteList());
            } else {
                mFlowView.setVisibility(View.GONE);
            }

            //场所列表
            if (response.getPlaceList() != null && response.getPlaceList().size() > 0) {
                List<Pair<String, String>> items = new ArrayList<>();
                items.clear();
                for (int i = 0; i < response.getPlaceList().size(); i++) {
                    items.add(new Pair<>(response.getPlaceList().get(i).getId(), response.getPlaceList().get(i).getPlaceName()));
                }
                mPlaceLayout.setVisibility(View.VISIBLE);
                // Type code 1 is sent for places, 3 for activity resources and 2 for volunteer
                // teams.
                addTextItems(mPlaceItemLayout, items, 1);
            } else {
                mPlaceLayout.setVisibility(View.GONE);
            }

            //实践活动列表
            if (response.getProActResList() != null && response.getProActResList().size() > 0) {
                List<Pair<String, String>> items = new ArrayList<>();
                items.clear();
                for (int i = 0; i < response.getProActResList().size(); i++) {
                    // The row text is the label CivilizationLabels gives for the parsed
                    // resourceType. Integer.valueOf throws NumberFormatException if that value is
                    // null or not a number.
                    items.add(new Pair<>(response.getProActResList().get(i).getId(), CivilizationLabels.getActivityTypeName(Integer.valueOf(response.getProActResList().get(i).getResourceType()))));
                }
                mActResLayout.setVisibility(View.VISIBLE);
                addTextItems(mActResItemLayout, items, 3);
            } else {
                mActResLayout.setVisibility(View.GONE);
            }

            //志愿服务队列表
            if (response.getVolunteerTeamList() != null && response.getVolunteerTeamList().size() > 0) {
                List<Pair<String, String>> items = new ArrayList<>();
                items.clear();
                for (int i = 0; i < response.getVolunteerTeamList().size(); i++) {
                    items.add(new Pair<>(response.getVolunteerTeamList().get(i).getId(), response.getVolunteerTeamList().get(i).getInstituteName()));
                }
                mTeamLayout.setVisibility(View.VISIBLE);
                addTextItems(mTeamItemLayout, items, 2);
            } else {
                mTeamLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Example: a first call with index 0 passes because selectedIndex is -1, stores 0 and loads. A
     * second call with 0 logs and returns, and a call with 1 loads again.
     */
    public void refreshPage(StationBean stationBean, int index) {
        if (selectedIndex == index) {
            Logger.error("重复点击item则不请求接口数据");
            return;
        }
        // The index is stored before the null check, so a null bean still counts as selected and a
        // later call with the same index is skipped.
        selectedIndex = index;
        if (stationBean == null) {
            return;
        }
        // Runs first so that the presenter exists for requestStationDetails below.
        loadStationInfo(stationBean.getId());
        if (isStation) {
            StationInfoParams params = new StationInfoParams();
            params.setInstituteId(stationBean.getId());
            presenter.requestStationDetails(params);
        } else {
            // Non-station mode fills the header from the bean already in hand and sends no details
            // request.
            showStationInfo(stationBean);
        }
    }

    @Override
    public void setPresenter(StationInfoWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    private void initView() {

    }
}
