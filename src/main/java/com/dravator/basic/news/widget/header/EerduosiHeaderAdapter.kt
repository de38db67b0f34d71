/*
 * Binds icon-and-name header items, taking the drawable resource from each pair's id and the label
 * from its name.
 */
package com.dravator.basic.news.widget.header

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.news.R

class EerduosiHeaderAdapter : BaseQuickAdapter<IdNamePair, BaseViewHolder>(R.layout.item_eerduosi_header) {

    override fun convert(holder: BaseViewHolder, itemData: IdNamePair) {
        // Four items share the screen width
        val width = DensityUtils.getScreenWidth(context)
        val layoutParams = holder.itemView.layoutParams
        // This is integer division, so a 1080 px screen gives 270 px per item and any remainder is
        // dropped.
        layoutParams.width = width / 4
        holder.setImageResource(R.id.iv_icon, itemData.id)
        holder.setText(R.id.tv_name, itemData.name)
    }

}
