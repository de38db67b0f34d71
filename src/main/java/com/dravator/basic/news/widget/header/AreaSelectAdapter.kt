/*
 * Binds channel entries for an area picker: each row shows the channel name, and the selected one
 * is drawn bold in the app theme colour with a visible tinted check icon, while the others use the
 * day_black_night_white colour at normal weight.
 */
package com.dravator.basic.news.widget.header

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.news.R

import org.jetbrains.anko.textColor

class AreaSelectAdapter : BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.item_select_area) {

    override fun convert(holder: BaseViewHolder, item: ChannelBean) {
        val tvAreaName = holder.getView<TextView>(R.id.tv_area_name)
        tvAreaName.text = item.name
        if (item.isSelected) {
            tvAreaName.textColor = AppThemeInstance.getInstance().themeColorRes
            tvAreaName.typeface = Typeface.DEFAULT_BOLD
        } else {
            tvAreaName.textColor = ContextCompat.getColor(context, R.color.day_black_night_white)
            tvAreaName.typeface = Typeface.DEFAULT
        }
        holder.setVisible(R.id.iv_select, item.isSelected)
        // The icon is tinted on every bind, even when hidden, so a recycled row keeps the theme
        // colour.
        holder.getView<ImageView>(R.id.iv_select).setColorFilter(AppThemeInstance.getInstance().themeColorRes)
    }
}
