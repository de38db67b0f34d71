/*
 * Hosts the live-preview list. parseArguments restores the preview list from saved state,
 * initWidget sets the title bar, and initData passes the list with type 2 into a
 * LiveAppointmentFragment. The back button finishes the activity.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityLivePreviewBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/activity/LivePreviewActivity")
public class LivePreviewActivity extends BaseTitleActivity<ActivityLivePreviewBinding> {

    private List<NewsItemBean> livePreviewList;

    @Override
    protected boolean parseArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // On a first launch savedInstanceState is null, so this code leaves the list unset.
            livePreviewList = savedInstanceState.getParcelableArrayList("livePreviewList");
        }
        // Read before super.parseArguments so the list is already set when initData builds the
        // fragment.
        return super.parseArguments(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setLeftBtn(0, R.drawable.ic_back_black, v -> onBackClick(v));
        titleBar.setTitle(getString(R.string.live_preview));
        viewDivider.setVisibility(View.GONE);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The cast fits withParcelableArrayList, which takes an ArrayList. getParcelableArrayList
        // returns one.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/fragment/LiveAppointmentFragment")
                .withInt("type", 2)
                .withParcelableArrayList("livePreviewList", (ArrayList) livePreviewList).navigation();
        switchFragment(R.id.fragmentContainer, fragment);
    }

    private void onBackClick(View view) {
        finish();
    }


}
