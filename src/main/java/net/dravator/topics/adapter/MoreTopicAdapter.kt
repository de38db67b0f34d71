/*
 * Binds topic rows in a longer topic list with a formatted title and a cover image. The image
 * width is recomputed from the screen width on every bind, before the image loader fills the view.
 */
package net.dravator.topics.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import net.dravator.topics.R

class MoreTopicAdapter : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_more_topic_list) {
    override fun convert(holder: BaseViewHolder, item: TopicData) {

        holder.getView<TextView>(R.id.tv_title).text = String.format(context.getString(R.string.lj_topic_name_format), item.title)
        // The image width is the screen width in pixels minus 263dp converted to pixels. For
        // example, if 263dp converts to 789 px, a 1080 px wide screen gives 291 px.
        val width = context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(context, 263f).toFloat()
        val ivImg = holder.getView<RCImageView>(R.id.iv_img)

        val layoutParams = ivImg.layoutParams
        layoutParams.width = width.toInt()
        ivImg.layoutParams = layoutParams

        ImageLoaderManager.newBuilder(context).load(item.coverImg).placeholder(R.drawable.ic_lj_topic_default)
                .into(ivImg)
    }
}
