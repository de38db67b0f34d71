/*
 * Hides the inherited title bar and divider and, each time the base class signals a lazy-load
 * resume, asks a LeaderHomePresenter for the first-level leader channel. The presenter is built in
 * initData with this fragment as its view, so initData must run before the first resume. Results
 * come back through the two handle methods of LeaderHomeWrapper.View.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.presenter.main.LeaderHomePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;
import com.dravator.basic.main.databinding.FragmentLeaderHomeNthhBinding;

@Route(path = "/main/LeaderHomeNthhFragment")
public class LeaderHomeNthhFragment extends BaseTitleFragment<FragmentLeaderHomeNthhBinding> implements LeaderHomeWrapper.View {

    private LeaderHomePresenter presenter;
    private ChannelBean channel;
    @Override
    public void setPresenter(LeaderHomeWrapper.Presenter presenter) {
        this.presenter = (LeaderHomePresenter) presenter;
    }
    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channel = bundle.getParcelable("channel");
    }
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The presenter is built with this fragment as its view, and it replaces any presenter
        // handed in earlier through setPresenter.
        presenter = new LeaderHomePresenter(context, this);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        titleBar.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
    }
    public void getData() {
        presenter.requestFirstLeaderChannel();
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }
    @Override
    public void handleError(boolean isLoadMore, String msg, int code, String tip) {
    }
    @Override
    public void handleFirstLeaderChannel(LeaderChannelListResult result) {
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        // This runs on every lazy-load resume, so the channel request is sent again each time the
        // base class signals a resume.
        getData();
    }
}
