/*
 * Binds each department entry to a row showing its name. The name is red when the entry's isSelect
 * flag is set and theme black otherwise; DeptListFragment sets the flag, and the adapter only
 * reflects it.
 */
package net.dravator.priralor.ui.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData
import com.dravator.politics.gy.R

class DeptAdapter :
    BaseQuickAdapter<PriraLorDeptData, BaseViewHolderKt>(R.layout.priralor_item_dept) {
    override fun convert(helper: BaseViewHolderKt, item: PriraLorDeptData) {
        helper.getView<TextView>(R.id.tv_name).run {
            text = item.name
            // The colour is resolved on every bind, so a recycled row picks up the current flag
            // after a data-set refresh.
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.isSelect) R.color.priralor_red_e02717 else R.color.theme_black
                )
            )
        }
    }
}
