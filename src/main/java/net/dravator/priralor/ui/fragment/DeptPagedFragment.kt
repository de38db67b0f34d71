/*
 * Loads the department page for the current pageNum from the view model and passes each result to
 * setData.
 */
package net.dravator.priralor.ui.fragment

class DeptPagedFragment : BaseListFragment() {
    override fun observeData() {
        viewModel().loadDeptList(pageNum).observe(this) {
            setData(it)
        }
    }
}
