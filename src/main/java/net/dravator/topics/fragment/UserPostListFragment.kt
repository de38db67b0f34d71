/*
 * Shows one user's posts, with the user id and two display flags read lazily from the fragment
 * arguments. refreshData either blocks the list for other viewers when it is hidden, or requests a
 * page. Results from that request and from finishEvent both pass through handlePosts. handlePosts
 * fills the PostAdapter, keeps the divider decoration in step with whether items exist, and swaps
 * the empty and error views.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.dao.appConifg.UserInfoManager
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.R
import net.dravator.topics.adapter.PostAdapter
import net.dravator.topics.base.ApiResult
import net.dravator.topics.viewmodel.UserPostListViewModel

/**
 * @Description 用户发帖列表Fragment
 */
@Route(path = "/topics/UserPostListFragment")
class UserPostListFragment: BasePostListFragment() {
    /**
     * Argument keys read by the lazy properties below.
     */
    companion object {
        const val SHOW_SUBSCRIBE_KEY = "KEY_IS_SHOW_SUBSCRIBE"
        const val SHOW_LIST_KEY = "KEY_IS_SHOW_LIST"

    }

    val viewModel: UserPostListViewModel by viewModels()

    private val showSubscribe by lazy {
        // Falls back to true only when there is no arguments bundle, since Bundle.getBoolean
        // returns false for a missing key.
        arguments?.getBoolean(SHOW_SUBSCRIBE_KEY) ?: true
    }

    private val showList by lazy {
        arguments?.getBoolean(SHOW_LIST_KEY) ?: true
    }

    private val userId by lazy {
        // Empty when no user id was passed.
        arguments?.getString("KEY_USER_ID") ?: ""
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        val videoPlayerTag = getVideoPlayerTag()
        // Kept in postListAdapter so handlePosts can reach it; the same instance goes back to the
        // base class.
        postListAdapter = PostAdapter(videoPlayerTag, showSubscribe)
        return postListAdapter
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        viewModel.finishEvent.observe(this, Observer { result -> handlePosts(result) })
    }

    override fun refreshData() {
        // A null current user id becomes "" so the comparison below is between strings.
        val myUserId = UserInfoManager.getInstance().userId ?: ""

        //不是本人 且设置为隐藏
        if (!showList  && myUserId != userId) {
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(false)
            val view =
                    layoutInflater.inflate(R.layout.sc_visible_only_to_yourself, null)
            postListAdapter.setEmptyView(view)

        } else {
            viewModel.requestPostList(pageNum, userId).observe(this, Observer { result ->
                handlePosts(result)
            })
        }
    }

    private fun handlePosts(result: ApiResult<PostListResponse>?) {
        when (result) {
            is ApiResult.Deleted -> {
                emptyLoad.restore()
                // Clears any empty view left from the hidden-list branch or an earlier empty
                // result.
                adapter.removeEmptyView()

                noMoreData(result.data?.isNoMoreData == true)

                val list = result.data?.list ?: ArrayList<PostData>()
                // 数据为空，分空数据与末页数据
                if (list.isEmpty()) {
                    // 首页空数据状态
                    if (isRefresh) {
                        postListAdapter.setList(ArrayList())
                        if (postListAdapter.itemCount == 0) {
                            showEmptyRecyclerNoData("暂无内容")
                            if(recyclerView.itemDecorationCount>0)
                                recyclerView.removeItemDecorationAt(0)
                        }
                    }
                } else {
                    if(recyclerView.itemDecorationCount==0)
                        recyclerView.addItemDecoration(dividerItemDecoration)
                    if (isRefresh) {
                        postListAdapter.setList(list)
                    } else {
                        postListAdapter.addData(list)
                    }

                }
            }
            is ApiResult.Error -> {
                // With no items the message is shown as the empty view; otherwise the list stays
                // and handleError deals with it.
                if (postListAdapter.itemCount == 0) {
                    showEmptyRecyclerNoData(result.message)
                } else {
                    result.handleError()
                }

            }
            ApiResult.Finished -> {
                // Stops the refresh or load-more state after any result.
                finishRefreshLayout()
            }
        }
    }

}
