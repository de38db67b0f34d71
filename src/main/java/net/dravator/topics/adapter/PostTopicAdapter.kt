/*
 * Shows one topic per row, cutting names longer than 10 characters and formatting the result with
 * lj_topic_name_format.
 */
package net.dravator.topics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostTopicData
import net.dravator.topics.R

/**
 * @aim:发帖列表话题
 */
class PostTopicAdapter :
    BaseQuickAdapter<PostTopicData, BaseViewHolderKt>(R.layout.topic_item_post_topic) {

    override fun convert(holder: BaseViewHolderKt, item: PostTopicData) {
        // 话题名称超过10个字时截断
        val newTopicName = if (item.topicName.length > 10) {
            // A 12-character name keeps its first 10 characters plus "..."; a name of exactly 10
            // characters stays whole. Length counts UTF-16 chars.
            item.topicName.substring(0, 10) + "..."
        } else {
            item.topicName
        }
        holder.setText(R.id.sc_tv_topic, context.getString(R.string.lj_topic_name_format, newTopicName))

    }
}
