/*
 * Shows a paged list of hot topics that SideViewModel fetches, using pageIndex and the refreshing
 * flag kept by the base class. Pull-to-refresh and load-more both call loadData. Results from each
 * fetch, and from the view model's finishEvent, all go through handleResponse. That method updates
 * the loading view, the no-more-data state and the adapter rows. Tapping a row opens the topic
 * second screen with that row's fields.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider
import net.dravator.topics.R
import net.dravator.topics.adapter.MoreTopicAdapter
import net.dravator.topics.base.ApiResult
import net.dravator.topics.viewmodel.SideViewModel

/**
 * 更多热门话题
 */
@Route(path = "/topics/MoreTopicActivity")
class MoreTopicActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    private val viewModel: SideViewModel by viewModels()

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The list background is set to white so the rounded white divider drawable has a plain
        // backdrop.
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        titleBar.visibility = View.VISIBLE
        titleBar.setTitle(getString(R.string.lj_hot_topic))
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) { finish() }
    }

    /**
     * Spaces rows with a 24dp rounded white drawable, and also draws it after the last row.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return ItemDivider.Builder(context)
            .drawable(R.drawable.topic_shape_corner_16_white_bg)
            .size(SizeUtils.dp2px(24f))
            .showLastDivider()
            .build()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return MoreTopicAdapter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The loading state stays until a Deleted or Error result replaces it.
        emptyLoad.showLoading()
        loadData()
        // This observer is registered once, and its results reach the same handler as the per-page
        // fetches.
        viewModel.finishEvent.observe(this) {
            handleResponse(it)
        }
    }

    override fun loadData() {
        val bbsCode = LocalDataManager(this).bbsCode
        // Each call adds an observer to the LiveData that this fetch returns, tied to the
        // activity's lifecycle.
        viewModel.fetchTopics(pageIndex, bbsCode)
            .observe(this) {
                handleResponse(it)
            }
    }

    private fun handleResponse(it: ApiResult<TopicConvListResponse>) {
        when (it) {
            is ApiResult.Deleted -> {
                emptyLoad.restore()
                // This is true only when data is present and says there is no more data, so a null
                // data counts as more available.
                noMoreData(it.data?.isNoMoreData == true)
                // A null list becomes empty, and an empty list leaves the current rows unchanged
                // even during a refresh.
                val mLists = it.data?.list ?: mutableListOf()
                if (mLists.isNotEmpty()) {
                    // A refresh replaces every row; a load-more page is appended after the
                    // existing ones.
                    if (refreshing) {
                        (adapter as MoreTopicAdapter).setNewData(mLists)
                    } else {
                        adapter.addData(mLists)
                    }
                }
            }
            is ApiResult.Error -> {
                // With no rows the error view shows, and its retry loads again.
                if (adapter.itemCount == 0) emptyLoad.showError(it.message) else emptyLoad.restore()
            }
            // Finished carries no data; it only hands off to the base class's finishLoading.
            ApiResult.Finished -> finishLoading()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // The cast holds because createAdapter always returns a MoreTopicAdapter.
        val item = (adapter as MoreTopicAdapter).getItem(position)
        // The row's cover, id, title and content go into the bundle along with the fixed type
        // value.
        val bundle = Bundle().apply {
            putString("KEY_IMG", item.coverImg)
            putString("KEY_ID", item.id)
            putString("KEY_TITLE", item.title)
            putString("KEY_CONTENT", item.content)
            putInt("KEY_TYPE", 1)
        }
        NewsRouter.navigate("/topics/TopicSecondActivity", bundle)
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        loadData()
    }
}
