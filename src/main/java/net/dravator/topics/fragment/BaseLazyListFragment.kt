/*
 * Base fragment for lists of topics: when the parent asks for an adapter it builds a
 * TopicOfConvoAdapter and keeps it for subclasses. Three entry points (the lazy-load resume
 * callback, pull-to-refresh and load-more) call super first and then the subclass's loadData, so
 * each subclass only supplies the fetch. A tapped row opens the topic detail screen, passing that
 * topic's id under "KEY_ID".
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dravator.basic.core.base.BaseVideoFragment
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider
import net.dravator.topics.R
import net.dravator.topics.adapter.TopicOfConvoAdapter

abstract class BaseLazyListFragment : BaseVideoFragment<FragmentBaseRecyclerViewBinding>() {

    /**
     * Set only in getRecyclerAdapter; as a lateinit property, reading it before the parent has
     * called that method throws.
     */
    protected lateinit var topicListAdapter: TopicOfConvoAdapter

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return ItemDivider.Builder(context)
            .drawable(R.drawable.topic_shape_divider_black6_0_5)
            .size(SizeUtils.dp2px(12f))
            .build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        topicListAdapter = TopicOfConvoAdapter()
        return topicListAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        recyclerView.setBackgroundResource(R.color.white)
    }

    /**
     * Runs on the first lazy show, on refresh and on load-more, so it must decide from the
     * parent's paging state whether to replace or append data.
     */
    protected abstract fun loadData()


    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the stored adapter rather than the adapter1 parameter, so position indexes
        // TopicOfConvoAdapter's data.
        val data: TopicData = topicListAdapter.getItem(position)
        val params = Bundle()
        params.putString("KEY_ID", data.id)
        NewsRouter.navigate("/topics/TopicDetailActivity", params)
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadData()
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
