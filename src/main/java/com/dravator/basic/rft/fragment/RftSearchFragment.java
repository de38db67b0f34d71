/*
 * Runs a paged program search and shows the results in a two-column grid; tapping a result opens a
 * live or on-demand detail screen. onCreateView binds the views and calls loadData, which injects
 * the route arguments, creates the presenter, sets up the grid and sends the first request. The
 * presenter answers through handleSearchProgramList or handleError. pageNum advances only in
 * handleSearchProgramList, so refresh, load-more and the retry click all share one request
 * builder. Views are released in onDestroyView and the presenter in onDestroy.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.rft.RTFSearchParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.presenter.rtf.RftSearchPresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.rtf.RftSearchWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftChoiceChannelAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

@Route(path = "/rft/rftSerachFragment")
public class RftSearchFragment extends BaseFragment2 implements RftSearchWrapper.View {


    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    @BindView(R.id.vod_recyclerview)
    LRecyclerView recyclerView;

    /**
     * Filled by the ARouter injection in loadData and null until then.
     */
    @Autowired
    String searchKeyword;

    /**
     * Sent as the search type and passed on as "RTFType" when a result opens. It also chooses the
     * on-demand route and the count event code.
     */
    @Autowired
    int searchType;

    private RftSearchWrapper.Presenter presenter;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    private RftChoiceChannelAdapter adapter;


    /**
     * Uses whatever pageNum currently holds; only handleSearchProgramList and refresh change it.
     */
    private void requestSearchPrograms() {
        RTFSearchParams params = new RTFSearchParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setKeyword(searchKeyword);
        params.setType(searchType);
        presenter.searchProgram(params);
    }


    private void loadData() {
        // Injection comes first so searchKeyword and searchType are set before the request below.
        ARouter.getInstance().inject(this);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (presenter == null) {
            presenter = new RftSearchPresenter(getContext(), this);
        }
        initRecyclerView();
        requestSearchPrograms();
        // Tapping the empty layout repeats the request for the current page, for example after a
        // failed first load.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSearchPrograms();
            }
        });
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Both decorations are transparent, so they only add spacing between grid cells.
        recyclerView.addItemDecoration(new ItemDivider.Builder(activity)
                .colorResId(R.color.transparent)
                .sizeResId(R.dimen.dimen12)
                .build());
        recyclerView.addItemDecoration(new ItemDividerDecoration.Builder(activity)
                .colorResId(R.color.transparent)
                .sizeResId(R.dimen.dimen5)
                .build());
        adapter = new RftChoiceChannelAdapter(getContext());
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        this.recyclerView.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh restarts from the first page and re-enables load-more.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                recyclerView.setNoMore(false);
                requestSearchPrograms();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is not incremented here, because the success handler has already moved
                // it on when more pages remained.
                requestSearchPrograms();
            }
        });
        adapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object item, View view) {
                ProgramBean bean = (ProgramBean) item;
                // When isLiving equals 1, the live detail screen opens with channel and chat-room
                // data. Any other value opens the on-demand screen chosen for searchType, with the
                // program's id, cover, name and share link.
                if (1 == bean.getIsLiving()) {//如果正在播放
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", bean.getChannelId());
                    bundle.putInt("RTFType", searchType);
                    bundle.putString("roomId", bean.getRoomId());
                    bundle.putInt("chatRoomType", bean.getChatRoomType());
                    bundle.putInt("chatType", bean.getChatType());
                    NewsRouter.navigate("/rft/RftLiveDetailActivity", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", bean.getChannelId());
                    bundle.putString("programId", bean.getId());
                    bundle.putString("programCover", bean.getCover());
                    bundle.putInt("RTFType", searchType);
                    bundle.putString("programName", bean.getProgramName());
                    bundle.putString("share_url", bean.getShareUrl());
                    bundle.putString("roomId", bean.getRoomId());
                    bundle.putInt("chatRoomType", bean.getChatRoomType());
                    bundle.putInt("chatType", bean.getChatType());
                    NewsRouter.navigate(SiteFeatureUtils.getVodDetailPath(searchType), bundle);
                }

                // A count event is posted on every tap, whichever screen was opened.
                if (2 == searchType) {
                    EventBus.getDefault().post(new AddCountEvent(bean.getId(), 26, 0));

                } else {
                    EventBus.getDefault().post(new AddCountEvent(bean.getId(), 27, 0));
                }

            }
        });


    }

    @Override
    public void handleError(boolean isLoadMore, String err, int errCode, String devErrMessage) {
        // Hides the loading state. The type 7 empty layout appears only when no results exist;
        // otherwise the loaded results stay visible and pageNum is unchanged for a retry.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setErrorType(7);
        }
    }


    @Override
    public void handleSearchProgramList(ChoiceListResult vodListResult) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        List<ProgramBean> list = vodListResult.getList();
        adapter.updateItems(pageNum == 1, list);
        if (adapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setErrorType(7);
        }
        // Moves to the next page only when this page came back full and the server reports more
        // pages. With pageSize 10 and 3 pages, a full page 1 sets pageNum to 2. A page of 7 items,
        // reaching page 3, or a null list sets no-more.
        if (list != null && list.size() == pageSize
                && pageNum < vodListResult.getPages()) {
            pageNum++;
        } else {
            recyclerView.setNoMore(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rft_search_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // loadData runs only after binding, because it uses emptyView and recyclerView.
        loadData();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears emptyView and recyclerView, which were bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(RftSearchWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
