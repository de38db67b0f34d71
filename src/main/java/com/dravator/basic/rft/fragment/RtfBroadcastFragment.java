/*
 * Lists live broadcast channels in a pull-to-refresh list with load-more off, fetching them with
 * type 2 on lazy resume and on each refresh. A result replaces the list or, when empty, shows the
 * no-data view; an error shows the no-data view with the error message. A tapped item opens a web
 * page, RftWithOutLiveActivity or RftLiveDetailActivity depending on its link type and stream url,
 * then posts a count and an integral event. Resume and pause report entering and leaving the
 * injected channel to analytics, and a RefreshEvent scrolls to the top and refreshes while the
 * fragment is shown.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.NewsRouter;
import app.analytics.AnalyticsManager;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.BroadcastAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/rft/RtfBroadcastFragment")
public class RtfBroadcastFragment
        extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>
        implements RtfListWrapper.View {

    /**
     * Filled by ARouter.inject in initData from the channel extra; while it is null, the analytics
     * reports are skipped.
     */
    @Autowired(name = "channel")
    public ChannelBean channel;
    /**
     * Created on the first load and destroyed and cleared in onDestroy, so a later load would make
     * a new one.
     */
    private RtfListWrapper.Presenter presenter;


    private void reportEnter() {
        if (channel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, channel.getName());
        }
    }

    private void reportLeave() {
        if (channel != null) {
            AnalyticsManager.getInstance().trackChannelStay( false,channel.getName());
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Transparent gaps of the size_12 dimension are drawn between items and also before the
        // first and after the last.
        return ((ItemDivider.Builder) new ItemDivider.Builder(context)
                .sizeResId(R.dimen.size_12)
                .colorResId(R.color.transparent)
                .showFirstDivider()
                .showLastDivider()).build();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        emptyLoad.showLoading();
        // The whole list comes from one request, so there is no next page to load.
        refreshLayout.setEnableLoadMore(false);
        // Inject @Autowired fields
        ARouter.getInstance().inject(this);

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // handleLiveListResult casts the base adapter back to BroadcastAdapter.
        return new BroadcastAdapter();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadLiveList();
    }

    /**
     * The presenter is made here because either onRefresh or onLazyLoadResume may be first to
     * load.
     */
    private void loadLiveList() {
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams params = new LiveListParams();
        params.setType(2);
        presenter.requestLiveList(params);
    }

    @Override
    public void handleError(boolean showToast, String apiName, int errorCode, String msg) {
        refreshLayout.finishRefresh();
        // msg from the failed request is shown under the no-data image.
        emptyLoad.showNoDataWithImage(R.drawable.ic_no_data, msg);
    }


    @Override
    public void handleLiveListResult(LiveListResult result) {
        refreshLayout.finishRefresh();
        // Restoring first clears any earlier empty or loading view before the new result decides
        // what to show.
        emptyLoad.restore();
        List<RTFLiveBean> filtrateList = result.getList();
        if (filtrateList == null || filtrateList.isEmpty()) {
            emptyLoad.showNoDataWithImage(R.drawable.ic_no_data, getResources().getString(R.string.error_nodata));
        } else {
            ((BroadcastAdapter) adapter).setList(filtrateList);
        }

    }

    /**
     * 事件处理,置顶、刷新
     *
     * @param refreshEvent 事件
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Ignored unless this fragment is shown to the user; when nested it also needs its
        // parent's user-visible hint, while a top-level fragment always proceeds. autoRefresh(100)
        // starts a refresh after 100 ms, which runs onRefresh and reloads.
        if (!isVisible() || !getUserVisibleHint()) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment.getUserVisibleHint()) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh(100);
        } else if (parentFragment == null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh(100);
        }
    }


    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        loadLiveList();
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy; the presenter is destroyed after it and set to null.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);

        RTFLiveBean rtfLiveBean = (RTFLiveBean) adapter.getItem(position);

        // Link type 1 opens the web route with otherUrl and the page's own title. An item without
        // a stream url opens RftWithOutLiveActivity, using its id as both channel and program id.
        // Any other item opens RftLiveDetailActivity with the whole bean. RTFType 2 is passed on
        // both app routes.
        if (rtfLiveBean.getLinkType() == 1) {
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, rtfLiveBean.getTitle(), rtfLiveBean.getOtherUrl()))
                    .withBoolean("getHtmlTitle", true)
                    .navigation();

        } else if (TextUtils.isEmpty(rtfLiveBean.getUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", rtfLiveBean.getId());
            bundle.putString("programId", rtfLiveBean.getId());
            bundle.putString("programCover", rtfLiveBean.getCoverImg_s());
            bundle.putInt("RTFType", 2);
            bundle.putString("programName", rtfLiveBean.getLiveProgramName());
            bundle.putString("roomId", rtfLiveBean.getRoomId());
            bundle.putInt("chatRoomType", rtfLiveBean.getChatRoomType());
            bundle.putInt("chatType", rtfLiveBean.getChatType());
            bundle.putParcelable("rftBean",rtfLiveBean);
            NewsRouter.navigate("/rft/RftWithOutLiveActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("RTFLiveBean", rtfLiveBean);
            bundle.putInt("RTFType", 2);
            bundle.putString("roomId", rtfLiveBean.getRoomId());
            bundle.putInt("chatRoomType", rtfLiveBean.getChatRoomType());
            bundle.putInt("chatType", rtfLiveBean.getChatType());

            bundle.putString("roomId", rtfLiveBean.getRoomId());
            bundle.putInt("chatRoomType", rtfLiveBean.getChatRoomType());
            bundle.putInt("chatType", rtfLiveBean.getChatType());
            NewsRouter.navigate("/rft/RftLiveDetailActivity", bundle);
        }

        // Both events go out after the route call for every tap, each with code 23.
        EventBus.getDefault().post(new AddCountEvent(rtfLiveBean.getId(), 23, 0));
        EventBus.getDefault().post(new AddIntegralEvent(rtfLiveBean.getId(), 23, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enter is reported on each resume and leave on each pause, so each visible stretch gives
        // one pair.
        reportEnter();
    }

    @Override
    public void onPause() {
        super.onPause();
        reportLeave();
    }
}
