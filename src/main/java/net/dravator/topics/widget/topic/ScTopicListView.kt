package net.dravator.topics.widget.topic

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.dao.model.response.strait.PostTopicData
import net.dravator.topics.adapter.PostTopicAdapter2

/**
 * Stands in for the topic row of a circle post list item: the post's topics side by side.
 */
class ScTopicListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val topicAdapter = PostTopicAdapter2()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = topicAdapter
    }

    fun setTopicList(topics: List<PostTopicData>?) {
        topicAdapter.setList(topics)
    }
}
