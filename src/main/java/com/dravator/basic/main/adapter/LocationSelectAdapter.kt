/*
 * Lists channels by name and marks the selected ones with a tinted location icon on the right.
 * Rows come from displayList rather than the base data: setList fills both, and the filter swaps
 * in a subset of the data. The item count, getChannelAt and convert all read displayList, so they
 * stay consistent after filtering.
 */
package com.dravator.basic.main.adapter

import android.graphics.drawable.Drawable
import android.widget.Filter
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.core.graphics.drawable.DrawableCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R

class LocationSelectAdapter :
    BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.item_select_location) {

    /**
     * Created on the first bind, sized to its minimum dimensions and tinted with that row's text
     * color, then reused for every row.
     */
    var locationIcon: Drawable? = null

    fun createFilter(): Filter? {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults? {
                val charString = charSequence.toString()
                // An empty query restores the full base data; otherwise String.contains does a
                // case-sensitive substring match on name, so "an" matches "Nanjing" but "AN" does
                // not.
                val filtered = if (charString.isEmpty()) {
                    data
                } else {
                    data.filter {
                        it.name.contains(charString)
                    }
                }
                return Filter.FilterResults().apply {
                    values = filtered
                }
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: Filter.FilterResults) {
                // Only displayList is replaced, and the base data stays intact, so a later empty
                // query brings back every channel.
                displayList = filterResults.values as List<ChannelBean>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Rows currently shown, possibly a filtered subset of data.
     */
    private var displayList: List<ChannelBean> = mutableListOf()

    override fun convert(helper: BaseViewHolder, item: ChannelBean) {
        // The row is read by binding position from displayList instead of using item, so rows
        // follow the filtered list.
        val channel = displayList[helper.bindingAdapterPosition]
        val tv: TextView = helper.getView(R.id.tv_name)
        tv.text = channel.name
        if (locationIcon == null) {
            locationIcon = context.resources.getDrawable(R.drawable.ic_qiqu_location)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
                DrawableCompat.setTint(this, tv.currentTextColor)
            }
        }
        // Unselected rows clear the drawable explicitly because recycled views may still carry the
        // icon.
        if (channel.isSelected) {
            tv.setCompoundDrawables(null, null, locationIcon, null)
        } else {
            tv.setCompoundDrawables(null, null, null, null)

        }
    }

    /**
     * Counting displayList makes the base adapter lay out only the filtered rows.
     */
    override fun getDefItemCount(): Int {
        return displayList.size
    }

    /**
     * The position indexes displayList, so it must fall within the current filtered size, not the
     * base data's size.
     */
    fun getChannelAt(@IntRange(from = 0) position: Int): ChannelBean {
        return displayList[position]
    }

    override fun setList(list: Collection<ChannelBean>?) {
        super.setList(list)
        // The argument must be a non-null List for this cast to succeed; displayList then matches
        // data until the next filter.
        this.displayList = list as List<ChannelBean>

    }
}
