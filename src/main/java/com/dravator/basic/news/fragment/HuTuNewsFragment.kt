/*
 * Shows a news channel's items in an AtlasAdapter list with card dividers, fetched through the
 * inherited presenter for the current channel and page.
 */
package com.dravator.basic.news.fragment

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.adapter.AtlasAdapter
import com.dravator.basic.core.utils.ItemDecorationUtils
import com.dravator.basic.dao.model.response.news.NewsContentResult

@Route(path = "/news/fragment/HuTuNewsFragment")
class HuTuNewsFragment : NewsFragment() {
    override fun getData() {
        // With no current channel the call returns without requesting anything.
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
        return AtlasAdapter(context)
    }

    override fun handleNewsListResult(result: NewsContentResult) {
        // Each result also requests the channel list, then sets the no-more-data flag before
        // handing on the items, and updates the empty state last.
        requestChannelList()
        super.noMoreData(result.noMoreData())
        handleNewsList(result.list)
        updateEmptyState()
    }

    override fun onLazyLoadResume() {
        showLoading()
        onRefresh(refreshLayout)
    }
}
