/*
 * Shows a channel's on-demand programs in one paged horizontal list and the snippets of the chosen
 * program in a second. Route arguments give the channel, the preselected id and the type. initData
 * loads program page 1, and handleVodProgramList marks the item whose id matches the preselected
 * one and loads its snippets. Tapping a program selects it and reloads its snippets from page 1,
 * while tapping a snippet selects it and clears the program's mark. isProgramMode, set by these
 * taps and by snippet paging, decides whether snippet results replace or extend the list and which
 * list setVideoListStatus updates.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.widget.divider.DpSpacingDivider;
import com.dravator.basic.core.base.BaseViewBindingFragment;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftVodGridAdapter;
import com.dravator.basic.rft.databinding.FragmentRftProgramVodListHorBinding;
import com.dravator.basic.rft.widget.CustomHorizontalFooter;

import java.util.ArrayList;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/rft/RftProgramVodListHorFragment")
public class RftProgramVodListFragment2 extends BaseViewBindingFragment<FragmentRftProgramVodListHorBinding> implements RftProgramVodListWrapper.View {
    /**
     * Id of the selected program, first taken from the id argument; it is the pid sent for
     * snippets and the id matched when page 1 of programs arrives.
     */
    private String selectedId;
    private String selectedProgramId;
    private String channelId;
    private RftProgramVodListWrapper.Presenter presenter;
    private RftVodGridAdapter snippetAdapter;
    private RftVodGridAdapter programAdapter;
    private int programPageNum = 1;
    private int snippetPageNum = 1;
    private int pageSize = 10;
    /**
     * True after a program tap, false after a snippet tap or a snippet load-more; read by
     * selectItem, handleVodProgramSnippetList and setVideoListStatus.
     */
    private boolean isProgramMode = true;
    /**
     * Index in programAdapter of the last selected program, used to clear its mark when a snippet
     * is picked.
     */
    private int selectedPosition = 0;
    private int rtfType;

    public static RftProgramVodListFragment2 newInstance(String channelId, String selectedId, int rtfType) {
        // ARouter builds the fragment registered under this route and passes the extras as its
        // arguments; the cast holds only while the route names this class.
        return (RftProgramVodListFragment2) ARouter.getInstance().build("/rft/RftProgramVodListHorFragment")
                .withString("channelId", channelId)
                .withString("id", selectedId)
                .withInt("RTFType", rtfType)
                .navigation();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The check keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }
        channelId = getArguments().getString("channelId");
        selectedId = getArguments().getString("id");
        rtfType = getArguments().getInt("RTFType", 1);
        // The loading view stays until the first program response or an error restores it.
        emptyLoad.showLoading();
        programAdapter = new RftVodGridAdapter(R.layout.layout_rft_program_vod_list_recy);
        snippetAdapter = new RftVodGridAdapter(R.layout.layout_rft_program_vod_list_recy);
        programAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The mode is set before selectItem, which reads it; while it is true, the fresh
            // snippet page 1 replaces the old snippet list.
            isProgramMode = true;

            selectItem(programAdapter, position);

            snippetPageNum = 1;
            loadSnippetList();
        });
        snippetAdapter.setOnItemClickListener((adapter, view, position) -> {
            // False makes selectItem clear the program mark at selectedPosition; no list is
            // reloaded.
            isProgramMode = false;

            selectItem(snippetAdapter, position);
        });
        viewBinding.programRecyclerview.setAdapter(programAdapter);
        viewBinding.snippetRecyclerview.setAdapter(snippetAdapter);
        loadProgramList();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        viewBinding.refreshLayoutWhole.setFooterView(new CustomHorizontalFooter(context));
        viewBinding.refreshLayoutWhole.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
                // Pulling at the list end loads the next program page, with the counter raised
                // before the request; handleError lowers it again when that request fails.
                programPageNum++;
                loadProgramList();
            }

        });
        viewBinding.refreshLayoutSnippet.setFooterView(new CustomHorizontalFooter(context));
        viewBinding.refreshLayoutSnippet.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
                snippetPageNum++;
                loadSnippetList();
                // Clearing the mode makes the incoming snippet page append to the list instead of
                // replacing it.
                isProgramMode = false;
            }

        });
        viewBinding.programRecyclerview.addItemDecoration(new DpSpacingDivider(context));
        viewBinding.snippetRecyclerview.addItemDecoration(new DpSpacingDivider(context));
    }

    /**
     * Walks every item: the tapped one toggles, every other is unmarked, and then the whole
     * adapter redraws. In program mode the tapped item's ids and index are recorded for
     * loadSnippetList; in snippet mode the program at selectedPosition is unmarked with a partial
     * rebind. A count event goes out only when an item turns on, code 26 for type 2 and 27
     * otherwise, while ChangeVodProgramEvent is posted on every tap. For items [A marked, B], a
     * tap on B unmarks A, marks B and posts both events for B.
     */
    private void selectItem(RftVodGridAdapter adapter, int position) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VodProgramBean item = adapter.getItem(i);
            if (position == i) {
                if (isProgramMode) {
                    selectedId = item.getId();
                    selectedProgramId = item.getProgramId();
                    this.selectedPosition = i;
                } else {
                    programAdapter.getItem(selectedPosition).setSelect(false);
                    programAdapter.notifyItemChanged(selectedPosition, 1);
                }

                if (item.isSelect()) {
                    item.setSelect(false);
                } else {
                    item.setSelect(true);
                    if (2 == rtfType)
                        EventBus.getDefault().post(new AddCountEvent(item.getId(), 26, 0));
                    else
                        EventBus.getDefault().post(new AddCountEvent(item.getId(), 27, 0));
                }
                EventBus.getDefault().post(new ChangeVodProgramEvent(item));
            } else {
                item.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void loadProgramList() {
        VodProgramListParams vodProgramListParams = new VodProgramListParams();
        vodProgramListParams.setPageNum(programPageNum);
        vodProgramListParams.setPageSize(pageSize);
        // The channel id is sent as the program id of the request.
        vodProgramListParams.setProgramId(channelId);
        presenter.requestVodProgramList(vodProgramListParams);
    }

    private void loadSnippetList() {
        VodSnippetListParams snippetListParams = new VodSnippetListParams();
        snippetListParams.setPageNum(snippetPageNum);
        snippetListParams.setPageSize(pageSize);
        // Until a program is selected both ids are null; the page-1 match in handleVodProgramList
        // or a program tap sets them.
        snippetListParams.setPid(selectedId);
        snippetListParams.setProgramId(selectedProgramId);
        presenter.requestVodProgramSnippetList(snippetListParams);
    }

    @Override
    public void handleError(boolean showToast, String apiName, int errorCode, String msg) {
        // Any failed request, for either the program or the snippet list, hides the whole snippet
        // section. A failed program page is asked for again by the next load-more.
        if (TextUtils.equals(apiName, RequestVodProgramListLogic.class.getName()) && programPageNum > 1) {
            programPageNum--;
        }
        viewBinding.tvTitleSnippet.setVisibility(View.GONE);
        viewBinding.refreshLayoutSnippet.setVisibility(View.GONE);
        viewBinding.refreshLayoutWhole.refreshComplete();
        emptyLoad.restore();
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleVodProgramSnippetList(VodProgramListResult result) {
        viewBinding.refreshLayoutSnippet.refreshComplete();

        // An empty result with an empty list just hides the title. An empty page 1 for a list that
        // has items means the new program has none, so title and items go. An empty later page
        // leaves the list as it is.
        if (result.getList() == null || result.getList().isEmpty()) {
            if (snippetAdapter.getItemCount() == 0) {
                viewBinding.tvTitleSnippet.setVisibility(View.GONE);
            } else if (snippetPageNum == 1) {
                viewBinding.tvTitleSnippet.setVisibility(View.GONE);
                snippetAdapter.setList(new ArrayList<>());
            }
            return;
        }
        viewBinding.refreshLayoutSnippet.setVisibility(View.VISIBLE);
        viewBinding.tvTitleSnippet.setVisibility(View.VISIBLE);

        // After a program tap the page replaces the list; after a snippet tap or load-more it is
        // appended, so page 2 follows page 1.
        if (isProgramMode) {
            snippetAdapter.setList(result.getList());
        } else {
            snippetAdapter.addData(result.getList());
        }
    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        emptyLoad.restore();
        viewBinding.refreshLayoutWhole.refreshComplete();
        if (result.getList() == null || result.getList().isEmpty()) {
            if (programPageNum == 1) {
                emptyLoad.showNoDataView();
            }
            return;
        }
        programAdapter.addData(result.getList());
        // Only page 1 is searched for the preselected id; a match is marked, its ids and index are
        // recorded, and its snippets are loaded, with each match sending its own snippet request.
        if (programPageNum == 1) {
            for (int i = 0; i < result.getList().size(); i++) {
                VodProgramBean item = result.getList().get(i);
                if (item != null && NumberFormatUtils.isSame(selectedId, item.getId())) {
                    item.setSelect(true);
                    programAdapter.notifyItemChanged(i);
                    selectedPosition = i;
                    selectedId = item.getId();
                    selectedProgramId = item.getProgramId();
                    loadSnippetList();
                }
            }
        }

    }

    /**
     * Lets a caller set the mark on items with the given id in the program list or, after snippet
     * interaction, in the snippet list.
     */
    public void setVideoListStatus(String id, boolean select) {
        RftVodGridAdapter targetAdapter;
        if (isProgramMode) {
            targetAdapter = programAdapter;
        } else {
            targetAdapter = snippetAdapter;
        }
        updateSelectState(targetAdapter, id, select);
    }

    private void updateSelectState(RftVodGridAdapter adapter, String id, boolean select) {
        // Does nothing before initData creates the adapters; every item whose id matches is
        // updated and rebound with payload 1.
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                VodProgramBean item = adapter.getItem(i);
                if (TextUtils.equals(item.getId(), id)) {
                    item.setSelect(select);
                    adapter.notifyItemChanged(i, 1);
                }
            }
        }
    }
}
