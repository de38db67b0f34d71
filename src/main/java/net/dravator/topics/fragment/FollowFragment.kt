/*
 * Shows either the posts of followed users or a grid of recommended users on the refreshable list
 * inherited from BasePostListFragment. A refresh first asks the view model whether the member
 * follows anyone and keeps the answer in haveAttention. loadPage then fetches, for pageNum, either
 * followed users' posts or ranked users. Load-more calls loadPage directly, reusing the stored
 * answer. Recommended users live in a three-column RecyclerView set as the post adapter's header
 * while the post list itself is emptied. Following one records it locally and reloads through
 * onRefresh.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.dao.appConifg.UserInfoManager
import com.dravator.basic.dao.db.entities.AttentionEntity
import com.dravator.basic.dao.model.response.strait.HaveAttentionResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.RecommendFriendListResponse
import net.dravator.topics.R
import net.dravator.topics.adapter.StraitFriendAdapter
import net.dravator.topics.base.ApiResult
import net.dravator.topics.viewmodel.FollowViewModel

/**
 * 关注: the posts of the users the member follows. While the member follows nobody, the list
 * header shows recommended users instead; following one of them turns the page to the posts.
 */
@Route(path = "/topics/FollowFragment")
class FollowFragment : BasePostListFragment() {
    /**
     * Scoped to this fragment by viewModels().
     */
    val viewModel: FollowViewModel by viewModels()

    /**
     * Created in initWidget; it feeds the header grid and receives the follow-button clicks.
     */
    private lateinit var friendAdapter: StraitFriendAdapter
    /**
     * A header view, not a child of the layout: it is added to postListAdapter only when
     * recommendations are shown.
     */
    private lateinit var friendList: RecyclerView

    /** The server's answer at the last refresh; load-more pages the list it chose. */
    private var haveAttention = false

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Only taps on tv_attention reach followFriend. Other taps on a recommendation do nothing
        // here.
        friendAdapter = StraitFriendAdapter()
        friendAdapter.addChildClickViewIds(R.id.tv_attention)
        friendAdapter.setOnItemChildClickListener { _, _, position -> followFriend(position) }
        // recyclerView is passed only for layout params and the view is not attached. The cast
        // means sc_header_follow_recommend must have a RecyclerView as its root.
        friendList = layoutInflater.inflate(R.layout.sc_header_follow_recommend, recyclerView, false) as RecyclerView
        // Three columns: seven recommended users fill rows of 3, 3 and 1.
        friendList.layoutManager = GridLayoutManager(context, 3)
        friendList.adapter = friendAdapter
    }

    override fun refreshData() {
        // Each refresh asks again whether the member follows anyone.
        if (isRefresh) {
            // The answer arrives in onAttentionResult, which then calls loadPage, so on refresh
            // the page request waits for this check.
            viewModel.isHaveAttention().observe(this, ::onAttentionResult)
        } else {
            loadPage()
        }
    }

    private fun onAttentionResult(it: ApiResult<HaveAttentionResponse>) {
        when (it) {
            is ApiResult.Deleted -> {
                // Deleted carries the response; its data field is the boolean that picks the list
                // loadPage fetches.
                haveAttention = it.data.data
                loadPage()
            }
            is ApiResult.Error -> {
                // No page load follows an error, so the refresh indicator is stopped here rather
                // than by a Finished result.
                finishRefreshLayout()
                showLoadError(errorMsg = it.message)
            }
        }
    }

    private fun loadPage() {
        // Decided by the last refresh's answer. A load-more after that keeps paging the same kind
        // of list.
        if (haveAttention) {
            viewModel.getAttentionUserContentList(pageNum).observe(this, ::onPostListResult)
        } else {
            viewModel.getRankUser(pageNum).observe(this, ::onRankUserResult)
        }
    }

    private fun onPostListResult(it: ApiResult<PostListResponse>) {
        when (it) {
            is ApiResult.Deleted -> {
                emptyLoad.restore()
                // Drops the recommendation grid header when the posts list is shown.
                postListAdapter.removeAllHeaderView()
                // Comparing with true treats a null response as having more pages.
                noMoreData(it.data?.isNoMoreData == true)
                val list = it.data?.list ?: ArrayList()
                // Refresh replaces the rows and shows the empty hint if none came back. Load-more
                // appends only a non-empty page.
                if (isRefresh) {
                    postListAdapter.setList(list)
                    if (postListAdapter.itemCount == 0) {
                        showDataEmpty(emptyHintMessage = "关注的人暂无动态~")
                    }
                } else if (list.isNotEmpty()) {
                    postListAdapter.addData(list)
                }
            }
            is ApiResult.Error -> showLoadError(errorMsg = it.message)
            // Finished stops the refresh or load-more indicator whatever the outcome was.
            ApiResult.Finished -> finishRefreshLayout()
        }
    }

    private fun onRankUserResult(it: ApiResult<RecommendFriendListResponse>) {
        when (it) {
            is ApiResult.Deleted -> {
                emptyLoad.restore()
                noMoreData(it.data?.isNoMoreData == true)
                val list = it.data?.list ?: ArrayList()
                if (isRefresh) {
                    // The post rows are cleared so only the recommendation header remains in the
                    // list.
                    postListAdapter.setList(ArrayList())
                    friendAdapter.setList(list)
                    // The same friendList view is set each refresh. Appended pages go into
                    // friendAdapter, not the post adapter.
                    postListAdapter.setHeaderView(friendList)
                    // No recommendations at all shows the default empty state instead of an empty
                    // header.
                    if (friendAdapter.itemCount == 0) {
                        showDataEmpty()
                    }
                } else if (list.isNotEmpty()) {
                    friendAdapter.addData(list)
                }
            }
            is ApiResult.Error -> showLoadError(errorMsg = it.message)
            ApiResult.Finished -> finishRefreshLayout()
        }
    }

    private fun followFriend(position: Int) {
        // A quick repeated tap is ignored so one tap sends one follow request.
        if (ClickUtils.isFastClick()) return
        if (!UserInfoManager.getInstance().isLoggedIn) {
            // A logged-out member is sent to login and nothing is followed.
            NewsRouter.openLogin(activity)
            return
        }
        val friend = friendAdapter.getItem(position)
        // A followed user is no longer recommended here: the page shows the posts then.
        if (friend.isAttention == 1) return
        // Observed with viewLifecycleOwner, so the result is ignored once the view is destroyed.
        postViewModel.attentionUser(friend.id, true).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Deleted -> {
                    // The follow is written to the local attention table before the reload.
                    attentionUserDao.insert(AttentionEntity(1, friend.id))
                    // Starts a reload through onRefresh so the page is rebuilt after the follow.
                    onRefresh(refreshLayout)
                }
                is ApiResult.Error -> it.showToast()
            }
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // The loading view is shown after the base resume logic on each lazy-load resume.
        emptyLoad.showLoading()
    }
}
