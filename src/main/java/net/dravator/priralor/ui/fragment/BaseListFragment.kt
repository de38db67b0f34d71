/*
 * Base for the paged event lists; subclasses supply observeData, which must route its result into
 * setData. Loading starts in initData and repeats on pull-to-refresh and on load-more. setData
 * replaces the list on refresh, appends on load-more, and tells noMoreData whenever a page comes
 * back short.
 */
package net.dravator.priralor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.basic.dao.model.response.priralor.HSBaseListResponse
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.politics.gy.databinding.PriralorFragmentDeptListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.priralor.base.NetworkErrorMessages
import net.dravator.priralor.base.Resource2
import net.dravator.priralor.ui.activity.PriraLorDetailActivity
import net.dravator.priralor.ui.adapter.EventListAdapter
import net.dravator.priralor.viewmodel.PriraLorMyPoliticsViewModel

/**
 * A paged list of events: observeData asks for the page at pageNum, setData shows it; a tap opens
 * the event's detail.
 */
abstract class BaseListFragment : BaseRecyclerFragment<PriralorFragmentDeptListBinding>() {

    /**
     * Scoped to this fragment; subclasses reach it through viewModel().
     */
    private val listViewModel: PriraLorMyPoliticsViewModel by viewModels()

    fun viewModel() = listViewModel

    abstract fun observeData()

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return EventListAdapter(context)
    }

    fun setLoadEnabled(enabled: Boolean) {
        // Does nothing while refreshLayout is null.
        refreshLayout?.setEnableLoadMore(enabled)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        observeData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // observeData runs after the super call, so it reads pageNum and isRefresh as the base
        // class leaves them.
        observeData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        observeData()
    }

    fun setData(resource: Resource2<HSBaseListResponse<PriraLorEventListData>>) {
        if (resource is Resource2.Success) {
            val list = resource.data?.list ?: emptyList()
            if (isRefresh) adapter.setList(list) else adapter.addData(list)
            // With a pageSize of 10, a page of 7 items marks the end, while a page of 10 keeps
            // load-more open.
            noMoreData(list.size < pageSize)
            finishRefreshLayout()
            // Only an empty first page shows the placeholder; an empty later page just ends
            // loading.
            if (isRefresh && list.isEmpty()) showEmptyRecyclerNoData("暂无数据")
        } else if (resource is Resource2.Error) {
            // the page that failed is asked again on the next load-more
            if (!isRefresh) pageNum--
            finishRefreshLayout()
            ToastUtils.show(resource.message ?: NetworkErrorMessages.getErrorMessage(resource.throwable))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // Each row comes from EventListAdapter as an event, so the item is cast before its detail
        // opens.
        PriraLorDetailActivity.start(requireContext(), adapter.getItem(position) as PriraLorEventListData)
    }
}
