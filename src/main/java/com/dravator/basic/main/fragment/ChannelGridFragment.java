/*
 * Shows a three-column grid of channels for one channel code and opens a detail screen for the
 * tapped channel. newInstance stores the code in the arguments, and initWidget copies it into
 * channelCode; initData then builds the channel JSON URL from it and requests the list. The
 * request runs on an IO thread and its result comes back on the main thread, bound to the
 * context's lifecycle. A non-empty list fills the adapter, while an empty list or a failure
 * switches the empty layout to its no-data state.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.divider.GridSpacingDivider;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ChannelSubstationAdapter;
import com.dravator.xinhuasdk.base.fragment.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DensityUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import com.dravator.xinhuasdk.base.fragment.RefreshMode;

public class ChannelGridFragment extends BaseRecyclerFragment {

    /**
     * Becomes the last path segment of the channel JSON URL, so it must be set before initData
     * builds that URL.
     */
    private String channelCode;

    /**
     * The "channelCode" key written here is the same key initBundle reads back.
     */
    public static ChannelGridFragment newInstance(String channelCode) {
        Bundle bundle = new Bundle();
        bundle.putString("channelCode", channelCode);
        ChannelGridFragment fragment = new ChannelGridFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With null arguments channelCode keeps its current value, which stays null on a fresh
     * fragment.
     */
    protected void initBundle(Bundle args) {
        if (args != null) {
            channelCode = args.getString("channelCode");
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Three items per row.
        return new GridLayoutManager(context, 3);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The 20 dp and 10 dp values are converted and then truncated to whole pixels by the int
        // cast before the divider gets them.
        int spacing = (int) DensityUtils.dpToPx(context, 20.0F);
        int halfSpacing = (int) DensityUtils.dpToPx(context, 10.0F);
        return new GridSpacingDivider(spacing, halfSpacing);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new ChannelSubstationAdapter();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initBundle(getArguments());
        // Pull-to-refresh is turned off, so initData is the only path that loads this grid.
        setRefreshMode(RefreshMode.NONE);
        getView().setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        String url = String.format("%sjson/channel/%s.channeljson", "https://news.example/", channelCode);

        // Observing on the main thread lets the callbacks touch emptyLayout and the adapter
        // directly.
        RetrofitClient.getInstance()
                .createService(AppApi.class)
                .fetchChannelListObservableByUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContextLifecycle(context))
                .subscribe(new Observer<ChannelListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChannelListResult channelListResult) {
                        // The layout is hidden before the list is checked. A null result therefore
                        // leaves it hidden and the adapter unchanged, and an empty list switches
                        // it back to no-data.
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (channelListResult != null) {
                            List<ChannelBean> channelBeans = channelListResult.getList();
                            if (channelBeans != null && !channelBeans.isEmpty()) {
                                // setList replaces whatever the adapter held with the fetched
                                // channels.
                                adapter.setList(channelListResult.getList());
                            } else {
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        }
                    }

                    // After a failure the empty layout leaves state 2 and switches to state 3, as
                    // for an empty list.
                    @Override
                    public void onError(Throwable t) {
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object e) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item is cast to ChannelBean and passed as a parcelable under "channel" to the
        // substation detail route.
        ChannelBean item = (ChannelBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", item);
        NewsRouter.navigate("/main/SubstationDetailActivity", bundle);
    }
}
