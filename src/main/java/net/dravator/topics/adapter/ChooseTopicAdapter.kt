/*
 * Shows topics as choosable rows and highlights one of them. setSelectId stores the chosen id and
 * redraws every row. convert then compares each item's id with that id to set the row's check mark
 * and background.
 */
package net.dravator.topics.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.R

class ChooseTopicAdapter : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_choose_topic) {

    /**
     * Stays null until setSelectId is first called. While it is null, convert leaves the check
     * mark and container background untouched.
     */
    private var selectId: String? = null

    override fun convert(holder: BaseViewHolder, item: TopicData) {
        val llContainer = holder.getView<LinearLayout>(R.id.ll_container)
        val ivChoose = holder.getView<ImageView>(R.id.iv_choose)
        holder.setText(R.id.tv_name, context.getString(R.string.lj_topic_name_format, item.title))

        if (selectId != null) {
            // Rows whose id matches are marked with the check and the rounded black shape. All
            // other rows are cleared.
            if (item.id == selectId) {
                ivChoose.visibility = View.VISIBLE
                llContainer.background = ContextCompat.getDrawable(context, R.drawable.topic_shape_black_4_corner_8)

            } else {
                ivChoose.visibility = View.GONE
                llContainer.background = null
            }

        }

    }

    fun setSelectId(id: String) {
        this.selectId = id;
        notifyDataSetChanged()
    }

}
