/*
 * Lists events page by page. It uses an EventListAdapter, turns on loading of further pages after
 * the base setup, and sends each result for the current pageNum from the view model to setData.
 */
package net.dravator.priralor.ui.fragment

import android.os.Bundle

import com.chad.library.adapter.base.BaseQuickAdapter

import net.dravator.priralor.ui.adapter.EventListAdapter

class ListWithAdapterFragment : BaseListFragment() {

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return EventListAdapter(context, true)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        setLoadEnabled(true)
    }

    override fun observeData() {
        viewModel().loadEventList(pageNum).observe(this) {
            setData(it)
        }
    }
}
