/*
 * Lists the current channel's news in a NewsItem24HourAdapter with card dividers, requesting the
 * current page through the inherited presenter, while result handling is inherited from
 * NewsFragment.
 */
package com.dravator.basic.news.fragment

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.adapter.NewsItem24HourAdapter
import com.dravator.basic.core.utils.ItemDecorationUtils

@Route(path = "/news/fragment/TwentyFourHoursFragment")
class TwentyFourHoursFragment : NewsFragment() {
    override fun getData() {
        // Returns without a request when no channel is set.
        val currentChannel = currentChannel ?: return
        presenter.requestNewsData(
            true, false, false,
            currentChannel, pageNum
        )
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return ItemDecorationUtils.createCardDivider(context)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return NewsItem24HourAdapter()
    }

    override fun onLazyLoadResume() {
        // Resuming after a lazy load shows the loading indicator, then refreshes.
        showLoading()
        onRefresh(refreshLayout)
    }
}
