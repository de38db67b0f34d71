/*
 * Shows one video channel: a header with the channel name and logo, and a three-column grid of its
 * videos loaded 15 per page. onCreate sets up the header, creates the presenter, then requests the
 * channel info and the first page. Each non-empty page triggers one batch request for the
 * properties of that page's items. The properties go into a map that the adapter also holds, and
 * the grid is then redrawn. The base class's refreshing flag decides whether a page replaces the
 * list or is appended to it.
 */
package com.dravator.basic.main.shortvideo

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.widget.divider.GridSpacingDivider
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.dao.model.params.main.ChannelInfoParams
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.presenter.news.VideoChannelPresenter
import com.dravator.basic.dao.wrapper.news.ChannelInfoWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.ChannelVideoAdapter
import com.dravator.basic.main.databinding.ActivityShortVideoChannelHomeBinding
import org.jetbrains.anko.sdk27.coroutines.onClick
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 视频频道主页
 */
@Route(path = "/main/ShortVideoChannelHomeActivity")
class ShortVideoChannelHomeActivity :
    BaseRecyclerViewActivity<ActivityShortVideoChannelHomeBinding>(), ChannelInfoWrapper.View {

    /**
     * The channel id is read from the intent only once, on first use, and is null when the extra
     * is missing.
     */
    private val channelIdLazy = lazy {
        intent.getStringExtra("channelId")
    }

    private fun getChannelId(): String? {
        return channelIdLazy.value
    }

    /**
     * This must be assigned through setPresenter before loadChannelInfo runs, or the lateinit
     * access throws.
     */
    private lateinit var mPresenter: ChannelInfoWrapper.Presenter

    /**
     * Created in createAdapter, and the same instance is handed to the adapter, so entries written
     * in handleNewsProperties are visible to it.
     */
    private lateinit var propertiesMap: HashMap<String, NewsPropertiesBean>

    private fun loadChannelInfo() {
        val params = ChannelInfoParams()
        params.id = getChannelId()
        mPresenter.requestChannelInfo(params)
    }

    private fun loadNewsList() {
        val params = NewsContentListParams()
        params.channelId = getChannelId()
        params.pageNum = pageIndex
        // This page size matches the 15 passed to openShortVideoList, so the opened video list can
        // keep paging with the same page boundaries.
        params.pageSize = 15

        mPresenter.requestNewsList(params)
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    private fun initHeaderViewTop() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        val layoutParams = binding.closePageIv.layoutParams as RelativeLayout.LayoutParams
        // The status bar is transparent, so the close button is pushed below it. For example, a 72
        // px status bar plus a 54 px dimen18 gives a 126 px top margin.
        layoutParams.topMargin =
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.dimen18)

        binding.closePageIv.onClick {
            finish()
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // A divider is returned only when none is attached yet, so repeated calls do not stack
        // extra spacing.
        if (binding.recyclerView.itemDecorationCount == 0) {
            return GridSpacingDivider(SizeUtils.dp2px(2f))
        }
        return null
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 3)
    }

    override fun createAdapter(): BaseQuickAdapter<NewsItemBean, *> {
        propertiesMap = HashMap<String, NewsPropertiesBean>()
        return ChannelVideoAdapter(propertiesMap)
    }

    override fun setPresenter(presenter: ChannelInfoWrapper.Presenter) {
        mPresenter = presenter
    }


    override fun handleError(
        _success: Boolean,
        logicName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
        finishLoading()
        // On error the existing items stay visible, and the empty view appears only when the grid
        // has nothing to show.
        if (adapter.itemCount == 0) {
            emptyLoad.showNoDataWithImage(R.drawable.ic_no_data, "当前暂无内容呢~")
        }
    }

    override fun handleChannelInfo(result: ChannelInfoResponse) {
        binding.channelNameTv.text = result.name
        Glide.with(this)
            .load(result.thumb)
            .error(R.drawable.channel_logo_def)
            .into(binding.channelLogoIv)
    }

    override fun handleNewsListResponse(result: NewsContentResult) {
        finishLoading()
        emptyLoad.restore()
        val rows = result.list
        // An empty page during load-more leaves the list untouched, while an empty refresh clears
        // it and shows the empty view.
        if (rows.isEmpty()) {
            if (refreshing) {
                adapter.setList(ArrayList<NewsItemBean>())
                if (adapter.itemCount == 0) {
                    emptyLoad.showNoDataWithImage(R.drawable.ic_no_data, "当前暂无内容呢~")
                }
            }
        } else {
            // 用逗号拼接列表项的 id，批量请求属性
            val builder = StringBuilder()
            rows.forEach {
                builder.append(it.id)
                builder.append(",")
            }

            // For example, ids 11, 12 and 13 build "11,12,13,", and the substring drops the last
            // comma to give "11,12,13". This branch only runs when rows is non-empty, so the
            // builder is never empty here.
            mPresenter.requestNewsProperties(builder.substring(0, builder.length - 1))

            if (refreshing) {
                adapter.setList(rows)
            } else {
                (adapter as ChannelVideoAdapter).addData(rows)
            }
        }
    }

    override fun handleNewsProperties(result: NewsPropertiesResult?) {
        if (result == null) {
            return
        }
        val list = result.list
        if (list.isNullOrEmpty()) {
            return
        }

        for (newsPropertiesBean in list) {
            if (newsPropertiesBean.beanId != null) {
                // Entries without a beanId are skipped, and a later entry with the same id
                // overwrites an earlier one.
                propertiesMap[newsPropertiesBean.beanId] = newsPropertiesBean
            }
        }
        // Every loaded item is rebound with the payload 666 instead of replacing the data.
        adapter.notifyItemRangeChanged(0, adapter.data.size, 666)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initHeaderViewTop()

        VideoChannelPresenter(this, this).start()

        loadChannelInfo()
        loadNewsList()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        // super runs first, and loadNewsList reads pageIndex only after it returns.
        super.onLoadMore(refreshlayout)
        loadNewsList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        loadNewsList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Passes the loaded items, the clicked position, the channel id and name, the page size
        // and the current pageIndex to the short video list.
        NewsRouter.openShortVideoList(
            adapter.data as ArrayList<NewsItemBean>,
            position,
            getChannelId(),
            binding.channelNameTv.text.toString(),
            false,
            15,
            pageIndex,
            0
        )
    }
}
