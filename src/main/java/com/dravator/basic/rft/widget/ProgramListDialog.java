/*
 * Lists a programme's episodes through RftOnDemandAdapter in a bottom sheet and fetches them ten
 * at a time by programId from VodApiService. pageNum is the only paging state: it moves forward
 * only when a page brings items, so a failed or empty request asks for the same page next time.
 * The adapter is a field of the dialog, so loaded pages and the playing mark stay with it.
 * setProgramId has to come before the first load, and setPlayId or updatePlayId keep the mark in
 * step with the player.
 */
package com.dravator.basic.rft.widget;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseBottomSheetDialog;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftOnDemandAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.api.VodApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The episodes of an on-demand programme in a bottom sheet: loaded page by page from the server,
 * the one in the player marked; a tap hands the episode to the listener.
 */
public class ProgramListDialog extends BaseBottomSheetDialog {

    public interface ProgramSelectListener {
        void onProgramPicked(VodProgramBean programBean);
    }

    private static final int PAGE_SIZE = 10;
    private final RftOnDemandAdapter adapter = new RftOnDemandAdapter();
    private ProgramSelectListener programSelectListener;
    private String programId;
    /**
     * Next page to request, counted from 1.
     */
    private int pageNum = 1;

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setProgramSelectListener(ProgramSelectListener listener) {
        this.programSelectListener = listener;
    }

    public List<VodProgramBean> getProgramBeanList() {
        return adapter.getData();
    }

    public void setPlayId(String playId) {
        // Unlike updatePlayId, asks for no redraw here.
        adapter.setPlayingId(playId);
    }

    /** Marks the episode now in the player; the Integer payload redraws only the play icons. */
    public void updatePlayId(String playId) {
        adapter.setPlayingId(playId);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    protected int getStubLayoutRes() {
        return R.layout.rft_dialog_program_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The position indexes the adapter's data, so the listener gets the tapped episode bean.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (programSelectListener != null) {
                programSelectListener.onProgramPicked(adapter.getItem(position));
            }
        });
        // Pull-down refresh is off; new pages come only from load-more at the bottom of the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(refreshLayout));
        // Loads the first page only when nothing is held yet, so setting up the view again with
        // data keeps the list and pageNum.
        if (adapter.getData().isEmpty()) {
            loadPage(refreshLayout);
        }
    }

    private void loadPage(SmartRefreshLayout refreshLayout) {
        VodProgramListParams params = new VodProgramListParams();
        params.setPageNum(pageNum);
        params.setPageSize(PAGE_SIZE);
        params.setProgramId(programId);
        // A network error calls finishLoadMore(false), marking the load as failed without ending
        // paging, and pageNum is unchanged so the next pull repeats the same page.
        RetrofitClient.getInstance().createService(VodApiService.class)
                .getVodProgramList(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((VodProgramListResult result) -> {
                    // A result that is not successful counts as no list and ends paging just like
                    // an empty page.
                    List<VodProgramBean> list = result.isSuccess() ? result.getList() : null;
                    if (list != null && !list.isEmpty()) {
                        adapter.addData(list);
                        pageNum++;
                    }
                    // a short page is the last one
                    if (list == null || list.size() < PAGE_SIZE) {
                        // With 25 episodes the pages hold 10, 10 and 5; the 5 ends paging and
                        // pageNum ends at 4. With exactly 20, the third request returns nothing,
                        // ends paging, and pageNum stays 3.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }, error -> refreshLayout.finishLoadMore(false));
    }
}
