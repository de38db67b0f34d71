/*
 * Shows one topic's posts as a paged list. The topic id and type come from the arguments bundle
 * and feed each page request to the view model. Both the per-request LiveData and the view model's
 * finishEvent are routed through handleResult, which updates the refresh state, the adapter and
 * the empty placeholder.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.base.ApiResult
import net.dravator.topics.viewmodel.TopicPostListViewModel

/**
 * 话题下的帖子列表页，按 topicId 与 type 分页加载。
 */
class TopicPostFragment : BasePostListFragment() {

    val viewModel: TopicPostListViewModel by viewModels()

    private val topicId: String? by lazy { arguments?.getString(KEY_TOPIC_ID) }
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there are no arguments.
     */
    private val type: Int? by lazy { arguments?.getInt(KEY_TYPE) }

    companion object {
        private const val KEY_TOPIC_ID = "topicId"
        private const val KEY_TYPE = "type"
    }

    fun newInstance(topicId: String, type: Int): TopicPostFragment {
        // Builds a separate fragment carrying the arguments that topicId and type read lazily.
        return TopicPostFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TOPIC_ID, topicId)
                putInt(KEY_TYPE, type)
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        viewModel.finishEvent.observe(this) { result ->
            handleResult(result)
        }
    }

    override fun refreshData() {
        // Without an id or type, no request is made.
        val id = topicId ?: return
        val t = type ?: return
        viewModel.requestPostList(pageNum = pageNum, topicId = id, type = t)
            .observe(this) { result ->
                handleResult(result)
            }
    }

    private fun handleResult(result: ApiResult<PostListResponse?>?) {
        when (result) {
            is ApiResult.Deleted -> {
                emptyLoad.restore()
                // Set before finishRefreshLayout, which reads it. A null response leaves more
                // pages enabled.
                noMoreData(result.data?.isNoMoreData == true)
                finishRefreshLayout()
                // A null response or list counts as an empty page.
                val data = result.data?.list ?: ArrayList()
                if (data.isEmpty()) {
                    // An empty page while loading more keeps the current items; only a refresh
                    // clears them and shows the placeholder.
                    if (isRefresh) {
                        postListAdapter.setList(ArrayList())
                        if (postListAdapter.itemCount == 0) {
                            showEmptyRecyclerNoData("暂无内容")
                        }
                    }
                } else if (isRefresh) {
                    // A refresh replaces the list, while a later page such as page 2 is appended.
                    postListAdapter.setList(data)
                } else {
                    postListAdapter.addData(data)
                }
            }
            is ApiResult.Error -> {
                finishRefreshLayout()
                // With nothing on screen the error shows in the placeholder; otherwise a toast
                // leaves the loaded posts visible.
                if (postListAdapter.itemCount == 0) {
                    showEmptyRecyclerNoData(result.message)
                } else {
                    result.showToast()
                }
            }
            // Loading only stops the refresh indicator, and other results are ignored.
            ApiResult.Loading -> {
                finishRefreshLayout()
            }
            else -> {}
        }
    }
}
