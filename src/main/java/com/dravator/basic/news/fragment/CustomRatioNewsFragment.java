/*
 * Shows one channel's news as a two-column grid whose adapter is given a custom ratio string from
 * the arguments. initBundle reads the channel and ratio, initWidget hands them to the adapter
 * after the parent's initWidget has run, and each getData call asks the presenter for page pageNum
 * of that channel; banner results are ignored.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.divider.GridSpacingDivider;
import com.dravator.basic.core.adapter.CustomRatioNewsAdapter;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

@Route(path = "/news/fragment/CustomRatioNewsFragment")
public class CustomRatioNewsFragment extends NewsFragment {

    private String customRatio;

    @Override
    protected void initBundle(Bundle b) {
        super.initBundle(b);
        // With a null bundle nothing is read here, so channel keeps whatever the parent's
        // initBundle left in it, and initWidget later calls its getId.
        if (b != null) {
            channel = b.getParcelable("channel");
            customRatio = b.getString("custom_ratio");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Only a CustomRatioNewsAdapter takes the ratio; its ratio tag is the channel id.
        if (adapter instanceof CustomRatioNewsAdapter) {
            ((CustomRatioNewsAdapter) adapter).setRatio(customRatio);
            ((CustomRatioNewsAdapter) adapter).setRatioTag(channel.getId());
        }
    }

    @Override
    public void getData() {
        presenter.requestNewsData(false, false, false, channel, pageNum);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Both gaps passed to the divider are 12dp converted to pixels for this context.
        return new GridSpacingDivider(ScreenUtils.dip2px(context,12),ScreenUtils.dip2px(context,12));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new CustomRatioNewsAdapter(context);
    }


    @Override
    public void handleBannerResult(NewsContentResult baseResult) {
    }
}
