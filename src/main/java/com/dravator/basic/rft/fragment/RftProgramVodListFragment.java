/*
 * Shows a paged list of on-demand programs and tracks which one is selected, announcing each
 * change through EventBus. loadData reads the route arguments unless reFresh already set them,
 * prepares the adapter and divider, and requests page pageIndex. The presenter answers through
 * handleVodProgramList or handleError. selectFirstPending lets the first non-empty response after
 * loading or refreshing choose an initial selection; itemClick, setListState and
 * setVideoListStatus change the selection later. The EventBus registration made in loadData is
 * undone in onDestroy, which also releases the presenter.
 */
package com.dravator.basic.rft.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.events.VodProgramBeanEvent;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftVodProgramAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 描述：节目点播列表界面
 */
@Route(path = "/rft/RftProgramVodListFragment")
public class RftProgramVodListFragment extends BaseLRecyclerViewFragment implements RftProgramVodListWrapper.View {


    /**
     * Shown with the empty layout during loading, error and empty states, and hidden once items
     * arrive.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView scrollView;

    /**
     * Sent as the program id of every list request.
     */
    private String channelId;

    private RftProgramVodListWrapper.Presenter presenter;


    private RftVodProgramAdapter vodProgramAdapter;

    /**
     * reFresh() 已设置参数时为 true，此时 loadData() 不再读取 arguments
     */
    private boolean argumentsApplied;


    /**
     * Given to the adapter as its select mode in loadData, so setFromNewRft only has an effect if
     * it is called before loadData.
     */
    private boolean fromNewRft;


    /**
     * Builds the fragment through its route. The argument keys must match the ones loadData reads.
     */
    public static RftProgramVodListFragment newInstance(String channelId, String programId, int rtfType) {
        return (RftProgramVodListFragment) ARouter.getInstance().build("/rft/RftProgramVodListFragment")
                .withString("channelId", channelId)
                .withString("id", programId)
                .withInt("RTFType", rtfType)
                .navigation();
    }


    /**
     * Uses whatever pageIndex currently holds, so callers set or adjust pageIndex first.
     */
    private void requestProgramList() {
        VodProgramListParams params = new VodProgramListParams();
        params.setPageNum(pageIndex);
        params.setPageSize(listPageSize);
        params.setProgramId(channelId);
        presenter.requestVodProgramList(params);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_program_vod_list;
    }


    /**
     * True until a non-empty response has chosen an initial selection; onRefresh and reFresh set
     * it again. An empty response leaves it set, so the next non-empty response still selects.
     */
    private boolean selectFirstPending = true;


