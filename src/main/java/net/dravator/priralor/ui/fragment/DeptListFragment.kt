/*
 * Shows one level of a department list and tracks the tapped entry. The host sets the level and a
 * DeptSelectListener, then supplies entries through setDeptList. A tap marks only that row as
 * selected, stores its id and name, and reports the entry with its level to the listener.
 */
package net.dravator.priralor.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData
import com.dravator.politics.gy.R
import com.dravator.politics.gy.databinding.PriralorFragmentDeptListBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider

import net.dravator.priralor.ui.adapter.DeptAdapter

import listener.DeptSelectListener

class DeptListFragment : BaseRecyclerFragment<PriralorFragmentDeptListBinding>() {

    /**
     * 当前具体是几级列表
     */
    @Volatile
    private var currentLevel: Int = -1
    private var mListener: DeptSelectListener? = null

    /**
     * 当前选中部门的id
     */
    var currentId: String = ""
        private set

    /**
     * 当前选中部门的名称
     */
    var currentDeptName: String = ""
        private set
    /**
     * initWidget hands this list to the adapter, and setDeptList refills it in place before asking
     * the adapter to redraw.
     */
    private val mList = mutableListOf<PriraLorDeptData>()

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return ItemDivider.Builder(context)
            .sizeResId(R.dimen.size_0).build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return DeptAdapter()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        adapter.setList(mList)
    }

    fun setLevel(level: Int) {
        currentLevel = level
    }

    fun setListener(listener: DeptSelectListener) {
        mListener = listener
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val deptData = adapter.getItem(position) as PriraLorDeptData
        currentId = deptData.id
        currentDeptName = deptData.name
        // All other flags are cleared so only one row stays red. For example, tapping position 2
        // after position 0 sets index 0 to false and index 2 to true.
        adapter.data.forEachIndexed { index, item ->
            (item as PriraLorDeptData).isSelect = index == position
        }
        adapter.notifyDataSetChanged()
        // This call comes after currentId and currentDeptName are updated, so a listener reading
        // them sees the new choice.
        mListener?.onDeptSelected(deptData, currentLevel)
    }

    fun setDeptList(list: List<PriraLorDeptData>?) {
        // A null list leaves the current entries and their flags as they are.
        if (null == list) return
        mList.clear()
        mList.addAll(list)
        // New entries always start with nothing selected, whatever flags they arrive with.
        mList.forEach {
            it.isSelect = false
        }
        // The safe call skips the refresh while no adapter exists yet; mList is still filled and
        // is passed to the adapter once initWidget runs.
        adapter?.notifyDataSetChanged()
    }
}
