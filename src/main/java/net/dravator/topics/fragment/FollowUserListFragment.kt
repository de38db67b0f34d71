/*
 * Shows a paged list of users from AttentionViewModel in an AttentionUserAdapter, inside the
 * refresh layout and emptyLoad state view of the base recycler fragment. The first load,
 * pull-to-refresh and load-more all go through loadUserList, which observes getMyAttentionUser for
 * the inherited pageNum. The view model's finishEvent is also observed, and both streams feed
 * handleUserListState. That method sets the state view and the no-more-data flag, then replaces or
 * appends rows according to the inherited isRefresh. Tapping a row opens UserPageActivity with the
 * user id.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.basic.core.base.launchForResultOn
import com.dravator.basic.dao.model.response.strait.FollowUserListResponse
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider
import net.dravator.topics.R
import net.dravator.topics.activity.UserPageActivity
import net.dravator.topics.adapter.AttentionUserAdapter
import net.dravator.topics.base.ApiResult
import net.dravator.topics.databinding.ScFragmentFollowRecyclerViewBinding
import net.dravator.topics.viewmodel.AttentionViewModel
import org.jetbrains.anko.intentFor
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 关注用户列表
 */
class FollowUserListFragment :
    BaseRecyclerFragment<ScFragmentFollowRecyclerViewBinding>() {

    val viewModel by viewModels<AttentionViewModel>()

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = AttentionUserAdapter()

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration =
        ItemDivider.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .colorResId(R.color.theme_small_bg_color)
            .marginResId(R.dimen.dimen12).showLastDivider().build()

    /**
     * Shows the loading state before the first request, then registers the single finishEvent
     * observer for the fragment's lifetime.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        emptyLoad.showLoading()
        loadUserList()
        viewModel.finishEvent.observe(this) {
            handleUserListState(it)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // Relies on every adapter item being a UserInfoBean, which AttentionUserAdapter supplies.
        val userInfoBean = adapter.getItem(position) as UserInfoBean
        launchForResultOn(
            requireActivity().intentFor<UserPageActivity>("KEY_USER_ID" to userInfoBean.id)
        ) {
            // A result code of 100 from the user page removes the row at the position captured
            // when it was tapped.
            if (it.resultCode == 100)
                adapter.removeAt(position)
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        loadUserList()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadUserList()
    }

    private fun loadUserList() {
        // Each call adds a new observer to the LiveData returned for the current page, tied to
        // this fragment's lifecycle.
        viewModel.getMyAttentionUser(pageNum).observe(this) {
            handleUserListState(it)
        }
    }

    /**
     * A null result matches no branch, so it changes nothing.
     */
    private fun handleUserListState(apiResult: ApiResult<FollowUserListResponse>?) {
        when (apiResult) {
            is ApiResult.Deleted -> {
                emptyLoad.restore()
                // A response with no data counts as more pages being available.
                noMoreData(apiResult.data?.isNoMoreData ?: false)
                val data = apiResult.data?.list
                if (!data.isNullOrEmpty()) {
                    // A refresh goes to setList and a further page goes to addData. An empty further page
                    // changes nothing.
                    if (isRefresh) adapter.setList(data)
                    else (adapter as AttentionUserAdapter).addData(data)
                } else if (isRefresh) {
                    (adapter as AttentionUserAdapter).setList(ArrayList())
                    // Just cleared, so this shows the no-data image after any refresh that returns
                    // no rows.
                    if (adapter.itemCount == 0) {
                        emptyLoad.showNoDataWithImage(
                            R.drawable.sc_ic_empty,
                            "暂无内容~"
                        )
                    }
                }
            }
            is ApiResult.Error -> {
                // The error view replaces the list on both refresh and load-more.
                emptyLoad.showErrorWithImage(R.drawable.sc_ic_empty, apiResult.message)
            }
            // Finished only ends the refresh or load-more spinner. The list is not touched.
            ApiResult.Finished -> finishRefreshLayout()
        }
    }

}
