/*
 * Shows a list of forums and records the one the user taps, so a host can read the choice back
 * through getBbsCode, getBbsName and getPageStyle. The bundle arguments set the starting choice.
 * They can also supply a ready list of boards; if that list is missing or empty, the root level is
 * requested from the presenter, which answers through setCommunityChannelList or the error
 * callbacks. Each tap overwrites the three choice fields and moves the adapter's selection to the
 * new code.
 */
package com.dravator.basic.community.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.community.R;
import com.dravator.basic.community.adapter.CommunityChannelAdapter;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.logic.community.RequestGroupStreetListLogic;
import com.dravator.basic.dao.model.params.community.CommunityChannelParams;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.StreetBean;
import com.dravator.basic.dao.presenter.community.CommunityPresenter;
import com.dravator.basic.dao.wrapper.community.CommunityWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this ARouter path, so it can be built through the router by path.
 */
@Route(path = "/community/fragment/ChangeBbs")
public class ChangeBbsFragment extends BasePresenterFragment<CommunityPresenter> implements CommunityWrapper.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    private CommunityChannelAdapter adapter;
    /**
     * bbsCode, bbsName and pageStyle start from the arguments and are replaced on each tap, so the
     * getters return the latest pick.
     */
    private String bbsCode;
    private String bbsName;
    private int pageStyle;
    /**
     * Boards handed in by the caller. When non-empty they are shown directly and no request is
     * made.
     */
    private ArrayList<CommunityChannelBean> bbsPlateList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_streets;
    }

    @Override
    protected void initView() {
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle.
        bbsCode = getArguments().getString("BBS_CODE");
        bbsName = getArguments().getString("BBS_NAME");
        pageStyle = getArguments().getInt("PAGE_STYLE");
        bbsPlateList = getArguments().getParcelableArrayList("BBS_PLATE_LIST");
        adapter = new CommunityChannelAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener((position, o, view) -> {
            // The row's bean supplies all three fields at once, so code, name and page style
            // always describe the same board.
            CommunityChannelBean channelBean = adapter.getItemSafe(position);
            bbsCode = channelBean.getCode();
            bbsName = channelBean.getName();
            pageStyle = channelBean.getPageStyle();
            // The adapter is given the code again after every list load in
            // setCommunityChannelList, so the mark survives a refill.
            adapter.setSelectedCode(bbsCode);
        });
        // A null or empty argument list falls back to the network request.
        if (bbsPlateList != null && !bbsPlateList.isEmpty()) {
            setCommunityChannelList(bbsPlateList);
        } else {
            CommunityChannelParams params = new CommunityChannelParams();
            // "root" asks for the top level of plates, the same id CommunityFragment uses for its
            // first forum request.
            params.setPlateId("root");
            presenter.requestCommunityListResult(params);
        }
    }

    @Override
    public void setPresenter(CommunityWrapper.Presenter presenter) {
        // The cast succeeds only for a CommunityPresenter; any other Presenter throws
        // ClassCastException.
        this.presenter = (CommunityPresenter) presenter;
    }

    @Override
    public void setCommunityChannelErrpr() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void setCommunityChannelList(List<CommunityChannelBean> datas) {
        // The selection is reapplied after the rows are replaced, so the current bbsCode stays
        // marked.
        adapter.updateItems(true, datas);
        adapter.setSelectedCode(bbsCode);
    }

    @Override
    public void handleError(boolean handleSuc, String requestName, int failCode, String msg) {
        // Only failures of the request named by RequestGroupStreetListLogic are handled. The error
        // layout appears only while the adapter has no rows, so a failed refresh keeps an existing
        // list on screen.
        if (requestName.equals(RequestGroupStreetListLogic.class.getName())) {
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }

    // The picker lists forums only; streets and child boards are not requested here.
    @Override
    public void handleOptimalStreet(StreetBean streetBean) {
    }

    @Override
    public void setBbsChannelList(List<CommunityChannelBean> datas) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Until the first tap these return the values passed in the arguments.
     */
    public String getBbsCode() {
        return bbsCode;
    }

    public String getBbsName() {
        return bbsName;
    }

    public int getPageStyle() {
        return pageStyle;
    }
}
