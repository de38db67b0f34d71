package net.dravator.priralor.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData
import com.dravator.politics.gy.R

/** One row per value (question type or area), showing its name. */
class PriraLorValueAdapter :
    BaseQuickAdapter<PriraLorValueData, BaseViewHolderKt>(R.layout.priralor_item_dept) {
    override fun convert(helper: BaseViewHolderKt, item: PriraLorValueData) {
        helper.setText(R.id.tv_name, item.name)
    }
}
