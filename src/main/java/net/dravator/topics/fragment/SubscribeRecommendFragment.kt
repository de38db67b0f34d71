/*
 * Shows a paged list of recommended media accounts built on MediaNumAdapter. The first load,
 * refresh and load-more each request page pageNum from AttentionViewModel and observe the result
 * with handleRecommendState. The viewModel's finishEvent feeds the same handler. That handler
 * switches between data, error and finished states. Tapping a row records its position and opens
 * the media detail screen for a result. If the detail screen returns CANCEL_SUBSCRIBE_SUC, that
 * one row is redrawn.
 */
package net.dravator.topics.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider
import net.dravator.topics.R
import net.dravator.topics.adapter.MediaNumAdapter
import net.dravator.topics.base.ApiResult
import net.dravator.topics.databinding.ScFragmentFollowRecyclerViewBinding
import net.dravator.topics.viewmodel.AttentionViewModel

/**
 * 用户推荐列表
 */
class SubscribeRecommendFragment : BaseRecyclerFragment<ScFragmentFollowRecyclerViewBinding>() {

    val viewModel: AttentionViewModel by viewModels()

    var clickPos = 0


    private fun requestRecommendList() {
        // Observed with this fragment as owner, so updates stop once its lifecycle is destroyed.
        viewModel.getMediaListByUserId(pageNum).observe(this, Observer(::handleRecommendState))
    }

    private fun handleRecommendState(state: ApiResult<SubscribeRecommendListResult>?) {
        if (state is ApiResult.Deleted) {
            emptyLoad.restore()
            val list = state.data?.list
            // Only an explicit true stops paging; a null data or flag leaves load-more enabled.
            noMoreData(
                state.data?.isNoMoreData == true
            )
            if (list != null && list.isNotEmpty()) {
                // Refresh replaces the list with this page, while load-more appends it.
                if (isRefresh) {
                    adapter.setNewData(list)
                } else {
                    (adapter as MediaNumAdapter).addData(list)
                }
            } else {
                // An empty page during load-more changes nothing; on refresh the list is cleared
                // and may show the empty placeholder.
                if (isRefresh) {
                    (adapter as MediaNumAdapter).setNewData(ArrayList())
                    // The placeholder appears only if the adapter reports no rows left after
                    // clearing.
                    if (adapter.itemCount == 0) {
                        emptyLoad.showNoDataWithImage(R.drawable.sc_ic_empty, "暂无内容~")
                    }
                }
            }
        } else if (state is ApiResult.Error) {
            // The error placeholder shows the message carried by the state.
            emptyLoad.showErrorWithImage(
                R.drawable.sc_ic_empty,
                state.message
            )
        } else if (state == ApiResult.Finished) {
            // Ends the refresh or load-more animation in either direction; Finished is matched by
            // equality, not by type.
            finishRefreshLayout()
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return ItemDivider.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .drawable(R.color.theme_small_bg_color)
            .margin(resources.getDimensionPixelSize(R.dimen.dimen12), 0)
            .build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return MediaNumAdapter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Loading stays visible until a data state calls restore or an error replaces it.
        emptyLoad.showLoading()
        requestRecommendList()
        // finishEvent goes through the same handler, so its values follow the same three branches.
        viewModel.finishEvent.observe(this, Observer { handleRecommendState(it) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is ignored; only a result code of 1 causes a redraw, for example rebinding
        // row 3 if that row was tapped last.
        if (resultCode == CANCEL_SUBSCRIBE_SUC) {
            adapter.notifyItemChanged(clickPos)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // Kept so onActivityResult knows which row to redraw.
        clickPos = position
        val bean = adapter.getItem(position) as SubscribeBean
        val params = Bundle()
        params.putString("mediaId", bean.id)
        // Launched with request code 0 through the router so the result returns to this fragment.
        NewsRouter.startFragmentForResult(this, "/subscribe/MediaDetailActivity", params, 0)
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        requestRecommendList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        requestRecommendList()
    }

    companion object {
        /**
         * Result code the detail screen must set for the tapped row to be redrawn.
         */
        const val CANCEL_SUBSCRIBE_SUC = 1
    }
}
