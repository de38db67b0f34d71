/*
 * Shows each post topic as a row whose name is cut to ten characters with an ellipsis and then
 * formatted through a string resource.
 */
package net.dravator.topics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostTopicData
import net.dravator.topics.R

class PostTopicAdapter2 : BaseQuickAdapter<PostTopicData, BaseViewHolderKt>(R.layout.sc_item_post_topic, null) {

    override fun convert(holder: BaseViewHolderKt, item: PostTopicData) {
        var topicName = item.topicName
        // A 12-character name keeps its first 10 characters plus "...", while a name of exactly 10
        // characters stays whole.
        topicName = if (topicName.length > 10) {
            topicName.substring(0, 10) + "..."
        } else topicName

        holder.setText(R.id.sc_tv_topic, context.getString(R.string.topic_name_format, topicName))
    }
}