    @Override
    public void handleError(boolean isLoadMore, String err, int errCode, String devErrMessage) {
        // Undoes the increment made by onLoadMore so the failed page is requested again. For
        // example, a failed load of page 3 leaves pageIndex at 2; page 1 is never lowered to 0.
        if (pageIndex > 1) {
            pageIndex--;
        }
        recyclerView.refreshComplete(listPageSize);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleVodProgramList(VodProgramListResult vodProgramListResult) {
        recyclerView.refreshComplete(listPageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        scrollView.setVisibility(View.GONE);
        adapter.updateItems(pageIndex == 1, vodProgramListResult.getList());
        // Stops load-more once the adapter holds the server total. With a total of 25 and pages of
        // 10, page 3 brings the count to 25 and sets no-more.
        recyclerView.setNoMore(adapter.getItemCount() >= vodProgramListResult.getTotal());

        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
            scrollView.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new ChangeVodProgramEvent(null));
        } else {
            if (selectFirstPending) {
                // With no preselected id, the first item is selected. Otherwise every item whose
                // id matches is selected and posted. If none matches, nothing is selected, yet the
                // pending flag is still cleared.
                if (TextUtils.isEmpty(selectedProgramId)) {
                    /**
                     * 第一篇
                     */
                    ((VodProgramBean) adapter.getItems().get(0)).setSelect(true);
                    EventBus.getDefault().post(new ChangeVodProgramEvent((VodProgramBean) adapter.getItems().get(0)));
                    adapter.notifyItemChanged(0);
                } else {
                    /**
                     * 选中与 selectedProgramId 相同的节目
                     */
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        VodProgramBean vodProgramBean = (VodProgramBean) adapter.getItems().get(i);
                        if (TextUtils.equals(vodProgramBean.getId(), selectedProgramId)) {

                            ((VodProgramBean) adapter.getItems().get(i)).setSelect(true);
                            EventBus.getDefault().post(new ChangeVodProgramEvent(vodProgramBean));
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
                selectFirstPending = false;
            }
        }
    }

    public boolean isFromNewRft() {
        return fromNewRft;
    }

    /**
     * Comes from the "id" argument or from itemClick; it is read only while selectFirstPending is
     * true.
     */
    private String selectedProgramId;//当前选中节目的id


    @Override
    public void itemClick(int position, Object item, View view) {
        // The clicked item toggles its selection and every other item is deselected, so at most
        // one item stays selected.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (position == i) {
                VodProgramBean vodProgramBean = (VodProgramBean) adapter.getItems().get(i);
                selectedProgramId = vodProgramBean.getId();
                // Clicking the selected item deselects it without a count event; only a selection
                // posts AddCountEvent. The clicked item is posted in ChangeVodProgramEvent either
                // way.
                if (vodProgramBean.isSelect()) {
                    ((VodProgramBean) adapter.getItems().get(i)).setSelect(false);
                } else {
                    ((VodProgramBean) adapter.getItems().get(i)).setSelect(true);
                    if (2 == rtfType) {
                        EventBus.getDefault().post(new AddCountEvent(vodProgramBean.getId(), 26, 0));
                    } else {
                        EventBus.getDefault().post(new AddCountEvent(vodProgramBean.getId(), 27, 0));
                    }
                }
                EventBus.getDefault().post(new ChangeVodProgramEvent(vodProgramBean));
            } else {
                ((VodProgramBean) adapter.getItems().get(i)).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void loadData() {
        // Prevents a repeated loadData call from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (presenter == null) {
            presenter = new RftProgramVodListPresenter(hostContext, this);
        }

        // After reFresh, reading the arguments would restore the initial channel and type, so this
        // step is skipped; selectedProgramId is kept as well.
        if (!argumentsApplied) {
            channelId = getArguments().getString("channelId");
            rtfType = getArguments().getInt("RTFType", 1);
            selectedProgramId = getArguments().getString("id");
        }


        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        scrollView.setVisibility(View.VISIBLE);
        vodProgramAdapter.setItemType(rtfType);
        vodProgramAdapter.setSelectMode(fromNewRft);
        // Removing the previous divider first stops repeated calls from stacking dividers.
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new DividerDecoration.Builder(activity).setHeight(R.dimen.lrecyclerview_divider_height).setColorResource(R.color.theme_small_bg_color).setPadding(R.dimen.dimen12).build();
        recyclerView.addItemDecoration(itemDecoration);
        requestProgramList();
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        // Kept with its concrete type so loadData and reFresh can call setItemType and
        // setSelectMode.
        vodProgramAdapter = new RftVodProgramAdapter(hostContext);
        return vodProgramAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.destroy();
            // Nulled so a later loadData or reFresh builds a new presenter.
            presenter = null;
        }
    }

    /**
     * Chooses the adapter's item type and the AddCountEvent code. It comes from the "RTFType"
     * argument (default 1) or from reFresh.
     */
    private int rtfType;


    @Override
    public void onRefresh() {
        // Restarts from page 1, re-enables load-more and re-arms the initial selection for the new
        // first page.
        pageIndex = 1;
        recyclerView.setNoMore(false);
        requestProgramList();
        selectFirstPending = true;
    }

    @Override
    protected void onLoadMore() {
        pageIndex++;
        requestProgramList();
    }

    /**
     * 刷新列表
     *
     * @param channelId
     */
    public void reFresh(String channelId, int rtfType) {

        // Switches the list to another channel and type. The presenter is created here if loadData
        // has not created one yet.
        if (null == presenter) {
            presenter = new RftProgramVodListPresenter(hostContext, this);
        }
        this.channelId = channelId;
        this.rtfType = rtfType;
        vodProgramAdapter.setItemType(rtfType);
        pageIndex = 1;
        selectFirstPending = true;
        requestProgramList();
        // Tells a following loadData to keep these values instead of the route arguments.
        argumentsApplied = true;
    }


    /**
     * With true, the empty image gets a 150dp height and the empty layout a 200dp height with a
     * 30dp top margin; with false, both sizes and the margin are restored. The cast requires the
     * empty layout's parent to be a FrameLayout.
     */
    public void setEmptyViewState(boolean falseMsgFalseImage) {
        FrameLayout.LayoutParams scrollLayoutParams = (FrameLayout.LayoutParams) emptyLayout.getLayoutParams();
        ViewGroup.LayoutParams layoutParams = emptyLayout.getImg().getLayoutParams();
        if (falseMsgFalseImage) {
            layoutParams.height = DensityUtils2.dp2px(150.0F);
            scrollLayoutParams.height = DensityUtils2.dp2px(200.0F);
            scrollLayoutParams.topMargin = DensityUtils2.dp2px(30.0F);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            scrollLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            scrollLayoutParams.topMargin = 0;
        }
        emptyLayout.getImg().setLayoutParams(layoutParams);
        emptyLayout.setLayoutParams(scrollLayoutParams);
    }

    public void setFromNewRft(boolean fromNewRft) {
        this.fromNewRft = fromNewRft;
    }

    /**
     * Clears every item's selection, then selects the event's bean object directly, so only the
     * row holding that same object is highlighted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListState(VodProgramBeanEvent event) {
        if (null == event) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ((VodProgramBean) adapter.getItems().get(i)).setSelect(false);
        }
        event.getVodProgramBean().setSelect(true);
        adapter.notifyDataSetChanged();
    }


    /**
     * Sets the selection of each item whose id equals programId and refreshes only those rows.
     * Does nothing while the adapter is null.
     */
    public void setVideoListStatus(String programId, boolean select) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                VodProgramBean programBean = (VodProgramBean) adapter.getItems().get(i);
                if (TextUtils.equals(programBean.getId(), programId)) {
                    ((VodProgramBean) adapter.getItems().get(i)).setSelect(select);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        // Replaces any presenter created in loadData or reFresh.
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleVodProgramSnippetList(VodProgramListResult vodProgramListResult) {

    }
}
