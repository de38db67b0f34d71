/*
 * Shows the user's followed topics as a paged, pull-to-refresh list and opens a topic's detail
 * screen on tap. initData and the refresh and load-more callbacks each subscribe to the view
 * model's page fetch. Every result from that fetch and from finishEvent goes through
 * handleTopicResult. The handler fills or appends to the adapter according to isRefresh, switches
 * the loading, empty and error overlay, and stops the refresh animation on Finished.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.basic.core.base.launchForResultOn
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider
import net.dravator.topics.R
import net.dravator.topics.activity.TopicDetailActivity
import net.dravator.topics.adapter.TopicOfConvoAdapter
import net.dravator.topics.base.ApiResult
import net.dravator.topics.databinding.ScFragmentFollowRecyclerViewBinding
import net.dravator.topics.viewmodel.AttentionViewModel
import org.jetbrains.anko.intentFor
import com.scwang.smart.refresh.layout.api.RefreshLayout

class FollowTopicListFragment : BaseRecyclerFragment<ScFragmentFollowRecyclerViewBinding>() {

    val viewModel: AttentionViewModel by viewModels()

    override fun getRecyclerAdapter(): BaseQuickAdapter<TopicData, BaseViewHolderKt> = TopicOfConvoAdapter()

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration =
        ItemDivider.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .colorResId(R.color.theme_small_bg_color)
            .marginResId(R.dimen.dimen12)
            .showLastDivider()
            .build()


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The loading overlay stays until a result arrives: data restores it, and an error on an
        // empty list replaces it with an error view.
        emptyLoad.showLoading()
        observeTopics()
        // finishEvent results take the same path as page results, so a Finished emitted there ends
        // the refresh or load-more animation.
        viewModel.finishEvent.observe(this) { handleTopicResult(it) }
    }

    private fun observeTopics() =
        viewModel.getMyAttentionTopic(pageNum).observe(this) { handleTopicResult(it) }


    private fun handleTopicResult(result: ApiResult<TopicConvListResponse>) {
        when (result) {
            is ApiResult.Deleted -> {
                emptyLoad.restore()
                // A missing response body counts as more data being available.
                noMoreData(result.data?.isNoMoreData == true)
                val data = result.data?.list
                if (!data.isNullOrEmpty()) {
                    // On refresh the page replaces the list, while on load more it is appended, so
                    // a second page of 10 after a first of 10 gives 20 rows.
                    if (isRefresh) {
                        adapter.setList(data)
                    } else {
                        (adapter as TopicOfConvoAdapter).addData(data)
                    }
                } else if (isRefresh) {
                    (adapter as TopicOfConvoAdapter).setList(mutableListOf())
                    // An empty refresh clears the list first, so the no-content view shows only
                    // when the adapter has no rows left.
                    if (adapter.itemCount == 0) {
                        emptyLoad.showNoDataWithImage(R.drawable.sc_ic_empty, "暂无内容~")
                    }

                }

            }
            is ApiResult.Error -> {
                // An error covers the screen only when no rows are shown; with rows on screen it
                // only shows a toast, so the list stays visible.
                if (adapter.itemCount == 0) {
                    emptyLoad.showErrorWithImage(R.drawable.sc_ic_empty, result.message)
                } else {
                    result.showToast()
                }
            }
            ApiResult.Finished -> finishRefreshLayout()
            else -> {
            }
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        // Runs after super, so the fetch uses the paging state the base handler leaves.
        observeTopics()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        observeTopics()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // The cast relies on getRecyclerAdapter declaring the adapter's items as TopicData.
        val topicData = adapter.getItem(position) as TopicData
        launchForResultOn(
            requireActivity().intentFor<TopicDetailActivity>("KEY_ID" to topicData.id)
        ) {
            // result code 100 from the detail screen removes the item from the list
            if (it.resultCode == 100) {
                adapter.removeAt(position)
            }
        }

    }

}
