/*
 * Lets the user pick one value from a list supplied by the caller. parseArguments reads the title
 * and the parcelable list from the extras under KEY_TITLE and KEY_LIST. initWidget shows the title
 * bar and fills the adapter. A tap on a row returns that item under KEY_SELECT_DATA with RESULT_OK
 * and closes the screen. Back closes without calling setResult.
 */
package net.dravator.priralor.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData
import com.dravator.politics.gy.R
import com.dravator.politics.gy.databinding.PriralorFragmentDeptListBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider
import net.dravator.priralor.ui.adapter.PriraLorValueAdapter

/**
 * Shows a list of values and returns the tapped one as the activity result.
 */
class PriraLorSelectValueActivity : BaseRecyclerViewActivity<PriralorFragmentDeptListBinding>() {

    /**
     * Keys shared with callers: the first two are read from the starting intent, and the third
     * names the extra in the result intent.
     */
    companion object {
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_LIST = "KEY_LIST"
        const val KEY_SELECT_DATA = "KEY_SELECT_DATA"
    }

    private var mTitle = ""
    private var mList: MutableList<PriraLorValueData> = arrayListOf()

    /**
     * Missing extras fall back to an empty title and an empty list, so later code never sees null
     * here.
     */
    override fun parseArguments(bundle: Bundle?): Boolean {
        bundle?.run {
            mTitle = getString(KEY_TITLE) ?: ""
            mList = getParcelableArrayList(KEY_LIST) ?: arrayListOf()
        }
        return super.parseArguments(bundle)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setVisibility(View.VISIBLE)
        titleBar.setTitle(mTitle)
        titleBar.setLeftBtn(0, R.drawable.ic_left_back_black) { onBackClick(it) }

        // An empty list leaves the adapter untouched, so no rows are shown.
        if (mList.isNotEmpty()) {
            adapter.setList(mList)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return ItemDivider.Builder(context).sizeResId(R.dimen.size_0).build()
    }

    /**
     * The adapter must hold only PriraLorValueData items, because onItemClick casts each tapped
     * item to that type.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return PriraLorValueAdapter()
    }

    /**
     * If there is no item at the tapped position, nothing is returned and the screen stays open.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val data = adapter.getItem(position)
        data?.run {
            val intent = Intent()
            // The cast needs every adapter item to be a PriraLorValueData; any other type throws
            // ClassCastException.
            intent.putExtra(KEY_SELECT_DATA, this as PriraLorValueData)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

}
