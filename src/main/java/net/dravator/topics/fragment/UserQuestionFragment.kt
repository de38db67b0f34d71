/*
 * Lists the "wenda" topic posts of the user whose id arrives in the arguments, honouring a
 * visibility flag. When the list is not public and the viewer is not the owner, refreshData turns
 * off paging and shows a visible-only-to-yourself empty view instead of requesting. Otherwise
 * results from finishEvent and from each request's LiveData both go to onPostListResult. That
 * method adds the divider decoration when rows arrive and removes it when a refresh comes back
 * empty. Errors become the empty state only while no rows are loaded.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.appConifg.UserInfoManager
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.R
import net.dravator.topics.base.ApiResult
import net.dravator.topics.viewmodel.UserQuestionAskViewModel

@Route(path = "/topics/UserQuestionFragment")
class UserQuestionFragment : BasePostListFragment() {
    /**
     * A missing argument gives "", which equals the fallback id of a logged-out viewer in
     * refreshData.
     */
    private val userId: String by lazy { arguments?.getString("KEY_USER_ID") ?: "" }
    /**
     * Defaults to true, so a missing flag leaves the list public.
     */
    private val isShowList: Boolean by lazy { arguments?.getBoolean("KEY_IS_SHOW_LIST") ?: true }
    val viewModel: UserQuestionAskViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.finishEvent.observe(this, ::onPostListResult)
    }

    private fun onPostListResult(it: ApiResult<PostListResponse>){
        when (it) {
            is ApiResult.Deleted -> {
                emptyLoad.restore()
                adapter.removeEmptyView()
                // A null body counts as "more data": only an explicit true stops load-more.
                noMoreData(it.data?.isNoMoreData == true)
                val list = it.data?.list ?: ArrayList()
                if (list.isNullOrEmpty()) {
                    if (isRefresh) {
                        postListAdapter.setList(ArrayList())
                        if (postListAdapter.itemCount == 0) {
                            showEmptyRecyclerNoData("暂无内容")
                            // The divider is only ever added at index 0 by the check below, so
                            // removing that index clears it from the empty list.
                            if (recyclerView.itemDecorationCount > 0){
                                recyclerView.removeItemDecorationAt(0)
                            }
                        }
                    }
                } else {
                    // Adding only when none exists stops repeated pages from stacking dividers.
                    if (recyclerView.itemDecorationCount == 0) {
                        recyclerView.addItemDecoration(dividerItemDecoration)
                    }
                    if (isRefresh) {
                        postListAdapter.setList(list)
                    } else {
                        postListAdapter.addData(list)
                    }
                }
            }
            is ApiResult.Error -> {
                // With no rows the message fills the empty view; with rows loaded they stay
                // visible and an empty message shows nothing.
                if (postListAdapter.itemCount == 0) {
                    showEmptyRecyclerNoData(it.message)
                } else {
                    //列表有数据时 显示错误提示
                    if (!TextUtils.isEmpty(it.message)) {
                        it.showError()
                    }
                }
            }
            ApiResult.Finished -> {
                finishRefreshLayout()
            }
        }
    }

    override fun refreshData() {
        val currentUserId = UserInfoManager.getInstance().userId ?: ""
        // Only the owner may see the list when it is not public
        if (!isShowList && currentUserId != userId) {
            // With both gestures off, the user can't trigger another request from the refresh
            // layout.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(false)
            val emptyView = layoutInflater.inflate(R.layout.sc_visible_only_to_yourself, null)
            postListAdapter.setEmptyView(emptyView)
        } else {
            // "wenda" is passed with the page and userId to choose which topic list is fetched.
            viewModel.requestTopicList(pageNum, "wenda", userId).observe(this, ::onPostListResult)
        }
    }
}
