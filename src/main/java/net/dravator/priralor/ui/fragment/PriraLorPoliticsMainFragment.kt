/*
 * Builds the main events screen, with a header view for statistics and sub-columns above a paged
 * event list. The first load and each refresh fetch both the statistics and the current page,
 * while load-more fetches only the next page. After each page is shown, its event ids are sent off
 * for follow counts. Those counts are written into the adapter and redrawn with a partial payload.
 */
package net.dravator.priralor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.politics.gy.R
import com.dravator.politics.gy.databinding.PriralorFragmentPoliticsMainBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.priralor.base.NetworkErrorMessages
import net.dravator.priralor.base.Resource2
import net.dravator.priralor.ui.activity.PriraLorDetailActivity
import net.dravator.priralor.ui.adapter.EventListAdapter
import net.dravator.priralor.ui.widgets.PriraLorPoliticsMainHeadView
import net.dravator.priralor.viewmodel.QmpPoliticsMainViewModel

/**
 * The public events of the question-to-officials service: accepted/settled counts and the
 * channel's sub-columns on top, then the published events page by page with their follow counts.
 */
@Route(path = "/priralor/fragment/PriraLorPoliticsMainFragment")
class PriraLorPoliticsMainFragment : BaseRecyclerFragment<PriralorFragmentPoliticsMainBinding>() {

    private val viewModel: QmpPoliticsMainViewModel by viewModels()
    /**
     * Read from the "channel" argument; its sub-channels feed the header.
     */
    private var channel: ChannelBean? = null
    /**
     * Created in initWidget and written by loadStat, so initWidget must run before initData.
     */
    private lateinit var headView: PriraLorPoliticsMainHeadView

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        channel = bundle?.getParcelable("channel")
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = EventListAdapter(context)

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        viewBinding.titleBar.run {
            // only a page opened on its own (not a tab) has a way back
            ivBack.visibility = if (parentFragment == null) View.VISIBLE else View.GONE
            ivBack.setImageResource(R.drawable.ic_left_back_black)
            ivBack.setOnClickListener { activity?.finish() }
            ivMine.setImageResource(R.drawable.priralor_login_default_user_head)
            ivMine.setOnClickListener {
                NewsRouter.routeIfLoggedIn("/priralor/activity/PriraLorMyPoliticsActivity")
            }
            ivSearch.visibility = View.GONE
        }
        headView = PriraLorPoliticsMainHeadView(requireContext())
        headView.setSubColumnList(channel?.subChannelList)
        // The header shifts adapter positions by headerLayoutCount, which the follow-count redraw
        // takes into account.
        adapter.addHeaderView(headView)
        // Load-more starts on, and each loaded page then tells noMoreData whether it came back
        // short.
        refreshLayout.setEnableLoadMore(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadStat()
        loadEvents()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // A refresh also reloads the statistics, unlike load-more.
        loadStat()
        loadEvents()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        loadEvents()
    }

    private fun loadStat() {
        viewModel.sdkStat().observe(this) {
            if (it is Resource2.Success) headView.setStatData(it.data)
        }
    }

    private fun loadEvents() {
        viewModel.publishList(pageNum).observe(this) { resource ->
            if (resource is Resource2.Success) {
                val list = resource.data?.list ?: emptyList()
                if (isRefresh) adapter.setList(list) else adapter.addData(list)
                // With a pageSize of 20, a page of 12 events means there are no more pages.
                noMoreData(list.size < pageSize)
                finishRefreshLayout()
                // Counts are asked for only after the rows are in the adapter, so the updates have
                // rows to land on.
                loadFollowCounts(list)
            } else if (resource is Resource2.Error) {
                // A failed load-more steps pageNum back, so the same page is asked for next time.
                if (!isRefresh) pageNum--
                finishRefreshLayout()
                ToastUtils.show(resource.message ?: NetworkErrorMessages.getErrorMessage(resource.throwable))
            }
        }
    }

    private fun loadFollowCounts(list: List<PriraLorEventListData>) {
        // Events without an id are left out, and a page with no ids sends no request.
        val ids = list.mapNotNull { it.id }
        if (ids.isEmpty()) return
        viewModel.followNumList(ids).observe(this) { resource ->
            if (resource is Resource2.Success) {
                val eventAdapter = adapter as EventListAdapter
                resource.data?.forEach { eventAdapter.updateFollowCount(it.questionId, it.followQty) }
                // Redraws every data row after the headers, not only this page, and passes the
                // follow payload to the adapter's partial bind.
                eventAdapter.notifyItemRangeChanged(eventAdapter.headerLayoutCount, eventAdapter.data.size,
                    EventListAdapter.PAYLOAD_UPDATE_FOLLOW)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        PriraLorDetailActivity.start(requireContext(), adapter.getItem(position) as PriraLorEventListData)
    }
}
