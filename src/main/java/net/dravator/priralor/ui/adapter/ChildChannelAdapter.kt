/*
 * Shows channels as pages, where each outer item is a list of ChannelBean shown as its own nested
 * grid. convert fills the page's inner RecyclerView through a fresh SubColumnAdapter, and a tap on
 * a cell opens that channel through NewsRouter.
 */
package net.dravator.priralor.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.politics.gy.R

class ChildChannelAdapter(channelBeans: MutableList<List<ChannelBean>>) :
    BaseQuickAdapter<List<ChannelBean>, BaseViewHolder>(R.layout.recycler_item_child_channel_pager, channelBeans) {

    override fun convert(holder: BaseViewHolder, item: List<ChannelBean>) {
        var gridView = holder.getView<RecyclerView>(R.id.recycler_view)
        val layout = gridView.layoutManager
        // The manager is created only when none is set; a recycled holder reuses it and has its
        // column count updated for the page it now shows.
        if (layout == null) {
            // The column count is the page size capped at 5. For example, a page of 3 channels
            // gets 3 columns, while a page of 8 gets 5 columns and wraps into two rows.
            val manager = GridLayoutManager(context, item.size.coerceAtMost(5))
            gridView.layoutManager = manager
        } else if (layout is GridLayoutManager) {
            layout.spanCount = item.size.coerceAtMost(5)
        }
        // A new inner adapter is made on every bind, so no data or click listener carries over
        // from the page a recycled holder showed before. The listener captures this page's list,
        // so position indexes the current page.
        val adapter = SubColumnAdapter()
        gridView.adapter = adapter
        adapter.setList(item)
        adapter.setOnItemClickListener { _, _, position ->
            NewsRouter.openChannelBean(context, item[position])
        }
    }
}
